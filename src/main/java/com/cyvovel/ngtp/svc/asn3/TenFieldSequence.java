package com.cyvovel.ngtp.svc.asn3;

/**
 * Ten mandatory fields of the same type, each 0..3, with no presence flags.
 */
public final class TenFieldSequence extends SequenceBase {
    public TaggedField4 firstField;
    public TaggedField4 secondField;
    public TaggedField4 thirdField;
    public TaggedField4 fourthField;
    public TaggedField4 fifthField;
    public TaggedField4 sixthField;
    public TaggedField4 seventhField;
    public TaggedField4 eighthField;
    public TaggedField4 ninthField;
    public TaggedField4 tenthField;

    public TenFieldSequence() {
        firstField = new TaggedField4();
        secondField = new TaggedField4();
        thirdField = new TaggedField4();
        fourthField = new TaggedField4();
        fifthField = new TaggedField4();
        sixthField = new TaggedField4();
        seventhField = new TaggedField4();
        eighthField = new TaggedField4();
        ninthField = new TaggedField4();
        tenthField = new TaggedField4();
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        // All fields share a type and range, so a reordering here would not fail, only swap
        // values.
        firstField.decode(bitstream);
        secondField.decode(bitstream);
        thirdField.decode(bitstream);
        fourthField.decode(bitstream);
        fifthField.decode(bitstream);
        sixthField.decode(bitstream);
        seventhField.decode(bitstream);
        eighthField.decode(bitstream);
        ninthField.decode(bitstream);
        tenthField.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        // Encode order must stay identical to decode order, first to tenth.
        firstField.encode(bitstream);
        secondField.encode(bitstream);
        thirdField.encode(bitstream);
        fourthField.encode(bitstream);
        fifthField.encode(bitstream);
        sixthField.encode(bitstream);
        seventhField.encode(bitstream);
        eighthField.encode(bitstream);
        ninthField.encode(bitstream);
        tenthField.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        // Every field always counts; nothing here depends on a flag.
        l += firstField.getBitLength();
        l += secondField.getBitLength();
        l += thirdField.getBitLength();
        l += fourthField.getBitLength();
        l += fifthField.getBitLength();
        l += sixthField.getBitLength();
        l += seventhField.getBitLength();
        l += eighthField.getBitLength();
        l += ninthField.getBitLength();
        l += tenthField.getBitLength();
        return l;
    }
}
