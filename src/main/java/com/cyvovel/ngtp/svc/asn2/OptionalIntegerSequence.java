package com.cyvovel.ngtp.svc.asn2;

/**
 * The <code>OptionalIntegerSequence</code> class holds a boolean flag
 * followed by an integer in the range 0..2147483647. Both are always
 * read and written.
 *
 */
public final class OptionalIntegerSequence extends ConstructedType {
    /**
     * Element [flag].
     */
    public BooleanValue flag = new BooleanValue();

    /**
     * Element [value], range 0..2147483647.
     */
    public IntegerValue value = new IntegerValue();


    /**
     * Creates a new [OptionalIntegerSequence] object.
     */
    public OptionalIntegerSequence(){
        // 0..2147483647 is the non-negative int range.
        value.setRange(0, 2147483647);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
        // value is read even when flag is false. The flag does not gate it, unlike optional
        // members in the sibling sequences.
        super.decode(f);
        flag.decode(f);
        value.decode(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
        super.encode(f);
        flag.encode(f);
        value.encode(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long getLength() {
        long l = super.getLength();
        l += flag.bitLength();
        l += value.bitLength();
        return l;
    }



}
