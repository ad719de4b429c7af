/*
 * Bounded integer fixed at construction to size 8 and range 0..7.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ByteRangeInteger extends BoundedInteger
{
    public ByteRangeInteger()
    {
        setSize(8);
        setRange(0, 7);
    }
}
