package com.cyvovel.ngtp.svc.asn2;

/**
 * Sequence of two integers, each in the range 0..127.
 *
 */
public final class SevenBitPairSequence extends ConstructedType {

    /**
     * Element [major], range 0..127.
     */
    public IntegerValue major = new IntegerValue();

    /**
     * Element [minor], range 0..127.
     */
    public IntegerValue minor = new IntegerValue();



    /**
     * Creates a new [SevenBitPairSequence] object.
     */
    public SevenBitPairSequence(){
        // Both fields are bounded to 0..127 before any encode or decode.
        major.setRange(0, 127);
        minor.setRange(0, 127);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
        // major comes before minor. Encode and getLength must keep the same order.
        super.decode(f);
        major.decode(f);
        minor.decode(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
        super.encode(f);
        major.encode(f);
        minor.encode(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long getLength() {
        long l = super.getLength();
        l += major.bitLength();
        l += minor.bitLength();
        return l;
    }






}
