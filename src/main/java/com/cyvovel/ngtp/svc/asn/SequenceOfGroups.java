/*
 * A SequenceOf of ParameterRecord elements; itemAt casts a stored element back to that type.
 */
package com.cyvovel.ngtp.svc.asn;

public final class SequenceOfGroups extends SequenceOf {
    public final ParameterRecord itemAt(int index) {
        return (ParameterRecord) elements[index];
    }

    public final AbstractValue newValue() throws ASNException {
        return new ParameterRecord();
    }
}
