package com.cyvovel.ngtp.svc.asn3;

/**
 * Four flags, one per field: A gates position, B nullableField, C boundedA, D boundedB.
 */
public final class QuadSequence extends SequenceBase {
    private FlagField flagA;
    private FlagField flagB;
    private FlagField flagC;
    private FlagField flagD;
    private GeoPosition position;
    private TimeOfDaySequence nullableField;
    private IntegerType boundedA;
    private IntegerType boundedB;

    public QuadSequence() {
        flagA = new FlagField();
        flagB = new FlagField();
        flagC = new FlagField();
        flagD = new FlagField();
        position = new GeoPosition();
        nullableField = new TimeOfDaySequence();
        boundedA = new IntegerType();
        boundedB = new IntegerType();
        boundedA.setRange(0L, 4095L);
        boundedB.setRange(0L, 4095L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        flagA.decode(bitstream);
        flagB.decode(bitstream);
        flagC.decode(bitstream);
        flagD.decode(bitstream);
        // All four flags are read before any field; an absent field reads no bits.
        if(flagA.present)
            position.decode(bitstream);
        if(flagB.present)
            nullableField.decode(bitstream);
        if(flagC.present)
            boundedA.decode(bitstream);
        if(flagD.present)
            boundedB.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        flagA.encode(bitstream);
        flagB.encode(bitstream);
        flagC.encode(bitstream);
        flagD.encode(bitstream);
        // Encode must check the same flags in the same order, or decode will read the wrong bits.
        if(flagA.present)
            position.encode(bitstream);
        if(flagB.present)
            nullableField.encode(bitstream);
        if(flagC.present)
            boundedA.encode(bitstream);
        if(flagD.present)
            boundedB.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += flagA.getBitLength();
        l += flagB.getBitLength();
        l += flagC.getBitLength();
        l += flagD.getBitLength();
        // With all flags clear the length is just the four flags.
        if(flagA.present)
            l += position.getBitLength();
        if(flagB.present)
            l += nullableField.getBitLength();
        if(flagC.present)
            l += boundedA.getBitLength();
        if(flagD.present)
            l += boundedB.getBitLength();
        return l;
    }
}
