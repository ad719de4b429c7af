/*
 * A BoundedInteger preset with size 2 and range 0 to 1.
 */
package com.cyvovel.ngtp.svc.asn;

public final class TwoStateInteger extends BoundedInteger {
    public TwoStateInteger() {
        setSize(2);
        setRange(0, 1);
    }
}
