/*
 * A SequenceOf whose newly created elements are RecordWrapper values.
 */
package com.cyvovel.ngtp.svc.asn;

public final class BoundedSequenceOf extends SequenceOf {
    public final AbstractValue newValue() throws ASNException {
        return new RecordWrapper();
    }
}
