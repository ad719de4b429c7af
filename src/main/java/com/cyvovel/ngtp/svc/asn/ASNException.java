package com.cyvovel.ngtp.svc.asn;

/**
 * Maps to varying exceptions thrown when encoding and decoding bit streams
 * according to ASN encoding unaligned, packed coding rules.
 */
public final class ASNException extends Exception {

    /**
     * Checked, so every encode and decode path must declare it; msg becomes the message.
     */
    public ASNException(String msg, byte b) {
    	super(msg);
    }

    public ASNException(String msg) {
    	super(msg);
    }

}
