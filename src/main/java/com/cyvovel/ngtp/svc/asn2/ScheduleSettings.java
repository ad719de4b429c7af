/*
 * Codes a PrintableString bounded 0 to 27, then a FourBitEnum, after the base part. Both are
 * always present, and setTimeValue passes its argument to the enum's setValue.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ScheduleSettings extends ConstructedType {
    public ScheduleSettings() {
        sequence = new PrintableString();
        timeValue = new FourBitEnum();
        sequence.setRange(0L, 27L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        sequence.decode(b);
        timeValue.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        sequence.encode(b);
        timeValue.encode(b);
    }

    public final long getLength() {
        long l = super.getLength();
        l += sequence.getLength();
        l += timeValue.getLength();
        return l;
    }

    /**
     * The value is handed to the enum unchanged, and no check is made in this class.
     */
    public final void setTimeValue(long value) {
        timeValue.setValue(value);
    }

    public PrintableString sequence;
    public FourBitEnum timeValue;
}
