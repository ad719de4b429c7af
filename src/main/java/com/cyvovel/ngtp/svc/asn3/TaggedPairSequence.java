/*
 * Sequence of two always-present members, a day-range integer and a tagged field, with no presence
 * flags. Encode, decode and getBitLength each take the parent part first and then these two
 * members in the same order, so the size depends only on their values.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class TaggedPairSequence extends SequenceBase {

    public TaggedPairSequence() {
        super();
        this.dayRange = new DayRangeInteger();
        this.taggedField = new TaggedField4Alt();
    }

    public void decode(final BitStream stream) throws CodecException {
        super.decode(stream);
        this.dayRange.decode(stream);
        this.taggedField.decode(stream);
    }

    public void encode(final BitStream stream) throws CodecException {
        super.encode(stream);
        this.dayRange.encode(stream);
        this.taggedField.encode(stream);
    }

    public long getBitLength() {
        long bitSize = super.getBitLength();
        bitSize += this.dayRange.getBitLength() + this.taggedField.getBitLength();
        return bitSize;
    }

    private DayRangeInteger dayRange;
    private TaggedField4Alt taggedField;
}
