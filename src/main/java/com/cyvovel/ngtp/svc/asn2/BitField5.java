package com.cyvovel.ngtp.svc.asn2;

/**
 * Integer in the range 0..7 with a size of 5.
 *
 */
public final class BitField5 extends RangedInteger {

    /**
     * Creates a new [BitField5] object.
     */
    public BitField5(){
        setRangeSize(5);
        // The values 0..7 need bitsForRange(0, 7) = 3 bits.
        setRange(0, 7);
    }
}
