/*
 * Integer 0..5 coded in 3 bits, since bitCount(6) = 3.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SixValueRange extends RangedInteger {
	public SixValueRange() {
		setRangeSize(6);
	}
}
