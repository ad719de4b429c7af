/*
 * RangedInteger configured with range size 7 and values 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SevenBitValue extends RangedInteger {

    public SevenBitValue() {
        setRangeSize(7);
        setRange(0,7);
    }

}
