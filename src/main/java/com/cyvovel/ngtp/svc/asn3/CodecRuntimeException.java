package com.cyvovel.ngtp.svc.asn3;

public final class CodecRuntimeException extends RuntimeException {
    public CodecRuntimeException(String s, Throwable throwable) {
        // Only the cause's class name is appended, e.g. "x (java.io.IOException)"; a null cause
        // leaves the message unchanged.
        super((new StringBuffer()).append(s).append(throwable != null ? (new StringBuffer()).append(" (").append(throwable.getClass().getName()).append(")").toString() : ""
).toString());
    }

    public CodecRuntimeException(String s) {
        this(s, null);
    }
}
