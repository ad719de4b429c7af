/*
 * Ranged integer whose constructor sets range size 8 and range 0..7.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SevenBitRangedInteger extends RangedInteger {

    public SevenBitRangedInteger() {
        super();
        this.setRangeSize(8);
        this.setRange(0, 7);
    }
}
