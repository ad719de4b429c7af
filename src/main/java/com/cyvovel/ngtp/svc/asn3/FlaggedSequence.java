/*
 * Sequence of six optional string choices, each gated by its own presence flag. All six flags are
 * written or read first, as a six-bit prefix after the parent part. Only the choices whose flag is
 * 1 follow, in the same order. getBitLength mirrors that layout, so decode, encode and
 * getBitLength must list the members in matching order. Every field is private and there are no
 * setters, so presence here changes only through decode.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class FlaggedSequence extends SequenceBase {

    public FlaggedSequence() {
        super();
        this.firstFlag = new FlagField();
        this.secondFlag = new FlagField();
        this.thirdFlag = new FlagField();
        this.fourthFlag = new FlagField();
        this.fifthFlag = new FlagField();
        this.sixthFlag = new FlagField();
        this.firstOptional = new I18NStringChoice();
        this.secondOptional = new I18NStringChoice();
        this.thirdOptional = new I18NStringChoice();
        this.fourthOptional = new I18NStringChoice();
        this.fifthOptional = new I18NStringChoice();
        this.sixthOptional = new I18NStringChoice();
    }

    /**
     * All six flags must be read before any member, because encode places them ahead of the
     * members.
     */
    public void decode(final BitStream stream) throws CodecException {
        super.decode(stream);
        this.firstFlag.decode(stream);
        this.secondFlag.decode(stream);
        this.thirdFlag.decode(stream);
        this.fourthFlag.decode(stream);
        this.fifthFlag.decode(stream);
        this.sixthFlag.decode(stream);

        // Example: flags 1,0,1,0,0,0 mean only the first and third choices are read, in that
        // order, right after the flag bits.
        if (this.firstFlag.present) {
            this.firstOptional.decode(stream);
        }

        if (this.secondFlag.present) {
            this.secondOptional.decode(stream);
        }

        if (this.thirdFlag.present) {
            this.thirdOptional.decode(stream);
        }

        if (this.fourthFlag.present) {
            this.fourthOptional.decode(stream);
        }

        if (this.fifthFlag.present) {
            this.fifthOptional.decode(stream);
        }

        if (this.sixthFlag.present) {
            this.sixthOptional.decode(stream);
        }
    }

    /**
     * A new instance has every flag false, so it encodes only the parent part and six zero bits.
     */
    public void encode(final BitStream stream) throws CodecException {
        super.encode(stream);
        this.firstFlag.encode(stream);
        this.secondFlag.encode(stream);
        this.thirdFlag.encode(stream);
        this.fourthFlag.encode(stream);
        this.fifthFlag.encode(stream);
        this.sixthFlag.encode(stream);

        // Flag n gates choice n here exactly as in decode; a mismatch would shift every later
        // member on the wire.
        if (this.firstFlag.present) {
            this.firstOptional.encode(stream);
        }

        if (this.secondFlag.present) {
            this.secondOptional.encode(stream);
        }

        if (this.thirdFlag.present) {
            this.thirdOptional.encode(stream);
        }

        if (this.fourthFlag.present) {
            this.fourthOptional.encode(stream);
        }

        if (this.fifthFlag.present) {
            this.fifthOptional.encode(stream);
        }

        if (this.sixthFlag.present) {
            this.sixthOptional.encode(stream);
        }
    }

    /**
     * Each flag costs 1 bit, so the fixed part is the parent's bits plus 6.
     */
    public long getBitLength() {
        long bitSize = super.getBitLength() + this.firstFlag.getBitLength() + this.secondFlag.getBitLength()
                + this.thirdFlag.getBitLength() + this.fourthFlag.getBitLength() + this.fifthFlag.getBitLength()
                + this.sixthFlag.getBitLength();

        if (this.firstFlag.present) {
            bitSize += this.firstOptional.getBitLength();
        }

        if (this.secondFlag.present) {
            bitSize += this.secondOptional.getBitLength();
        }

        if (this.thirdFlag.present) {
            bitSize += this.thirdOptional.getBitLength();
        }

        if (this.fourthFlag.present) {
            bitSize += this.fourthOptional.getBitLength();
        }

        if (this.fifthFlag.present) {
            bitSize += this.fifthOptional.getBitLength();
        }

        // Example: with only the sixth flag set, the total is the parent's bits, plus 6, plus the
        // sixth choice's bits.
        if (this.sixthFlag.present) {
            bitSize += this.sixthOptional.getBitLength();
        }

        return bitSize;
    }

    /**
     * Flags and choices pair up by position: the first flag with the first choice, up to the
     * sixth. Keep the pairs aligned when adding members.
     */
    private FlagField firstFlag;
    private FlagField secondFlag;
    private FlagField thirdFlag;
    private FlagField fourthFlag;
    private FlagField fifthFlag;
    private FlagField sixthFlag;
    private I18NStringChoice firstOptional;
    private I18NStringChoice secondOptional;
    private I18NStringChoice thirdOptional;
    private I18NStringChoice fourthOptional;
    private I18NStringChoice fifthOptional;
    private I18NStringChoice sixthOptional;
}
