/*
 * Unchecked exception that folds the cause's message and class name into its text, as "msg (cause
 * text [cause class])".
 */
package com.cyvovel.ngtp.svc.asn2;

public final class CodecRuntimeException extends RuntimeException {

    public CodecRuntimeException(String msg, Throwable t) {
        super(msg + (t != null ? " (" + t.getMessage() + " [" + t.getClass().getName() + "])" : ""));
    }

    public CodecRuntimeException(String msg) {
        this(msg, null);
    }
}
