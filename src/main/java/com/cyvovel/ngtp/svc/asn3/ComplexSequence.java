package com.cyvovel.ngtp.svc.asn3;

/**
 * Three presence flags come first, then the mandatory pair and lengthField, then the optional
 * values, then bitsField.
 */
public final class ComplexSequence extends SequenceBase {
    public FlagField firstOptional;
    public FlagField secondOptional;
    public FlagField thirdOptional;
    public ByteRangePair pairField;
    public RemoteOperationTrigger lengthField;
    public IntegerField firstCounter;
    public IntegerType secondBounded;
    public IntegerType thirdBounded;
    public BooleanType bitsField;

    public ComplexSequence() {
        firstOptional = new FlagField();
        secondOptional = new FlagField();
        thirdOptional = new FlagField();
        pairField = new ByteRangePair();
        lengthField = new RemoteOperationTrigger();
        firstCounter = new IntegerField();
        secondBounded = new IntegerType();
        thirdBounded = new IntegerType();
        bitsField = new BooleanType();
        firstCounter.setRange(1L, 128L);
        secondBounded.setRange(0L, 1023L);
        // thirdBounded's range starts at -1, so -1 is a legal value.
        thirdBounded.setRange(-1L, 65534L);
        bitsField.setRange(0L, 31L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        firstOptional.decode(bitstream);
        secondOptional.decode(bitstream);
        thirdOptional.decode(bitstream);
        pairField.decode(bitstream);
        lengthField.decode(bitstream);
        // Each flag guards one optional value; the flag order must equal the order the values
        // follow.
        if(firstOptional.present)
            firstCounter.decode(bitstream);
        if(secondOptional.present)
            secondBounded.decode(bitstream);
        if(thirdOptional.present)
            thirdBounded.decode(bitstream);
        bitsField.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        firstOptional.encode(bitstream);
        secondOptional.encode(bitstream);
        thirdOptional.encode(bitstream);
        pairField.encode(bitstream);
        lengthField.encode(bitstream);
        // Encode writes an optional value only when its flag is set, so set the flag together with
        // the value.
        if(firstOptional.present)
            firstCounter.encode(bitstream);
        if(secondOptional.present)
            secondBounded.encode(bitstream);
        if(thirdOptional.present)
            thirdBounded.encode(bitstream);
        bitsField.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += firstOptional.getBitLength();
        l += secondOptional.getBitLength();
        l += thirdOptional.getBitLength();
        l += pairField.getBitLength();
        l += lengthField.getBitLength();
        // Length mirrors encode; a mismatch would misreport the size.
        if(firstOptional.present)
            l += firstCounter.getBitLength();
        if(secondOptional.present)
            l += secondBounded.getBitLength();
        if(thirdOptional.present)
            l += thirdBounded.getBitLength();
        l += bitsField.getBitLength();
        return l;
    }
}
