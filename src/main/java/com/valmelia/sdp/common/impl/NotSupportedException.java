/*
 * An unchecked exception, carrying only a message, for a requested operation that is not
 * supported.
 */
package com.valmelia.sdp.common.impl;

public class NotSupportedException extends RuntimeException {
    
    private static final long serialVersionUID = -1982055982674267391L;

    public NotSupportedException(final String msg) {
        super(msg);
    }
}
