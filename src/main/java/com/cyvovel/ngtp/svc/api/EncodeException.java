package com.cyvovel.ngtp.svc.api;

/**
 * The SVC coders' encode failure: the DSPT coder's EncodeException, under the svc.api name that the SVC code imports.
 */
public class EncodeException extends com.cyvovel.ngtp.dspt.api.EncodeException {

	/**
	 * Wraps an underlying failure as the cause.
	 */
	public EncodeException(Throwable err) {
		super(err);
	}

	public EncodeException(String message) {
		super(message);
	}
}
