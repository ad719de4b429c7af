/*
 * Codes a fixed pair after the base ConstructedType part: an IntegerPairSequence header, then
 * PositionData. getLength sums the same three parts, so a new member must be added to all three
 * methods in the same place.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class CompositeData extends ConstructedType {
    public CompositeData() {
        header = new IntegerPairSequence();
        position = new PositionData();
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        header.decode(b);
        position.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        header.encode(b);
        position.encode(b);
    }

    public final long getLength() {
        long l = super.getLength();
        l += header.getLength();
        l += position.getLength();
        return l;
    }

    public IntegerPairSequence header;
    public PositionData position;
}
