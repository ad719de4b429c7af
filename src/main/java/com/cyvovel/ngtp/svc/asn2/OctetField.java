package com.cyvovel.ngtp.svc.asn2;

/**
 * Integer in the range 0..7 with a size of 8.
 *
 */
public final class OctetField extends RangedInteger {

    /**
     * Creates a new [OctetField] object.
     */
    public OctetField(){
        // The range size 8 is set first, then the value range 0..7.
        setRangeSize(8);
        setRange(0, 7);
    }
}
