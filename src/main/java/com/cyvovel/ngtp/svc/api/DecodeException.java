package com.cyvovel.ngtp.svc.api;

/**
 * The SVC coders' decode failure: the DSPT coder's DecodeException, under the svc.api name that the SVC code imports.
 */
public class DecodeException extends com.cyvovel.ngtp.dspt.api.DecodeException {

	/**
	 * Wraps an underlying failure as the cause.
	 */
	public DecodeException(Throwable err) {
		super(err);
	}

	public DecodeException(String message) {
		super(message);
	}
}
