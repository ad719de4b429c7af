/*
 * Ranged integer preset with range size 8 and bounds 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ChoiceOption8 extends RangedInteger {
    public ChoiceOption8() {
        setRangeSize(8);
        setRange(0L, 7L);
    }
}
