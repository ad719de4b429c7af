/*
 * Sequence of six always-present PairSequence parts, partA to partF. decodeFrom, encodeTo and
 * encodedLength handle them after the ExtensibleBase part and in the same fixed order.
 * encodedLength adds the base part and the six parts, so it matches encodeTo only while the order
 * and membership stay identical in all three methods. Moving a part in one method alone would
 * misalign every later field in the stream.
 */
package com.cyvovel.ngtp.svc.asn;

public final class SixPartSequence extends ExtensibleBase
{
    public PairSequence  partA = new  PairSequence();
    public PairSequence  partB = new  PairSequence();
    public PairSequence  partC = new  PairSequence();
    public PairSequence  partD = new  PairSequence();
    public PairSequence  partE = new  PairSequence();
    public PairSequence  partF = new  PairSequence();

    @Override
    public final void decodeFrom(BitStream param) throws ASNException
    {
        // The base part is read before partA, the same way encodeTo writes it.
        super.decodeFrom(param);
        partA.decodeFrom(param);
        partB.decodeFrom(param);
        partC.decodeFrom(param);
        partD.decodeFrom(param);
        partE.decodeFrom(param);
        partF.decodeFrom(param);
    }

    @Override
    public final void encodeTo(BitStream param) throws ASNException
    {
        super.encodeTo(param);
        partA.encodeTo(param);
        partB.encodeTo(param);
        partC.encodeTo(param);
        partD.encodeTo(param);
        partE.encodeTo(param);
        partF.encodeTo(param);
    }

    @Override
    public final long encodedLength()
    {
        long result = 0;
        result += super.encodedLength();
        result += partA.encodedLength();
        result += partB.encodedLength();
        result += partC.encodedLength();
        result += partD.encodedLength();
        result += partE.encodedLength();
        result += partF.encodedLength();
        return result;
    }
}
