/*
 * Ranged integer preset with range size 7 and bounds 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ChoiceOption7 extends RangedInteger {
    public ChoiceOption7() {
        setRangeSize(7);
        setRange(0L, 7L);
    }
}
