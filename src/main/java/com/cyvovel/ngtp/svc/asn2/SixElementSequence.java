package com.cyvovel.ngtp.svc.asn2;

/**
 * Sequence of six [FourValueRange] elements.
 *
 */
public final class SixElementSequence extends ConstructedType {

    /**
     * Element [firstElement].
     */
    private FourValueRange firstElement = new FourValueRange();

    /**
     * Element [secondElement].
     */
    private FourValueRange secondElement = new FourValueRange();

    /**
     * Element [thirdElement].
     */
    private FourValueRange thirdElement = new FourValueRange();

    /**
     * Element [fourthElement].
     */
    private FourValueRange fourthElement = new FourValueRange();

    /**
     * Element [fifthElement].
     */
    private FourValueRange fifthElement = new FourValueRange();

    /**
     * Element [sixthElement].
     */
    private FourValueRange sixthElement = new FourValueRange();



    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
        // Six FourValueRange elements are read in declaration order with no presence flags, so
        // every element is always on the wire.
        super.decode(f);
        firstElement.decode(f);
        secondElement.decode(f);
        thirdElement.decode(f);
        fourthElement.decode(f);
        fifthElement.decode(f);
        sixthElement.decode(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
        // The write order must match decode element for element.
        super.encode(f);
        firstElement.encode(f);
        secondElement.encode(f);
        thirdElement.encode(f);
        fourthElement.encode(f);
        fifthElement.encode(f);
        sixthElement.encode(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long getLength() {
        // Sums all six element lengths plus the base length. No element is optional, so the total
        // never depends on content flags.
        long l = super.getLength();
        l += firstElement.bitLength();
        l += secondElement.bitLength();
        l += thirdElement.bitLength();
        l += fourthElement.bitLength();
        l += fifthElement.bitLength();
        l += sixthElement.bitLength();
        return l;
    }






}
