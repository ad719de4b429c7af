/*
 * A bounded integer whose upper bound is set to six on construction.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class SequenceType
        extends BoundedInteger
{
    /** Default constructor. */
    public SequenceType()
    {
        setUpperBound(6);
    }
}
