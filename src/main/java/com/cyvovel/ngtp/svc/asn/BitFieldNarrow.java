package com.cyvovel.ngtp.svc.asn;

/**
 * Integer in the range 0..7 with a size of 3.
 *
 */
public final class BitFieldNarrow extends BoundedInteger {

    /**
     * Creates a new [BitFieldNarrow] object.
     */
    public BitFieldNarrow(){
        // Size 3 matches the range: 0..7 has eight values, and 2^3 = 8.
        setSize(3);
        setRange(0, 7);
    }
}
