package com.cyvovel.ngtp.svc.asn3;

/**
 * Nine presence flags lead, then nine optional fields, each written only when its flag is set.
 * With every flag clear, the body is just the flags.
 */
public final class LargeSequence2 extends SequenceBase {
    private FlagField firstOptional;
    private FlagField secondOptional;
    private FlagField thirdOptional;
    private FlagField fourthOptional;
    private FlagField fifthOptional;
    private FlagField sixthOptional;
    private FlagField seventhOptional;
    private FlagField eighthOptional;
    private FlagField ninthOptional;
    /**
     * Wire order follows the flags, not the names: sequenceField sits between thirdValue and
     * fourthValue.
     */
    private TaggedField4 firstValue;
    private TaggedField4 secondValue;
    private TaggedField4 thirdValue;
    private PairSequence sequenceField;
    private TaggedField4 fourthValue;
    private TaggedField4 fifthValue;
    private SmallSequence nestedSequence;
    private NumericField choiceField;
    /**
     * nullableField is the last field and is gated by ninthOptional.
     */
    private TimeOfDaySequence nullableField;

    public LargeSequence2() {
        firstOptional = new FlagField();
        secondOptional = new FlagField();
        thirdOptional = new FlagField();
        fourthOptional = new FlagField();
        fifthOptional = new FlagField();
        sixthOptional = new FlagField();
        seventhOptional = new FlagField();
        eighthOptional = new FlagField();
        ninthOptional = new FlagField();
        firstValue = new TaggedField4();
        secondValue = new TaggedField4();
        thirdValue = new TaggedField4();
        sequenceField = new PairSequence();
        fourthValue = new TaggedField4();
        fifthValue = new TaggedField4();
        nestedSequence = new SmallSequence();
        choiceField = new NumericField();
        nullableField = new TimeOfDaySequence();
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        firstOptional.decode(bitstream);
        secondOptional.decode(bitstream);
        thirdOptional.decode(bitstream);
        fourthOptional.decode(bitstream);
        fifthOptional.decode(bitstream);
        sixthOptional.decode(bitstream);
        seventhOptional.decode(bitstream);
        eighthOptional.decode(bitstream);
        // All nine flags must be read before any field, matching encode.
        ninthOptional.decode(bitstream);
        // Flags are positional: fourthOptional gates sequenceField, fifthOptional gates
        // fourthValue, and so on, so flag and field numbers diverge from the fourth on.
        if(firstOptional.present)
            firstValue.decode(bitstream);
        if(secondOptional.present)
            secondValue.decode(bitstream);
        if(thirdOptional.present)
            thirdValue.decode(bitstream);
        if(fourthOptional.present)
            sequenceField.decode(bitstream);
        if(fifthOptional.present)
            fourthValue.decode(bitstream);
        if(sixthOptional.present)
            fifthValue.decode(bitstream);
        if(seventhOptional.present)
            nestedSequence.decode(bitstream);
        if(eighthOptional.present)
            choiceField.decode(bitstream);
        if(ninthOptional.present)
            nullableField.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        firstOptional.encode(bitstream);
        secondOptional.encode(bitstream);
        thirdOptional.encode(bitstream);
        fourthOptional.encode(bitstream);
        fifthOptional.encode(bitstream);
        sixthOptional.encode(bitstream);
        seventhOptional.encode(bitstream);
        eighthOptional.encode(bitstream);
        ninthOptional.encode(bitstream);
        // Adding a field means adding a flag in the same slot of decode, encode and getBitLength.
        if(firstOptional.present)
            firstValue.encode(bitstream);
        if(secondOptional.present)
            secondValue.encode(bitstream);
        if(thirdOptional.present)
            thirdValue.encode(bitstream);
        if(fourthOptional.present)
            sequenceField.encode(bitstream);
        if(fifthOptional.present)
            fourthValue.encode(bitstream);
        if(sixthOptional.present)
            fifthValue.encode(bitstream);
        if(seventhOptional.present)
            nestedSequence.encode(bitstream);
        if(eighthOptional.present)
            choiceField.encode(bitstream);
        if(ninthOptional.present)
            nullableField.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += firstOptional.getBitLength();
        l += secondOptional.getBitLength();
        l += thirdOptional.getBitLength();
        l += fourthOptional.getBitLength();
        l += fifthOptional.getBitLength();
        l += sixthOptional.getBitLength();
        l += seventhOptional.getBitLength();
        l += eighthOptional.getBitLength();
        l += ninthOptional.getBitLength();
        // Absent fields add nothing, so the length depends on which flags are set.
        if(firstOptional.present)
            l += firstValue.getBitLength();
        if(secondOptional.present)
            l += secondValue.getBitLength();
        if(thirdOptional.present)
            l += thirdValue.getBitLength();
        if(fourthOptional.present)
            l += sequenceField.getBitLength();
        if(fifthOptional.present)
            l += fourthValue.getBitLength();
        if(sixthOptional.present)
            l += fifthValue.getBitLength();
        if(seventhOptional.present)
            l += nestedSequence.getBitLength();
        if(eighthOptional.present)
            l += choiceField.getBitLength();
        if(ninthOptional.present)
            l += nullableField.getBitLength();
        return l;
    }
}
