package com.cyvovel.ngtp.svc.asn3;

/**
 * Position then flag, both mandatory; the length is the sum of the two nested sequences.
 */
public final class PositionedSequence extends SequenceBase {
    public GeoPosition position;
    public ScheduleSequence flag;

    public PositionedSequence() {
        position = new GeoPosition();
        flag = new ScheduleSequence();
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        // The position is read before flag to match encode.
        position.decode(bitstream);
        flag.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        position.encode(bitstream);
        flag.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += position.getBitLength();
        l += flag.getBitLength();
        return l;
    }
}
