package com.cyvovel.ngtp.svc.asn2;

/**
 * The <code>LengthPrefixedSequence</code> class holds three optional
 * fixed-length strings (lengths 3, 6 and 1) and one mandatory string
 * of length 7.
 *
 */
public final class LengthPrefixedSequence extends ConstructedType {
    /**
     * Flag stating whether optional field <code>firstString</code> is included into to this object or not.
     */
    private BooleanValue hasFirstString = new BooleanValue();

    /**
     * Flag stating whether optional field <code>secondString</code> is included into to this object or not.
     */
    private BooleanValue hasSecondString = new BooleanValue();

    /**
     * Flag stating whether optional field <code>thirdString</code> is included into to this object or not.
     */
    private BooleanValue hasThirdString = new BooleanValue();


    /**
     * Optional field <code>firstString</code>.
     *
     * @see #hasFirstString
     */
    private PrintableString firstString = new PrintableString();


    /**
     * Optional field <code>secondString</code>.
     *
     * @see #hasSecondString
     */
    private PrintableString secondString = new PrintableString();


    /**
     * Optional field <code>thirdString</code>.
     *
     * @see #hasThirdString
     */
    private PrintableString thirdString = new PrintableString();


    /**
     * Mandatory field <code>fourthString</code>.
     */
    private PrintableString fourthString = new PrintableString();


    /**
     * Creates a new [LengthPrefixedSequence] object.
     */
    public LengthPrefixedSequence(){

        firstString.setRangeSize(3);
        secondString.setRangeSize(6);
        thirdString.setRangeSize(1);
        fourthString.setRangeSize(7);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
        // The three presence flags come first in this order, then the present strings, then
        // fourthString, which is always read. Encode and getLength follow the same order. Changing
        // it in one place makes the encoded bits disagree with the other two.
        super.decode(f);
        hasFirstString.decode(f);
        hasSecondString.decode(f);
        hasThirdString.decode(f);

        // A string whose flag is false is not touched and keeps its earlier content.
        if (hasFirstString.value) {
            firstString.decode(f);
        }

        if (hasSecondString.value) {
            secondString.decode(f);
        }

        if (hasThirdString.value) {
            thirdString.decode(f);
        }

        fourthString.decode(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
        super.encode(f);
        hasFirstString.encode(f);
        hasSecondString.encode(f);
        hasThirdString.encode(f);

        // A string whose flag is false is not written, even if it holds data.
        if (hasFirstString.value) {
            firstString.encode(f);
        }

        if (hasSecondString.value) {
            secondString.encode(f);
        }

        if (hasThirdString.value) {
            thirdString.encode(f);
        }

        fourthString.encode(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long getLength() {
        long l = super.getLength();
        // Flags count toward the length even when false, because each flag is always written.
        l += hasFirstString.bitLength();
        l += hasSecondString.bitLength();
        l += hasThirdString.bitLength();

        if (hasFirstString.value) {
            l += firstString.bitLength();

        }

        if (hasSecondString.value) {
            l += secondString.bitLength();

        }

        if (hasThirdString.value) {
            l += thirdString.bitLength();

        }

        l += fourthString.bitLength();

        return l;
    }



}
