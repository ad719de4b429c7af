/*
 * Codes two strings in order after the base part: a PrintableString bounded 0 to 63 and a
 * StringValue bounded 1 to 1024. Both are mandatory, and getLength is the sum of the three parts.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class GroupSettings extends ConstructedType {
    public GroupSettings() {
        primaryValue = new PrintableString();
        secondaryValue = new StringValue();
        primaryValue.setRange(0L, 63L);
        secondaryValue.setRange(1L, 1024L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        primaryValue.decode(b);
        secondaryValue.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        primaryValue.encode(b);
        secondaryValue.encode(b);
    }

    public final long getLength() {
        long l = super.getLength();
        l += primaryValue.getLength();
        l += secondaryValue.getLength();
        return l;
    }

    public PrintableString primaryValue;
    public StringValue secondaryValue;
}
