/*
 * Unchecked exception whose message, when a cause is given, gets the cause's message and class
 * name appended in parentheses.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ASNRuntimeException extends RuntimeException {

    public ASNRuntimeException(String message, Throwable e) {
        super(message + ((e != null) ? (" (" + e.getMessage() + " [" + e.getClass().getName() + "])") : ""));
    }

    public ASNRuntimeException(String message) {
        this(message, null);
	}

}
