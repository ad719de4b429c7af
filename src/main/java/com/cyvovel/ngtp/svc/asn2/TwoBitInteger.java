/*
 * RangedInteger configured with range size 2 and values 0 to 1.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class TwoBitInteger extends RangedInteger {

    public TwoBitInteger() {
        setRangeSize(2);
        setRange(0, 1);
    }
}
