/*
 * Integer 0..7 coded in 3 bits, since bitsForRange(0, 7) = bitCount(8) = 3.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class EightValueRangeByte extends RangedInteger {

    public EightValueRangeByte() {
        setRangeSize(8);
        setRange(0L, 7L);
    }
}
