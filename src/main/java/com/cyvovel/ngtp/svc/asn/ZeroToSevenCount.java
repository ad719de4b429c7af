/*
 * A BoundedInteger preset with size 8 and range 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ZeroToSevenCount extends BoundedInteger {
    public ZeroToSevenCount() {
        setSize(8);
        setRange(0, 7);
    }
}
