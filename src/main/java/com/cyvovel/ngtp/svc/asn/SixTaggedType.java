/*
 * A BoundedInteger with size 6 set and no range set here.
 */
package com.cyvovel.ngtp.svc.asn;

public final class SixTaggedType extends BoundedInteger {
    public SixTaggedType() {
        setSize(6);
    }
}
