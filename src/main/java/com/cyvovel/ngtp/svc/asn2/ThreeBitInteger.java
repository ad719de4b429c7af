/*
 * RangedInteger configured with range size 8 and values 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ThreeBitInteger extends RangedInteger {

    public ThreeBitInteger() {
        setRangeSize(8);
        setRange(0,7);
    }
}
