/*
 * Large sequence made of thirteen leading presence flags, one always-present string choice, twelve
 * flag-gated members, a standalone flag bit and one final flag-gated choice. Encode and decode
 * walk one fixed order: the parent part, flags one to thirteen, the mandatory choice, the members
 * gated by flags one to twelve, the standalone flag, then the member gated by flag thirteen.
 * getBitLength adds the same parts in the same order, so any change must be made the same way in
 * all three methods. Every field is private and the class has no setters, so flags change only
 * through decode.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class ASNEnumValue extends SequenceBase {

    public ASNEnumValue() {
        super();
        this.firstFlag = new FlagField();
        this.secondFlag = new FlagField();
        this.thirdFlag = new FlagField();
        this.fourthFlag = new FlagField();
        this.fifthFlag = new FlagField();
        this.sixthFlag = new FlagField();
        this.seventhFlag = new FlagField();
        this.eighthFlag = new FlagField();
        this.ninthFlag = new FlagField();
        this.tenthFlag = new FlagField();
        this.eleventhFlag = new FlagField();
        this.twelfthFlag = new FlagField();
        this.thirteenthFlag = new FlagField();
        this.firstChoice = new I18NStringChoice();
        this.optionalFirstChoice = new I18NStringChoice();
        this.optionalSecondChoice = new I18NStringChoice();
        this.extensionSequence = new ExtensionSequence();
        this.optionalThirdChoice = new I18NStringChoice();
        this.flaggedSequence = new FlaggedSequence();
        this.taggedPairOne = new TaggedPairSequence();
        this.taggedPairTwo = new TaggedPairSequence();
        this.taggedPairThree = new TaggedPairSequence();
        this.taggedPairFour = new TaggedPairSequence();
        this.secondChoice = new I18NStringChoice();
        this.thirdChoice = new I18NStringChoice();
        this.position = new GeoPosition();
        this.lastFlag = new FlagField();
        this.optionalFourthChoice = new I18NStringChoice();

        // Decode overwrites lastFlag with the bit it reads. No method in this class sets it to
        // true in any other way.
        this.lastFlag.present = false;
    }

    /**
     * All thirteen flags must be read before any gated member, because encode writes them together
     * right after the parent part.
     */
    public void decode(final BitStream stream) throws CodecException {
        super.decode(stream);
        this.firstFlag.decode(stream);
        this.secondFlag.decode(stream);
        this.thirdFlag.decode(stream);
        this.fourthFlag.decode(stream);
        this.fifthFlag.decode(stream);
        this.sixthFlag.decode(stream);
        this.seventhFlag.decode(stream);
        this.eighthFlag.decode(stream);
        this.ninthFlag.decode(stream);
        this.tenthFlag.decode(stream);
        this.eleventhFlag.decode(stream);
        this.twelfthFlag.decode(stream);
        this.thirteenthFlag.decode(stream);
        // firstChoice has no flag and is always read, so it sits between the flag block and the
        // gated members.
        this.firstChoice.decode(stream);

        // Example: if only flags one and twelve are set, only optionalFirstChoice and position are
        // read before lastFlag.
        if (this.firstFlag.present) {
            this.optionalFirstChoice.decode(stream);
        }

        if (this.secondFlag.present) {
            this.optionalSecondChoice.decode(stream);
        }

        if (this.thirdFlag.present) {
            this.extensionSequence.decode(stream);
        }

        if (this.fourthFlag.present) {
            this.optionalThirdChoice.decode(stream);
        }

        if (this.fifthFlag.present) {
            this.flaggedSequence.decode(stream);
        }

        if (this.sixthFlag.present) {
            this.taggedPairOne.decode(stream);
        }

        if (this.seventhFlag.present) {
            this.taggedPairTwo.decode(stream);
        }

        if (this.eighthFlag.present) {
            this.taggedPairThree.decode(stream);
        }

        if (this.ninthFlag.present) {
            this.taggedPairFour.decode(stream);
        }

        if (this.tenthFlag.present) {
            this.secondChoice.decode(stream);
        }

        if (this.eleventhFlag.present) {
            this.thirdChoice.decode(stream);
        }

        if (this.twelfthFlag.present) {
            this.position.decode(stream);
        }

        // lastFlag gates nothing. Its bit lies between position and the member of flag thirteen,
        // so that member is read after it.
        this.lastFlag.decode(stream);

        // The thirteenth flag is read with the others at the start, but its member comes last,
        // after the lastFlag bit.
        if (this.thirteenthFlag.present) {
            this.optionalFourthChoice.decode(stream);
        }
    }

    /**
     * Encode must write the parts in exactly the order decode reads them, so any reordering has to
     * be made in both methods.
     */
    public void encode(final BitStream stream) throws CodecException {
        super.encode(stream);
        this.firstFlag.encode(stream);
        this.secondFlag.encode(stream);
        this.thirdFlag.encode(stream);
        this.fourthFlag.encode(stream);
        this.fifthFlag.encode(stream);
        this.sixthFlag.encode(stream);
        this.seventhFlag.encode(stream);
        this.eighthFlag.encode(stream);
        this.ninthFlag.encode(stream);
        this.tenthFlag.encode(stream);
        this.eleventhFlag.encode(stream);
        this.twelfthFlag.encode(stream);
        this.thirteenthFlag.encode(stream);
        // Written whatever the flags say, matching the unconditional read in decode.
        this.firstChoice.encode(stream);

        if (this.firstFlag.present) {
            this.optionalFirstChoice.encode(stream);
        }

        if (this.secondFlag.present) {
            this.optionalSecondChoice.encode(stream);
        }

        if (this.thirdFlag.present) {
            this.extensionSequence.encode(stream);
        }

        if (this.fourthFlag.present) {
            this.optionalThirdChoice.encode(stream);
        }

        if (this.fifthFlag.present) {
            this.flaggedSequence.encode(stream);
        }

        if (this.sixthFlag.present) {
            this.taggedPairOne.encode(stream);
        }

        if (this.seventhFlag.present) {
            this.taggedPairTwo.encode(stream);
        }

        if (this.eighthFlag.present) {
            this.taggedPairThree.encode(stream);
        }

        if (this.ninthFlag.present) {
            this.taggedPairFour.encode(stream);
        }

        if (this.tenthFlag.present) {
            this.secondChoice.encode(stream);
        }

        if (this.eleventhFlag.present) {
            this.thirdChoice.encode(stream);
        }

        if (this.twelfthFlag.present) {
            this.position.encode(stream);
        }

        // Always written, one bit, between position and the thirteenth-flag member, as decode
        // expects.
        this.lastFlag.encode(stream);

        if (this.thirteenthFlag.present) {
            this.optionalFourthChoice.encode(stream);
        }
    }

    /**
     * Example: a freshly built instance has every flag false, so its length is the parent's bits,
     * 13 flag bits, firstChoice's bits and 1 bit for lastFlag.
     */
    public long getBitLength() {
        long bitSize = super.getBitLength() + this.firstFlag.getBitLength() + this.secondFlag.getBitLength()
                + this.thirdFlag.getBitLength() + this.fourthFlag.getBitLength() + this.fifthFlag.getBitLength()
                + this.sixthFlag.getBitLength() + this.seventhFlag.getBitLength() + this.eighthFlag.getBitLength()
                + this.ninthFlag.getBitLength() + this.tenthFlag.getBitLength() + this.eleventhFlag.getBitLength()
                + this.twelfthFlag.getBitLength() + this.thirteenthFlag.getBitLength() + this.firstChoice.getBitLength();

        if (this.firstFlag.present) {
            bitSize += this.optionalFirstChoice.getBitLength();
        }

        if (this.secondFlag.present) {
            bitSize += this.optionalSecondChoice.getBitLength();
        }

        if (this.thirdFlag.present) {
            bitSize += this.extensionSequence.getBitLength();
        }

        if (this.fourthFlag.present) {
            bitSize += this.optionalThirdChoice.getBitLength();
        }

        if (this.fifthFlag.present) {
            bitSize += this.flaggedSequence.getBitLength();
        }

        if (this.sixthFlag.present) {
            bitSize += this.taggedPairOne.getBitLength();
        }

        if (this.seventhFlag.present) {
            bitSize += this.taggedPairTwo.getBitLength();
        }

        if (this.eighthFlag.present) {
            bitSize += this.taggedPairThree.getBitLength();
        }

        if (this.ninthFlag.present) {
            bitSize += this.taggedPairFour.getBitLength();
        }

        if (this.tenthFlag.present) {
            bitSize += this.secondChoice.getBitLength();
        }

        if (this.eleventhFlag.present) {
            bitSize += this.thirdChoice.getBitLength();
        }

        if (this.twelfthFlag.present) {
            bitSize += this.position.getBitLength();
        }

        // lastFlag is always counted, as in encode, whatever the other flags say.
        bitSize += this.lastFlag.getBitLength();

        if (this.thirteenthFlag.present) {
            bitSize += this.optionalFourthChoice.getBitLength();
        }

        return bitSize;
    }

    /**
     * Flags one to twelve gate the members declared after firstChoice, in order from
     * optionalFirstChoice to position, and the thirteenth flag gates optionalFourthChoice.
     */
    private FlagField firstFlag;
    private FlagField secondFlag;
    private FlagField thirdFlag;
    private FlagField fourthFlag;
    private FlagField fifthFlag;
    private FlagField sixthFlag;
    private FlagField seventhFlag;
    private FlagField eighthFlag;
    private FlagField ninthFlag;
    private FlagField tenthFlag;
    private FlagField eleventhFlag;
    private FlagField twelfthFlag;
    private FlagField thirteenthFlag;
    /**
     * Always present, since no flag controls it.
     */
    private I18NStringChoice firstChoice;
    private I18NStringChoice optionalFirstChoice;
    private I18NStringChoice optionalSecondChoice;
    private ExtensionSequence extensionSequence;
    private I18NStringChoice optionalThirdChoice;
    private FlaggedSequence flaggedSequence;
    private TaggedPairSequence taggedPairOne;
    private TaggedPairSequence taggedPairTwo;
    private TaggedPairSequence taggedPairThree;
    private TaggedPairSequence taggedPairFour;
    private I18NStringChoice secondChoice;
    private I18NStringChoice thirdChoice;
    private GeoPosition position;
    private FlagField lastFlag;
    private I18NStringChoice optionalFourthChoice;
}
