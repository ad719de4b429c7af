package com.cyvovel.ngtp.svc.asn;

/**
 * Integer in the range 0..7 (a door position), the first element of a [PairSequence].
 */
public final class ShortType extends BoundedInteger {
    /**
     * Size 8 covers exactly the eight values 0..7.
     */
    public ShortType() {
        setSize(8);
        setRange(0, 7);
    }
}
