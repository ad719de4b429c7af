package com.cyvovel.ngtp.svc.asn3;

/**
 * Checked error for out-of-range or undefined values during encoding and decoding.
 */
public final class CodecException extends Exception {
    public CodecException(String s) {
        super(s);
    }

    public CodecException(String s, byte b) {
        super(s);
    }
}
