package com.cyvovel.ngtp.svc.asn3;

/**
 * Three flags, then up to three optional values, then fixedValue, which is always present.
 */
public final class ExtendedSequence extends SequenceBase {
    private FlagField firstOptional;
    private FlagField secondOptional;
    private FlagField thirdOptional;
    private IntegerField firstValue;
    private IntegerField secondValue;
    private IntegerField thirdValue;
    private IntegerField fixedValue;

    public ExtendedSequence() {
        firstOptional = new FlagField();
        secondOptional = new FlagField();
        thirdOptional = new FlagField();
        firstValue = new IntegerField();
        secondValue = new IntegerField();
        thirdValue = new IntegerField();
        fixedValue = new IntegerField();
        // A value count n allows 0..n-1: firstValue 0..2, secondValue 0..5, thirdValue only 0,
        // fixedValue 0..6.
        firstValue.setValueCount(3L);
        secondValue.setValueCount(6L);
        thirdValue.setValueCount(1L);
        fixedValue.setValueCount(7L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        firstOptional.decode(bitstream);
        secondOptional.decode(bitstream);
        thirdOptional.decode(bitstream);
        // All three flags precede the values; each flag gates the value in the same position.
        if(firstOptional.present)
            firstValue.decode(bitstream);
        if(secondOptional.present)
            secondValue.decode(bitstream);
        if(thirdOptional.present)
            thirdValue.decode(bitstream);
        fixedValue.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        firstOptional.encode(bitstream);
        secondOptional.encode(bitstream);
        thirdOptional.encode(bitstream);
        // Skipped values write nothing, so decode must see the same flags to stay aligned.
        if(firstOptional.present)
            firstValue.encode(bitstream);
        if(secondOptional.present)
            secondValue.encode(bitstream);
        if(thirdOptional.present)
            thirdValue.encode(bitstream);
        fixedValue.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += firstOptional.getBitLength();
        l += secondOptional.getBitLength();
        l += thirdOptional.getBitLength();
        if(firstOptional.present)
            l += firstValue.getBitLength();
        if(secondOptional.present)
            l += secondValue.getBitLength();
        if(thirdOptional.present)
            l += thirdValue.getBitLength();
        l += fixedValue.getBitLength();
        return l;
    }
}
