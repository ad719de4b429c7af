/*
 * A checked exception thrown by SDPClient, listener and module operations when a request cannot be
 * carried out; it offers the standard message and cause constructors.
 */
package com.valmelia.sdp.common;

public class SDPClientException extends Exception {
    
    private static final long serialVersionUID = -8403600050642096794L;

    public SDPClientException() {
        super();
    }

    public SDPClientException(final String msg) {
        super(msg);
    }

    public SDPClientException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

    public SDPClientException(final Throwable cause) {
        super(cause);
    }

}
