/*
 * A BoundedInteger with size 4 set and no range set here.
 */
package com.cyvovel.ngtp.svc.asn;

public final class FourBitInteger extends BoundedInteger {
    public FourBitInteger() {
        setSize(4);
    }
}
