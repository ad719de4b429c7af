/*
 * Codes a presence flag, a PrintableString rate, a ThirtyTwoValueRange mode and an optional
 * StringValue limit that appears only when enableFlag is set. decode, encode and getLength share
 * this order, and the limit's presence always follows the flag.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SettingsGroup extends ConstructedType {
    public SettingsGroup() {
        enableFlag = new BooleanValue();
        rateValue = new PrintableString();
        modeValue = new ThirtyTwoValueRange();
        limitValue = new StringValue();
        // rateValue is bounded 1 to 256 and limitValue 0 to 131071.
        rateValue.setRange(1L, 256L);
        limitValue.setRange(0L, 131071L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        enableFlag.decode(b);
        rateValue.decode(b);
        modeValue.decode(b);
        // limitValue is present only when enableFlag is set
        if (enableFlag.value)
            limitValue.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        enableFlag.encode(b);
        rateValue.encode(b);
        modeValue.encode(b);
        if (enableFlag.value)
            limitValue.encode(b);
    }

    /**
     * limitValue counts only with enableFlag set, so a clear flag yields the base plus three
     * parts.
     */
    public final long getLength() {
        long l = super.getLength();
        l += enableFlag.getLength();
        l += rateValue.getLength();
        l += modeValue.getLength();
        if (enableFlag.value)
            l += limitValue.getLength();
        return l;
    }

    /**
     * Sets presence only, and limitValue must be filled before encoding.
     */
    public final void setEnableFlag(boolean value) {
        enableFlag.value = value;
    }

    public BooleanValue enableFlag;
    public PrintableString rateValue;
    public ThirtyTwoValueRange modeValue;
    public StringValue limitValue;
}
