/*
 * Bounded integer whose constructor calls setUpperBound(5) and then setRange(0, 7).
 */
package com.cyvovel.ngtp.svc.asn3;

public final class BitFieldInteger extends BoundedInteger {

	public BitFieldInteger()
	{
		setUpperBound(5);
		setRange(0,7);
	}
}
