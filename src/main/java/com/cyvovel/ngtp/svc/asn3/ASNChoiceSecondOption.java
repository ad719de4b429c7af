/*
 * Sequence with three optional members, each gated by its own one-bit presence flag. Encode and
 * decode handle the parent's part, then all three flags, then only the members whose flag is set,
 * in a fixed order. getBitLength adds up the same pieces, so the three methods must change
 * together. Callers set flags before encoding, and after decoding the flags hold the received
 * bits.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class ASNChoiceSecondOption extends SequenceBase {

    public ASNChoiceSecondOption() {
        super();
        this.firstFlag = new FlagField();
        this.secondFlag = new FlagField();
        this.thirdFlag = new FlagField();

        this.firstOptional = new BoundedInteger();

        this.firstOptional.setRange(0, 15);

        this.secondOptional = new ComplexSequence();
        this.thirdOptional = new ContainerSequence();
    }

    public void decode(final BitStream stream) throws CodecException {
        super.decode(stream);
        this.firstFlag.decode(stream);
        this.secondFlag.decode(stream);
        this.thirdFlag.decode(stream);

        // The flags were all read first, so each member is read only when its bit was 1, and an
        // absent member takes no bits.
        if (this.firstFlag.present) {
            this.firstOptional.decode(stream);
        }

        if (this.secondFlag.present) {
            this.secondOptional.decode(stream);
        }

        if (this.thirdFlag.present) {
            this.thirdOptional.decode(stream);
        }
    }

    public void encode(final BitStream stream) throws CodecException {
        super.encode(stream);
        this.firstFlag.encode(stream);
        this.secondFlag.encode(stream);
        this.thirdFlag.encode(stream);

        if (this.firstFlag.present) {
            this.firstOptional.encode(stream);
        }

        if (this.secondFlag.present) {
            this.secondOptional.encode(stream);
        }

        if (this.thirdFlag.present) {
            this.thirdOptional.encode(stream);
        }
    }

    /**
     * Example: with only the third flag set, the length is the parent's bits, plus 3 flag bits,
     * plus the third member's bits.
     */
    public long getBitLength() {
        long bitLength = super.getBitLength() + this.firstFlag.getBitLength() + this.secondFlag.getBitLength()
                + this.thirdFlag.getBitLength();

        if (this.firstFlag.present) {
            bitLength += this.firstOptional.getBitLength();
        }

        if (this.secondFlag.present) {
            bitLength += this.secondOptional.getBitLength();
        }

        if (this.thirdFlag.present) {
            bitLength += this.thirdOptional.getBitLength();
        }

        return bitLength;
    }

    /**
     * Sets whether the third optional member is written by encode and counted by getBitLength.
     */
    public void setGenericTextPresent(final boolean value) {
        this.thirdFlag.present = value;
    }

    private FlagField firstFlag;
    public FlagField secondFlag;
    public FlagField thirdFlag;

    private BoundedInteger firstOptional;
    public ComplexSequence secondOptional;
    public ContainerSequence thirdOptional;
}
