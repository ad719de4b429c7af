package com.cyvovel.ngtp.svc.asn2;

/**
 * The <code>PrefixedRangeSequence</code> class holds an [OctetField] prefix
 * followed by an integer in the range 0..32767.
 *
 */
public final class PrefixedRangeSequence extends ConstructedType {
    /**
     * Element [prefix].
     */
    public OctetField prefix = new OctetField();

    /**
     * Element [value], range 0..32767.
     */
    public IntegerValue value = new IntegerValue();


    /**
     * Creates a new [PrefixedRangeSequence] object.
     */
    public PrefixedRangeSequence(){
        // Set in the constructor so every instance carries the 0..32767 bounds before it is
        // encoded or decoded.
        value.setRange(0, 32767);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
        // Elements are read in declaration order, prefix then value. Encode writes the same order,
        // and the two must stay in step.
        super.decode(f);
        prefix.decode(f);
        value.decode(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
        super.encode(f);
        prefix.encode(f);
        value.encode(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long getLength() {
        long l = super.getLength();
        l += prefix.bitLength();
        l += value.bitLength();
        return l;
    }



}
