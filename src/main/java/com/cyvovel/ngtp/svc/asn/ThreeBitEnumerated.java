/*
 * A BoundedInteger preset with size 7 and range 0 to 7.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ThreeBitEnumerated extends BoundedInteger {
    public ThreeBitEnumerated() {
        setSize(7);
        setRange(0, 7);
    }
}
