/*
 * Record of two integers, each limited to 0..101 by the constructor and coded after the parent's
 * part. Decode, encode and getLength each handle the parent first, then the first value, then the
 * second. Neither value has a presence flag, so both are always on the wire, and the three methods
 * must keep this same order to stay compatible.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class PairedIntegerRecord extends ConstructedType {

    public PairedIntegerRecord() {
        super();
        this.firstValue = new IntegerValue();
        this.secondValue = new IntegerValue();

        this.firstValue.setRange(0, 101);
        this.secondValue.setRange(0, 101);
    }

    public void decode(final BitBuffer buf) throws Asn1Exception {
        super.decode(buf);
        this.firstValue.decode(buf);
        this.secondValue.decode(buf);
    }

    public void encode(final BitBuffer buf) throws Asn1Exception {
        super.encode(buf);
        this.firstValue.encode(buf);
        this.secondValue.encode(buf);
    }

    public long getLength() {
        // Mirrors encode: the parent's length plus the encoded length of each value.
        return super.getLength() + this.firstValue.encodedLength() + secondValue.encodedLength();
    }

    private IntegerValue firstValue;
    private IntegerValue secondValue;
}
