/*
 * Sequence of four always-present members followed by one member gated by a leading presence flag.
 * Encode, decode and getBitLength take, in this order, the parent part, the flag, the enumerated
 * member, the 0..65535 integer, the count member and, when the flag is set, the last member.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class BoundedSequence extends SequenceBase {

    public BoundedSequence() {
        super();
        this.firstFlag = new FlagField();
        this.enumField = new EnumeratedType();
        this.boundedField = new IntegerType();
        this.countField = new PositiveIntSequence();
        this.optionalField = new IntegerField();

        // optionalField is an IntegerField, which is a string type, so its 1..256 range goes
        // through the string length handling of StringTypeBase rather than numeric bounds.
        this.boundedField.setRange(0, 65535);
        this.optionalField.setRange(1, 256);
    }

    public void decode(final BitStream stream) throws CodecException {
        super.decode(stream);
        this.firstFlag.decode(stream);
        this.enumField.decode(stream);
        this.boundedField.decode(stream);
        this.countField.decode(stream);

        // The flag was read before the other members, so it already tells whether the last
        // member's bits follow.
        if (this.firstFlag.present) {
            this.optionalField.decode(stream);
        }
    }

    public void encode(final BitStream stream) throws CodecException {
        super.encode(stream);
        this.firstFlag.encode(stream);
        this.enumField.encode(stream);
        this.boundedField.encode(stream);
        this.countField.encode(stream);

        if (this.firstFlag.present) {
            this.optionalField.encode(stream);
        }
    }

    /**
     * Example: with the flag clear, the length is the parent's bits plus 1 flag bit plus the three
     * fixed members' bits.
     */
    public long getBitLength() {
        long bitSize = super.getBitLength();
        bitSize += this.firstFlag.getBitLength() + this.enumField.getBitLength() + this.boundedField.getBitLength()
                + this.countField.getBitLength();

        if (this.firstFlag.present) {
            bitSize += this.optionalField.getBitLength();
        }

        return bitSize;
    }

    public FlagField firstFlag;
    public EnumeratedType enumField;
    public IntegerType boundedField;
    public PositiveIntSequence countField;
    public IntegerField optionalField;
}
