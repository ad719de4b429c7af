package com.cyvovel.ngtp.svc.asn2;

/**
 * The <code>NullChoice</code> class is a choice that carries no data.
 *
 */
public final class NullChoice extends ChoiceBase {

    /**
     * Instantiates and returns a new ASN.1 choice of the same
     * type as this choice.
     *
     * @return  A new instantiated item of the same type as this
     *          choice.
     */
    public final AbstractValue newInstance() throws Asn1Exception {
        // With no state there is nothing to copy. This choice's own encode and decode read and
        // write no bits.
        return new NullChoice();
    }

    /**
     * Writes nothing; this choice carries no data.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
    }

    /**
     * Reads nothing; this choice carries no data.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
    }


}
