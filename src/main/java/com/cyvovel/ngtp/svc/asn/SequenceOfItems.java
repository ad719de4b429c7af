/*
 * A SequenceOf of RecordWrapper elements with range 1 to 4 set at construction; itemAt casts an
 * element back.
 */
package com.cyvovel.ngtp.svc.asn;

public final class SequenceOfItems extends SequenceOf {
    public SequenceOfItems() {
        setRange(1, 4);
    }

    public final RecordWrapper itemAt(int index) {
        return (RecordWrapper) elements[index];
    }

    public final AbstractValue newValue() throws ASNException {
        return new RecordWrapper();
    }
}
