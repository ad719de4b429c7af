package com.cyvovel.ngtp.dspt.api;

/**
 * Thrown to indicate that the signature in a message could not be verified.
 */
public class InvalidSignatureException extends Exception {

	/**
	 * Carries only a message; no cause is attached.
	 */
	public InvalidSignatureException(String message) {
		super(message);
	}
}
