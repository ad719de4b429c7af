/*
 * Ranged integer preset with range size 2.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SimpleChoice extends RangedInteger {
    public SimpleChoice() {
        setRangeSize(2);
    }
}
