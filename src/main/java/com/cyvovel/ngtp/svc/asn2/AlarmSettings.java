/*
 * Reads and writes three presence flags, then up to three optional members, each guarded by its
 * own flag: enableFlag guards delayValue, repeatFlag guards durationValue and thresholdFlag guards
 * extraValue. decode, encode and getLength walk the members in the same order under the same
 * conditions, so a change to one method has to be made in all three or the bit stream falls out of
 * step.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class AlarmSettings extends ConstructedType {
    public AlarmSettings() {
        enableFlag = new BooleanValue();
        repeatFlag = new BooleanValue();
        thresholdFlag = new BooleanValue();
        delayValue = new ChoiceAlternative();
        durationValue = new ParameterBlock();
        extraValue = new NamedStringRecord();
        // The range is set once here, so every later decode and encode of delayValue works within
        // 0 to 15.
        delayValue.setRange(0L, 15L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        enableFlag.decode(b);
        repeatFlag.decode(b);
        thresholdFlag.decode(b);
        // optional members are present only when their flag is set
        if (enableFlag.value)
            delayValue.decode(b);
        if (repeatFlag.value)
            durationValue.decode(b);
        if (thresholdFlag.value)
            extraValue.decode(b);
    }

    /**
     * Presence is decided by the flag values at encode time. Setting a flag without filling its
     * member encodes the instance created in the constructor.
     */
    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        enableFlag.encode(b);
        repeatFlag.encode(b);
        thresholdFlag.encode(b);
        if (enableFlag.value)
            delayValue.encode(b);
        if (repeatFlag.value)
            durationValue.encode(b);
        if (thresholdFlag.value)
            extraValue.encode(b);
    }

    /**
     * Mirrors encode. Each member counts only if it would be written, so the result matches what
     * encode produces for the current flags.
     */
    public final long getLength() {
        long l = super.getLength();
        l += enableFlag.getLength();
        l += repeatFlag.getLength();
        l += thresholdFlag.getLength();
        if (enableFlag.value)
            l += delayValue.getLength();
        if (repeatFlag.value)
            l += durationValue.getLength();
        if (thresholdFlag.value)
            l += extraValue.getLength();
        return l;
    }

    /**
     * repeatFlag has no setter here and is set through its public field.
     */
    public final void setEnableFlag(boolean value) {
        enableFlag.value = value;
    }

    public final void setThresholdFlag(boolean value) {
        thresholdFlag.value = value;
    }

    public BooleanValue enableFlag;
    public BooleanValue repeatFlag;
    public BooleanValue thresholdFlag;
    public ChoiceAlternative delayValue;
    public ParameterBlock durationValue;
    public NamedStringRecord extraValue;
}
