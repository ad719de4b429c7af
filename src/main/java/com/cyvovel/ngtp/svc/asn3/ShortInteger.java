/*
 * Bounded integer whose constructor only calls setUpperBound(2).
 */
package com.cyvovel.ngtp.svc.asn3;

public final class ShortInteger extends BoundedInteger {
	public ShortInteger ()
	{
		setUpperBound(2);
	}

}
