package com.cyvovel.ngtp.svc.asn2;

/**
 * Integer in the range 0..7 with a size of 8.
 *
 */
public final class ByteField extends RangedInteger {

    /**
     * Creates a new [ByteField] object.
     */
    public ByteField(){
        setRangeSize(8);
        // The values 0..7 need bitsForRange(0, 7) = 3 bits.
        setRange(0, 7);
    }
}
