package com.cyvovel.ngtp.svc.asn;

/**
 * Integer in the range 0..7 with a size of 8.
 *
 */
public final class BitFieldWide extends BoundedInteger {

    /**
     * Creates a new [BitFieldWide] object.
     */
    public BitFieldWide(){
        // Same range as BitFieldNarrow, but with a size of 8 instead of 3.
        setSize(8);
        setRange(0, 7);
    }
}
