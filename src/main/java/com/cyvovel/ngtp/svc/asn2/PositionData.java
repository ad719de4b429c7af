/*
 * Reads three presence flags and then up to three optional members. Each flag guards the member at
 * the same position rather than the one with the matching name: headingFlag guards latitudeValue,
 * speedFlag guards headingValue and altitudeFlag guards altitudeValue. decode, encode and
 * getLength use these same pairings in the same order.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class PositionData extends ConstructedType {
    public PositionData() {
        headingFlag = new BooleanValue();
        speedFlag = new BooleanValue();
        altitudeFlag = new BooleanValue();
        latitudeValue = new IntegerValue();
        headingValue = new IntegerValue();
        altitudeValue = new ExtensionRecord();
        // Fixed ranges: latitudeValue runs from -100 to 8091 and headingValue from 0 to 359.
        latitudeValue.setRange(-100L, 8091L);
        headingValue.setRange(0L, 359L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        headingFlag.decode(b);
        speedFlag.decode(b);
        altitudeFlag.decode(b);
        // optional members are present only when their flag is set
        if (headingFlag.value)
            latitudeValue.decode(b);
        if (speedFlag.value)
            headingValue.decode(b);
        if (altitudeFlag.value)
            altitudeValue.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        headingFlag.encode(b);
        speedFlag.encode(b);
        altitudeFlag.encode(b);
        if (headingFlag.value)
            latitudeValue.encode(b);
        if (speedFlag.value)
            headingValue.encode(b);
        if (altitudeFlag.value)
            altitudeValue.encode(b);
    }

    /**
     * Counts a member only when its guarding flag is set, in step with encode.
     */
    public final long getLength() {
        long l = super.getLength();
        l += headingFlag.getLength();
        l += speedFlag.getLength();
        l += altitudeFlag.getLength();
        if (headingFlag.value)
            l += latitudeValue.getLength();
        if (speedFlag.value)
            l += headingValue.getLength();
        if (altitudeFlag.value)
            l += altitudeValue.getLength();
        return l;
    }

    /**
     * These setters only change presence. The guarded member must be filled separately before
     * encoding, or the constructor-created instance is written.
     */
    public final void setHeadingFlag(boolean value) {
        headingFlag.value = value;
    }

    public final void setSpeedFlag(boolean value) {
        speedFlag.value = value;
    }

    public final void setAltitudeFlag(boolean value) {
        altitudeFlag.value = value;
    }

    public BooleanValue headingFlag;
    public BooleanValue speedFlag;
    public BooleanValue altitudeFlag;
    public IntegerValue latitudeValue;
    public IntegerValue headingValue;
    public ExtensionRecord altitudeValue;
}
