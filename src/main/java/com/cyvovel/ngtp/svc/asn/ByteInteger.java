/*
 * A BoundedInteger preset with size 13 and range 0 to 255.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ByteInteger extends BoundedInteger {
    public ByteInteger() {
        setSize(13);
        setRange(0, 255);
    }
}
