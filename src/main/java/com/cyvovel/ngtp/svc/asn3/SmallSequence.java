package com.cyvovel.ngtp.svc.asn3;

/**
 * The flag is written first, then the mandatory boundedValue, then optionalValue only if flagged.
 */
public final class SmallSequence extends SequenceBase {
    private FlagField flag;
    private IntegerType boundedValue;
    private TinyInteger optionalValue;

    public SmallSequence() {
        flag = new FlagField();
        boundedValue = new IntegerType();
        optionalValue = new TinyInteger();
        boundedValue.setRange(0L, 100L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        flag.decode(bitstream);
        // boundedValue (0..100) is read whatever the flag says, before the optional value.
        boundedValue.decode(bitstream);
        if(flag.present)
            optionalValue.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        flag.encode(bitstream);
        boundedValue.encode(bitstream);
        if(flag.present)
            optionalValue.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += flag.getBitLength();
        l += boundedValue.getBitLength();
        if(flag.present)
            l += optionalValue.getBitLength();
        return l;
    }
}
