/*
 * A value with no content: encoding writes nothing, decoding reads nothing, and newValue yields
 * another NullValue.
 */
package com.cyvovel.ngtp.svc.asn;

public final class NullValue extends ConstrainedIntType {
    public final AbstractValue newValue() throws ASNException {
        return new NullValue();
    }

    public final void encodeTo(BitStream obj) throws ASNException {
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
    }
}
