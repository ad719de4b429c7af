/*
 * Sequence-of whose newValue makes every element a FiveBitInteger, for both setSize and
 * decodeFrom.
 */
package com.cyvovel.ngtp.svc.asn;

public final class SequenceOfType extends SequenceOf
{
    @Override
    public final AbstractValue newValue() throws ASNException
    {
        return new FiveBitInteger();
    }
}
