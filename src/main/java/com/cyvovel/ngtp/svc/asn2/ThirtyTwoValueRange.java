/*
 * setRange replaces the 0..8 set by setRangeSize(9), giving 0..31 in bitCount(32) = 5 bits.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ThirtyTwoValueRange extends RangedInteger {
    public ThirtyTwoValueRange() {
        setRangeSize(9);
        setRange(0L, 31L);
    }
}
