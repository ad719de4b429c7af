/*
 * Integer 0..3 coded in 2 bits, since bitCount(4) = 2.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class FourValueRange extends RangedInteger {

    public FourValueRange() {
		setRangeSize(4);
	}
}
