/*
 * Sequence of two BoundedInteger2 values, each limited to 0..127 by the constructor, coded after
 * the ExtensibleBase part as first and then second. Both fields are private and this class has no
 * accessors, so their values come only from decodeFrom, and encodeTo throws if either is out of
 * range.
 */
package com.cyvovel.ngtp.svc.asn;

public final class TwoFieldSequence extends ExtensibleBase
{
	private BoundedInteger2 first;
	private BoundedInteger2 second;
	
    public TwoFieldSequence()
    {
    	first = new BoundedInteger2();
    	second = new BoundedInteger2();
    	
        first.setRange(0, 127);
        second.setRange(0, 127);
    }

    @Override
    public final void decodeFrom(BitStream param) throws ASNException
    {
        super.decodeFrom(param);
        first.decodeFrom(param);
        second.decodeFrom(param);
    }

    @Override
    public final void encodeTo(BitStream param) throws ASNException
    {
        super.encodeTo(param);
        first.encodeTo(param);
        second.encodeTo(param);
    }

    @Override
    public final long encodedLength()
    {
        long result = super.encodedLength();
        result += first.encodedLength();
        result += second.encodedLength();
        return result;
    }
}
