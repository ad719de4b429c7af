package com.cyvovel.ngtp.svc.asn3;

/**
 * Two mandatory values, each 0..127, in fixed order with no presence flags.
 */
public final class PairSequence2 extends SequenceBase {
    private IntegerType firstBounded;
    private IntegerType secondBounded;

    public PairSequence2() {
        firstBounded = new IntegerType();
        secondBounded = new IntegerType();
        firstBounded.setRange(0L, 127L);
        secondBounded.setRange(0L, 127L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        // Order must match encode; both values share one range, so a swap would go unnoticed.
        firstBounded.decode(bitstream);
        secondBounded.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        firstBounded.encode(bitstream);
        secondBounded.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += firstBounded.getBitLength();
        l += secondBounded.getBitLength();
        return l;
    }
}
