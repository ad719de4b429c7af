package com.cyvovel.ngtp.svc.asn3;

/**
 * Latitude then longitude, each over the full signed 32-bit range.
 */
public final class GeoPosition extends SequenceBase {
    public IntegerType latitude;
    public IntegerType longitude;

    public GeoPosition() {
        latitude = new IntegerType();
        longitude = new IntegerType();
        latitude.setRange(-2147483648L, 2147483647L);
        // Starts from these preset values instead of zero.
        latitude.setValue(324000001L);
        longitude.setRange(-2147483648L, 2147483647L);
        longitude.setValue(648000001L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        // Latitude is always read first; swapping would exchange the coordinates.
        latitude.decode(bitstream);
        longitude.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        latitude.encode(bitstream);
        longitude.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += latitude.getBitLength();
        l += longitude.getBitLength();
        return l;
    }
}
