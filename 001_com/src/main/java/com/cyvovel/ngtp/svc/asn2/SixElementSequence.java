package com.cyvovel.ngtp.svc.asn2;

/**
 * Sequence of six [ElementField] elements.
 *
 */
public final class SixElementSequence extends ConstructedType {

    /**
     * Element [firstElement].
     */
    private ElementField firstElement = new ElementField();

    /**
     * Element [secondElement].
     */
    private ElementField secondElement = new ElementField();

    /**
     * Element [thirdElement].
     */
    private ElementField thirdElement = new ElementField();

    /**
     * Element [fourthElement].
     */
    private ElementField fourthElement = new ElementField();

    /**
     * Element [fifthElement].
     */
    private ElementField fifthElement = new ElementField();

    /**
     * Element [sixthElement].
     */
    private ElementField sixthElement = new ElementField();



    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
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
    public final long bitLength() {
        long l = super.bitLength();
        l += firstElement.bitLength();
        l += secondElement.bitLength();
        l += thirdElement.bitLength();
        l += fourthElement.bitLength();
        l += fifthElement.bitLength();
        l += sixthElement.bitLength();
        return l;
    }






}
