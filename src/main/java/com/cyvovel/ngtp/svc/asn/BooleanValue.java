/*
 * A boolean held in a public field, written and read as one bit, with an encoded length of 1.
 */
package com.cyvovel.ngtp.svc.asn;

public final class BooleanValue extends ConstrainedIntType {
    public boolean value;

    public final AbstractValue newValue() throws ASNException {
        return new BooleanValue();
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        obj.writeBits((byte) (this.value ? 1 : 0), 1);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        // Any read result other than 1 yields false.
        if (obj.readBits(1) == 1) {
            this.value = true;
        } else {
            this.value = false;
        }
    }

    public final long encodedLength() {
        return 1;
    }
}
