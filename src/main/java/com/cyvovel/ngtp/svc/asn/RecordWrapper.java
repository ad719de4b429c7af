package com.cyvovel.ngtp.svc.asn;

/**
 * Sequence of a header followed by a [FlaggedRecord] body.
 *
 */
public final class RecordWrapper extends ExtensibleBase {

    /**
     * Element [header].
     */
    public SignedIntPair header = new SignedIntPair();

    /**
     * Element [body].
     */
    public FlaggedRecord body = new FlaggedRecord();



    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decodeFrom(BitStream f) throws ASNException {
        // The body has no presence flag, so it is always read, after the header.
        super.decodeFrom(f);
        header.decodeFrom(f);
        body.decodeFrom(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encodeTo(BitStream f) throws ASNException {
        super.encodeTo(f);
        header.encodeTo(f);
        body.encodeTo(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long encodedLength() {
        // Must sum the same parts encodeTo writes: base, header, then body.
        long l = super.encodedLength();
        l += header.encodedLength();
        l += body.encodedLength();
        return l;
    }






}
