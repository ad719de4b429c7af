/*
 * One-bit presence marker. Encode writes 1 or 0 from present, decode sets present when the bit
 * read is 1, and the length is always 1 bit whatever the range settings.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class FlagField extends RangedInteger {

    public boolean present;

    public Asn1Type newInstance() throws CodecException {
        return new FlagField();
    }

    public void encode(final BitStream stream) throws CodecException {
        stream.writeBits((byte) (this.present ? 1 : 0), 1);
    }

    public void decode(final BitStream stream) throws CodecException {
        this.present = stream.readLong(1) == 1;
    }

    public long getBitLength() {
        return 1;
    }

    public boolean getEnabled() {
        return this.present;
    }

    public void setEnabled(final boolean enabled) {
        this.present = enabled;
    }
}
