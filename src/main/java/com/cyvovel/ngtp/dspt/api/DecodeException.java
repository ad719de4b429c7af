package com.cyvovel.ngtp.dspt.api;

/**
 * Exception thrown if a DSPT message could not be decoded
 */
public class DecodeException extends Exception {

	/**
	 * Only err.toString() becomes the message. The cause is not chained, and a null err gives
	 * "NULL".
	 */
	public DecodeException(Throwable err) {
		super(err != null ? err.toString() : "NULL"); //$NON-NLS-1$
	}

	public DecodeException(String message) {
		super(message);
	}
}
