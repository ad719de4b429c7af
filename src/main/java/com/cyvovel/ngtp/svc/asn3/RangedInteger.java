package com.cyvovel.ngtp.svc.asn3;

public class RangedInteger extends Asn1Type {
    /**
     * 0 means no bounds set, 1 a value count, 2 an explicit range.
     */
    protected int rangeKind;
    protected long lowerBound;
    protected long upperBound;

    public Asn1Type newInstance()
        throws CodecException
    {
        return new RangedInteger();
    }


    // Allows the values 0 .. n-1
    void setUpperBound(int n)
    {
        rangeKind = 1;
        lowerBound = 0L;
        upperBound = n - 1L;
    }


    // Allows the values 0 .. l-1
    void setValueCount(long l)
    {
        rangeKind = 1;
        lowerBound = 0L;
        upperBound = l - 1L;
    }

    /**
     * The last setter called wins; bounds are inclusive.
     */
    final void setRange(long l, long l1)
    {
        rangeKind = 2;
        lowerBound = l;
        upperBound = l1;
    }

    /**
     * The base writes and reads nothing; subclasses supply the encoding.
     */
    public void encode(BitStream bitstream)
        throws CodecException
    {
    }

    public void decode(BitStream bitstream)
        throws CodecException
    {
    }

    public long getBitLength()
    {
        return 0L;
    }

    public RangedInteger()
    {
        rangeKind = 0;
        lowerBound = 0L;
        upperBound = 0L;
    }
}
