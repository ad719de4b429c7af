/*
 * A BoundedInteger preset with size 8 and range 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ZeroToSevenIndex extends BoundedInteger {
    public ZeroToSevenIndex() {
        setSize(8);
        setRange(0, 7);
    }
}
