/*
 * Codes two presence flags, a mandatory SevenBitPairSequence, two optional members and a trailing
 * mandatory ValueWrapper. startFlag guards startValue and stopFlag guards stopDuration. decode,
 * encode and getLength follow the same order and conditions, so the flags must be set before
 * encoding to say which optional members go on the wire.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ExtendedSettings extends ConstructedType {
    public ExtendedSettings() {
        startFlag = new BooleanValue();
        stopFlag = new BooleanValue();
        timeField = new SevenBitPairSequence();
        startValue = new IntegerValue();
        stopDuration = new Duration();
        extraValue = new ValueWrapper();
        // startValue is bounded 0 to 65535 and extraValue 1 to 31. Both ranges are fixed at
        // construction.
        startValue.setRange(0L, 65535L);
        extraValue.setRange(1L, 31L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        startFlag.decode(b);
        stopFlag.decode(b);
        timeField.decode(b);
        // optional members are present only when their flag is set
        if (startFlag.value)
            startValue.decode(b);
        if (stopFlag.value)
            stopDuration.decode(b);
        // extraValue is outside any flag and is always read last, after whichever optional members
        // were present.
        extraValue.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        startFlag.encode(b);
        stopFlag.encode(b);
        timeField.encode(b);
        if (startFlag.value)
            startValue.encode(b);
        if (stopFlag.value)
            stopDuration.encode(b);
        extraValue.encode(b);
    }

    /**
     * The same conditions as encode apply, so a clear flag adds nothing for its member.
     */
    public final long getLength() {
        long l = super.getLength();
        l += startFlag.getLength();
        l += stopFlag.getLength();
        l += timeField.getLength();
        if (startFlag.value)
            l += startValue.getLength();
        if (stopFlag.value)
            l += stopDuration.getLength();
        l += extraValue.getLength();
        return l;
    }

    public BooleanValue startFlag;
    public BooleanValue stopFlag;
    public SevenBitPairSequence timeField;
    public IntegerValue startValue;
    public Duration stopDuration;
    public ValueWrapper extraValue;
}
