package com.cyvovel.ngtp.dspt.api;

/**
 * Thrown when encoding failed for some reason.
 */
public class EncodeException extends Exception {

	/**
	 * Only err.toString() becomes the message. The cause is not chained, and a null err gives
	 * "NULL".
	 */
	public EncodeException(Throwable err) {
		super(err != null ? err.toString() : "NULL"); //$NON-NLS-1$
	}

	public EncodeException(String msg) {
		super(msg);
	}
}
