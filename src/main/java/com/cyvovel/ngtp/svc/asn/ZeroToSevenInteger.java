/*
 * A BoundedInteger preset with size 8 and range 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ZeroToSevenInteger extends BoundedInteger {
    public ZeroToSevenInteger() {
        setSize(8);
        setRange(0, 7);
    }
}
