/*
 * Bounded integer whose constructor only calls setUpperBound(3).
 */
package com.cyvovel.ngtp.svc.asn3;

public final class TinyInteger extends BoundedInteger {
	public TinyInteger()
	{
		setUpperBound(3);
	}
}
