/*
 * Codes hours in 0..23, then minutes in 0..59, after ConstructedType's own part, in the same order
 * for decode, encode and getLength.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class TimeOfDayType extends ConstructedType {

    private IntegerValue hours = new IntegerValue();
    private IntegerValue minutes = new IntegerValue();

    /**
     * These ranges give 24 and 60 possible values.
     */
    public TimeOfDayType() {
        hours.setRange(0, 23);
        minutes.setRange(0, 59);
    }

    public final void decode(BitBuffer in) throws Asn1Exception {
        super.decode(in);
        hours.decode(in);
        minutes.decode(in);
    }

    public final void encode(BitBuffer out) throws Asn1Exception {
        super.encode(out);
        hours.encode(out);
        minutes.encode(out);
    }

    public final long getLength() {
        long l = super.getLength();
        l += hours.encodedLength();
        l += minutes.encodedLength();
        return l;
    }

}
