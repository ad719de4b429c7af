/*
 * The unchecked counterpart of SDPClientException; it has message and cause constructors but no
 * no-argument one.
 */
package com.valmelia.sdp.common;

public class SDPClientRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -3462124117142195006L;
    
    public SDPClientRuntimeException(final String msg) {
        super(msg);
    }

    public SDPClientRuntimeException(final String msg, final Throwable cause) {
        super(msg, cause);
    }
    
    public SDPClientRuntimeException(final Throwable cause) {
        super(cause);
    }
}
