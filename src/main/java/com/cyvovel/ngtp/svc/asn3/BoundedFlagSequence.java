package com.cyvovel.ngtp.svc.asn3;

/**
 * One mandatory field and no presence flags; encode, decode and getBitLength must stay in step.
 */
public final class BoundedFlagSequence extends SequenceBase {
    private OctetStringValue flags;

    public BoundedFlagSequence() {
        flags = new OctetStringValue();
        // The 0..511 range is fixed here for every instance.
        flags.setRange(0L, 511L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        flags.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        flags.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += flags.getBitLength();
        return l;
    }
}
