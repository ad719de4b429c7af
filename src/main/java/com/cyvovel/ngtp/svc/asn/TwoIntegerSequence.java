/*
 * Sequence of two public BoundedInteger2 fields limited to 0..101, coded after the ExtensibleBase
 * part as first and then second. Callers set them directly, and a value outside 0..101 makes
 * encodeTo throw.
 */
package com.cyvovel.ngtp.svc.asn;

public final class TwoIntegerSequence extends ExtensibleBase
{
    public BoundedInteger2 	first = new BoundedInteger2();
    public BoundedInteger2 	second = new BoundedInteger2();

    public TwoIntegerSequence()
    {
        // The ranges are set here, before any coding, because they fix each field's offset and
        // width.
        first.setRange(0, 101);
        second.setRange(0, 101);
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
