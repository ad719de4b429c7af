package com.cyvovel.ngtp.svc.asn2;

/**
 * Integer in the range 0..31 with a size of 32.
 *
 */
public final class BitField32 extends RangedInteger {

    /**
     * Creates a new [BitField32] object.
     */
    public BitField32(){
        setRangeSize(32);
        // The range 0..31 holds 32 values.
        setRange(0, 31);
    }
}
