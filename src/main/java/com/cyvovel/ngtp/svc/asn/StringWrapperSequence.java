/*
 * A single StringType follows the base header, given a 0..131071 range at construction. All three
 * methods pass straight through to it after the base.
 */
package com.cyvovel.ngtp.svc.asn;

public final class StringWrapperSequence extends ExtensibleBase {
  public StringType stringValue = new StringType();

  public StringWrapperSequence() {
    // The range is set once here, before the string is encoded or decoded.
    stringValue.setRange(0L, 131071L);
  }

  public final void decodeFrom(final BitStream vBitStream) throws ASNException {
    super.decodeFrom(vBitStream);
    stringValue.decodeFrom(vBitStream);
  }

  public final void encodeTo(final BitStream vBitStream) throws ASNException {
    super.encodeTo(vBitStream);
    stringValue.encodeTo(vBitStream);
  }

  public final long encodedLength() {
    long lLength = super.encodedLength();
    lLength += stringValue.encodedLength();
    return lLength;
  }
}
