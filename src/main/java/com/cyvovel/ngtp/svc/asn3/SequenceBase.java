package com.cyvovel.ngtp.svc.asn3;

public class SequenceBase extends Asn1Type {
    /**
     * Final, so it always yields a plain SequenceBase, even when called on a subclass.
     */
    public final Asn1Type newInstance()
        throws CodecException
    {
        return new SequenceBase();
    }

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

    public SequenceBase()
    {
    }
}
