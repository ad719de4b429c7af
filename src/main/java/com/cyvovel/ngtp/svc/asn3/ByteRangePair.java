package com.cyvovel.ngtp.svc.asn3;

/**
 * Two mandatory values, each 0..255, always written first then second.
 */
public final class ByteRangePair extends SequenceBase {
    public IntegerType first;
    public IntegerType second;

    public ByteRangePair() {
        first = new IntegerType();
        second = new IntegerType();
        first.setRange(0L, 255L);
        second.setRange(0L, 255L);
    }

    /**
     * Read order must match encode, or later fields are read from the wrong bits.
     */
    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        first.decode(bitstream);
        second.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        first.encode(bitstream);
        second.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += first.getBitLength();
        l += second.getBitLength();
        return l;
    }

    public final void setFirst(long l) {
        first.setValue(l);
    }

    public final void setSecond(long l) {
        second.setValue(l);
    }
}
