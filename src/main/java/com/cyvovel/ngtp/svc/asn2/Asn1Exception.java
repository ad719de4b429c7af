package com.cyvovel.ngtp.svc.asn2;

/**
 * A subclass of the Exception class used for exceptions
 * relating to ASN.1 operations.
 *
 */
public final class Asn1Exception extends Exception {

    /**
     * Creates a new Asn1Exception object. The second argument is not used.
     *
     * @param errorMsg The content of the detail message of the
     * Exception.
     * @param unused Ignored.
     */
    public Asn1Exception(final String errorMsg, final byte unused) {
        // The byte argument is dropped and only the message is kept, so both constructors give the
        // same exception.
        super(errorMsg);
    }

    /**
     * Creates a new Asn1Exception object.
     *
     * @param errorMsg The content of the detail message of the
     * Exception.
     */
    public Asn1Exception(final String errorMsg) {
        super(errorMsg);
    }
}
