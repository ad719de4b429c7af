/*
 * Ten mandatory Int4Type values follow the base header in declaration order, with no presence
 * flags, so every member is present on every encode and decode. decodeFrom, encodeTo and
 * encodedLength walk the same ten members in the same order. Adding or moving a member means
 * changing all three together, or the length sum and a peer's reading drift apart.
 */
package com.cyvovel.ngtp.svc.asn;

public final class TenIntegerSequence extends ExtensibleBase {
  public Int4Type first = new Int4Type();
  public Int4Type second = new Int4Type();
  public Int4Type third = new Int4Type();
  public Int4Type fourth = new Int4Type();
  public Int4Type fifth = new Int4Type();
  public Int4Type sixth = new Int4Type();
  public Int4Type seventh = new Int4Type();
  public Int4Type eighth = new Int4Type();
  public Int4Type ninth = new Int4Type();
  public Int4Type tenth = new Int4Type();

  /**
   * Members are read strictly from first to tenth; the stream carries no tags, so position alone
   * identifies each value.
   */
  public final void decodeFrom(final BitStream vBitStream) throws ASNException {
    super.decodeFrom(vBitStream);
    first.decodeFrom(vBitStream);
    second.decodeFrom(vBitStream);
    third.decodeFrom(vBitStream);
    fourth.decodeFrom(vBitStream);
    fifth.decodeFrom(vBitStream);
    sixth.decodeFrom(vBitStream);
    seventh.decodeFrom(vBitStream);
    eighth.decodeFrom(vBitStream);
    ninth.decodeFrom(vBitStream);
    tenth.decodeFrom(vBitStream);
  }

  public final void encodeTo(final BitStream vBitStream) throws ASNException {
    super.encodeTo(vBitStream);
    first.encodeTo(vBitStream);
    second.encodeTo(vBitStream);
    third.encodeTo(vBitStream);
    fourth.encodeTo(vBitStream);
    fifth.encodeTo(vBitStream);
    sixth.encodeTo(vBitStream);
    seventh.encodeTo(vBitStream);
    eighth.encodeTo(vBitStream);
    ninth.encodeTo(vBitStream);
    tenth.encodeTo(vBitStream);
  }

  /**
   * The sum is the base header plus the ten member lengths, with no conditional parts.
   */
  public final long encodedLength() {
    long lLength = super.encodedLength();
    lLength += first.encodedLength();
    lLength += second.encodedLength();
    lLength += third.encodedLength();
    lLength += fourth.encodedLength();
    lLength += fifth.encodedLength();
    lLength += sixth.encodedLength();
    lLength += seventh.encodedLength();
    lLength += eighth.encodedLength();
    lLength += ninth.encodedLength();
    lLength += tenth.encodedLength();
    return lLength;
  }
}
