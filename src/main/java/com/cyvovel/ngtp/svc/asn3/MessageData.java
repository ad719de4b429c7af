/*
 * Message sequence with five leading presence flags, an optional short integer, a standalone flag
 * and an optional body choice. Encode and decode handle the parent part, the five flags, the short
 * integer if the first flag is set, the sixth flag, then the body if the second flag is set.
 * getBitLength follows the same layout. The third, fourth, fifth and sixth flags gate nothing here
 * and are only carried as bits.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class MessageData extends SequenceBase {

    public MessageData() {
        super();
        this.firstFlag = new FlagField();
        this.secondFlag = new FlagField();
        this.thirdFlag = new FlagField();
        this.fourthFlag = new FlagField();
        this.fifthFlag = new FlagField();

        this.shortValue = new ShortInteger();
        this.sixthFlag = new FlagField();

        this.body = new ChoiceType2();

        // These four flags start false, so a new message encodes them as 0 bits. The first and
        // second flags are also false, through the boolean default in FlagField.
        this.thirdFlag.present = false;
        this.fourthFlag.present = false;
        this.fifthFlag.present = false;
        this.sixthFlag.present = false;
    }

    public void decode(final BitStream stream) throws CodecException {
        super.decode(stream);
        this.firstFlag.decode(stream);
        this.secondFlag.decode(stream);
        this.thirdFlag.decode(stream);
        this.fourthFlag.decode(stream);
        this.fifthFlag.decode(stream);

        if (this.firstFlag.present) {
            this.shortValue.decode(stream);
        }

        // The sixth flag sits between the short integer and the body, so its bit position depends
        // on whether the short integer is present.
        this.sixthFlag.decode(stream);

        if (this.secondFlag.present) {
            this.body.decode(stream);
        }
    }

    public void encode(final BitStream stream) throws CodecException {
        super.encode(stream);
        this.firstFlag.encode(stream);
        this.secondFlag.encode(stream);
        this.thirdFlag.encode(stream);
        this.fourthFlag.encode(stream);
        this.fifthFlag.encode(stream);

        if (this.firstFlag.present) {
            this.shortValue.encode(stream);
        }

        this.sixthFlag.encode(stream);

        if (this.secondFlag.present) {
            this.body.encode(stream);
        }
    }

    public long getBitLength() {
        long bitSize = super.getBitLength() + this.firstFlag.getBitLength() + this.secondFlag.getBitLength()
                + this.thirdFlag.getBitLength() + this.fourthFlag.getBitLength() + this.fifthFlag.getBitLength();

        if (this.firstFlag.present) {
            bitSize += this.shortValue.getBitLength();
        }

        // Always counted, placed after the optional short integer as in encode.
        bitSize += this.sixthFlag.getBitLength();

        if (this.secondFlag.present) {
            bitSize += this.body.getBitLength();
        }

        return bitSize;
    }

    /**
     * For the value to be sent, call this with true as well as setApplicationAck. The value alone
     * is not encoded while the first flag is false.
     */
    public void setApplicationAckPresent(final boolean enabled) {
        this.firstFlag.present = enabled;
    }

    /**
     * Controls whether the body choice follows the sixth flag bit.
     */
    public void setBodyPresent(final boolean enabled) {
        this.secondFlag.present = enabled;
    }

    public void setApplicationAck(final long integer) {
        this.shortValue.setValue(integer);
    }

    public FlagField firstFlag;
    private FlagField secondFlag;
    public FlagField thirdFlag;
    public FlagField fourthFlag;
    public FlagField fifthFlag;
    public ShortInteger shortValue;
    public FlagField sixthFlag;

    public ChoiceType2 body;
}
