package com.cyvovel.ngtp.svc.asn3;

/**
 * Two flags, the always-present pairField, the two optional values, then the mandatory countField.
 */
public final class OptionalSequence extends SequenceBase {
    public FlagField firstOptional;
    public FlagField secondOptional;
    public ByteRangePair pairField;
    public IntegerType boundedField;
    public PositiveIntSequence enumField;
    public BoundedCount countField;

    public OptionalSequence() {
        firstOptional = new FlagField();
        secondOptional = new FlagField();
        pairField = new ByteRangePair();
        boundedField = new IntegerType();
        enumField = new PositiveIntSequence();
        countField = new BoundedCount();
        boundedField.setRange(0L, 65535L);
        // countField starts at 1, so 0 is not a legal count.
        countField.setRange(1L, 31L);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        super.decode(bitstream);
        firstOptional.decode(bitstream);
        secondOptional.decode(bitstream);
        // pairField is read regardless of either flag.
        pairField.decode(bitstream);
        // firstOptional gates boundedField (0..65535); secondOptional gates enumField.
        if(firstOptional.present)
            boundedField.decode(bitstream);
        if(secondOptional.present)
            enumField.decode(bitstream);
        countField.decode(bitstream);
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        super.encode(bitstream);
        firstOptional.encode(bitstream);
        secondOptional.encode(bitstream);
        pairField.encode(bitstream);
        // Encode must follow the same flag checks as decode to keep the fields aligned.
        if(firstOptional.present)
            boundedField.encode(bitstream);
        if(secondOptional.present)
            enumField.encode(bitstream);
        countField.encode(bitstream);
    }

    public final long getBitLength()
    {
        long l = super.getBitLength();
        l += firstOptional.getBitLength();
        l += secondOptional.getBitLength();
        l += pairField.getBitLength();
        if(firstOptional.present)
            l += boundedField.getBitLength();
        if(secondOptional.present)
            l += enumField.getBitLength();
        l += countField.getBitLength();
        return l;
    }
}
