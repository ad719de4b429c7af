/*
 * Codes a seconds count bounded to 0..31,536,000, which is 365 days of 86,400 seconds, followed by
 * a Duration, after ConstructedType's own part. decode, encode and getLength keep that same order.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ExpirySequence extends ConstructedType {

    private IntegerValue seconds = new IntegerValue();
    private Duration duration = new Duration();

    public ExpirySequence() {
        seconds.setRange(0, 365 * 24 * 60 * 60);
    }

    public final void decode(BitBuffer in) throws Asn1Exception {
        super.decode(in);
        seconds.decode(in);
        duration.decode(in);
    }

    public final void encode(BitBuffer out) throws Asn1Exception {
        super.encode(out);
        seconds.encode(out);
        duration.encode(out);
    }

    public final long getLength() {
        long l = super.getLength();
        l += seconds.encodedLength();
        l += duration.encodedLength();
        return l;
    }

}
