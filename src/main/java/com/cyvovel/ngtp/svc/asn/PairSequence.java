/*
 * Two mandatory members, a short value and then a three-bit integer, follow the base header with
 * no presence flags. All three methods use that order, so encodedLength is the base length plus
 * both member lengths.
 */
package com.cyvovel.ngtp.svc.asn;

public final class PairSequence extends ExtensibleBase {
  public ShortType shortValue = new ShortType();
  public ThreeBitInteger4 threeBits = new ThreeBitInteger4();

  public final void decodeFrom(final BitStream vBitStream) throws ASNException {
    super.decodeFrom(vBitStream);
    shortValue.decodeFrom(vBitStream);
    threeBits.decodeFrom(vBitStream);
  }

  public final void encodeTo(final BitStream vBitStream) throws ASNException {
    super.encodeTo(vBitStream);
    shortValue.encodeTo(vBitStream);
    threeBits.encodeTo(vBitStream);
  }

  public final long encodedLength() {
    long lLength = super.encodedLength();
    lLength += shortValue.encodedLength();
    lLength += threeBits.encodedLength();
    return lLength;
  }
}
