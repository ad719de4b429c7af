/*
 * A span limited to 0..31536000 is followed by a counted integer. Both are mandatory and always
 * come in that order after the base header.
 */
package com.cyvovel.ngtp.svc.asn;

public final class TimeSpanSequence extends ExtensibleBase {
  /**
   * span and offset are private and have no setters here, so their values come from decodeFrom.
   */
  private BoundedInteger2 span = new BoundedInteger2();
  private CountedInteger offset = new CountedInteger();

  public TimeSpanSequence() {
    span.setRange(0L, 31536000L);
  }

  public final void decodeFrom(final BitStream vBitStream) throws ASNException {
    super.decodeFrom(vBitStream);
    span.decodeFrom(vBitStream);
    offset.decodeFrom(vBitStream);
  }

  public final void encodeTo(final BitStream vBitStream) throws ASNException {
    super.encodeTo(vBitStream);
    span.encodeTo(vBitStream);
    offset.encodeTo(vBitStream);
  }

  public final long encodedLength() {
    long lLength = super.encodedLength();
    lLength += span.encodedLength();
    lLength += offset.encodedLength();
    return lLength;
  }
}
