package com.cyvovel.ngtp.svc.asn2;

public final class ByteValue extends RangedInteger {

    /**
     * Constructor for Byte which simply sets the bit length to 8, and the lowest
     * and highest value to 0 and 7 respectively.
     */
    public ByteValue() {
        setRangeSize(8);
        // The values 0..7 need bitsForRange(0, 7) = 3 bits.
        setRange(0, 7);
    }
}
