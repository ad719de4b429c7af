/*
 * Codes four PrefixedRangeSequence fields in fixed order after the base part, with no optional
 * members. getLength sums the same parts, so every field is always present on the wire.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class QuadrupleRecord extends ConstructedType {
    public QuadrupleRecord() {
        firstField = new PrefixedRangeSequence();
        secondField = new PrefixedRangeSequence();
        thirdField = new PrefixedRangeSequence();
        fourthField = new PrefixedRangeSequence();
    }

    /**
     * The first-to-fourth order here is the wire layout and must match encode.
     */
    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        firstField.decode(b);
        secondField.decode(b);
        thirdField.decode(b);
        fourthField.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        firstField.encode(b);
        secondField.encode(b);
        thirdField.encode(b);
        fourthField.encode(b);
    }

    public final long getLength() {
        long l = super.getLength();
        l += firstField.getLength();
        l += secondField.getLength();
        l += thirdField.getLength();
        l += fourthField.getLength();
        return l;
    }

    public PrefixedRangeSequence firstField;
    public PrefixedRangeSequence secondField;
    public PrefixedRangeSequence thirdField;
    public PrefixedRangeSequence fourthField;
}
