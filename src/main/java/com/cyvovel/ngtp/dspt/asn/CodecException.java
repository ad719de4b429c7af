package com.cyvovel.ngtp.dspt.asn;

/**
 * a generic Exception thrown by the codec
 */
public final class CodecException extends Exception {
	/**
	 * The code is accepted but not kept; only the message is stored.
	 */
	public CodecException(String someMessage, byte code) {
		super(someMessage);
	}
	
	public CodecException(String someMessage) {
		super(someMessage);
	}	
}
