/*
 * setRangeSize(4) would give 0..3, but setRange widens it to 0..7, so 3 bits are coded.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class EightValueRangeAlt extends RangedInteger {
    public EightValueRangeAlt() {
		setRangeSize(4);
		setRange(0L, 7L);
	}
}
