package com.cyvovel.ngtp.svc.asn2;

/**
 * The <code>IntegerPairSequence</code> class holds two integers, each in the
 * range -2147483648..2147483647.
 *
 */
public final class IntegerPairSequence extends ConstructedType {
    /**
     * Element [low].
     */
    public IntegerValue low = new IntegerValue();

    /**
     * Element [high].
     */
    public IntegerValue high = new IntegerValue();


    /**
     * Creates a new [IntegerPairSequence] object.
     */
    public IntegerPairSequence(){
        // Both members take the full signed 32-bit range, 2^32 possible values. Neither member is
        // optional, so both are always read and written.
        low.setRange(-2147483648, 2147483647);
        high.setRange(-2147483648, 2147483647);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
        super.decode(f);
        low.decode(f);
        high.decode(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
        super.encode(f);
        low.encode(f);
        high.encode(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long getLength() {
        // Both members always count, since neither has a presence flag.
        long l = super.getLength();
        l += low.bitLength();
        l += high.bitLength();
        return l;
    }


    /**
     * This procedure sets the value of element [low].
     *
     * @param   l The new value of element [low]
     */
    public final void setLow(long l) {
        // No range check happens here. An out-of-range value only fails later, when encode runs.
        low.setValue(l);
    }

    /**
     * This procedure sets the value of element [high].
     *
     * @param   l The new value of element [high]
     */
    public final void setHigh(long l) {
        high.setValue(l);
    }

}
