/*
 * Two integers, each limited to 0..255, follow the extensible-base header in a fixed order: first,
 * then second. decodeFrom, encodeTo and encodedLength all walk that same order, so the bit total
 * matches what encodeTo writes.
 */
package com.cyvovel.ngtp.svc.asn;

public final class BytePairSequence extends ExtensibleBase {
  public BoundedInteger2 first = new BoundedInteger2();
  public BoundedInteger2 second = new BoundedInteger2();

  public BytePairSequence() {
    // Both ranges are set here, so they are in place before any encode or decode uses them.
    first.setRange(0L, 255L);
    second.setRange(0L, 255L);
  }

  public final void decodeFrom(final BitStream vBitStream) throws ASNException {
    super.decodeFrom(vBitStream);
    first.decodeFrom(vBitStream);
    second.decodeFrom(vBitStream);
  }

  public final void encodeTo(final BitStream vBitStream) throws ASNException {
    super.encodeTo(vBitStream);
    first.encodeTo(vBitStream);
    second.encodeTo(vBitStream);
  }

  public final long encodedLength() {
    long lLength = super.encodedLength();
    lLength += first.encodedLength();
    lLength += second.encodedLength();
    return lLength;
  }

  public final void setFirst(long lVal) {
    first.setValue(lVal);
  }

  public final void setSecond(long lVal) {
    second.setValue(lVal);
  }
}
