/*
 * Integer 0..7 coded in 3 bits; setRange leaves the same 0..7 bounds that setRangeSize(8) set.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class EightValueRange extends RangedInteger {
    public EightValueRange() {
        setRangeSize(8);
        setRange(0L, 7L);
    }
}
