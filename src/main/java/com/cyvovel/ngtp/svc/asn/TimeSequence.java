package com.cyvovel.ngtp.svc.asn;

public final class TimeSequence extends ExtensibleBase {
   public ExtendedTimeField first = new ExtendedTimeField();
   public ExtendedTimeField second = new ExtendedTimeField();
   public ExtendedTimeField third = new ExtendedTimeField();
   public ExtendedTimeField fourth = new ExtendedTimeField();

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.first.decodeFrom(stream);
      this.second.decodeFrom(stream);
      this.third.decodeFrom(stream);
      this.fourth.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      // The four parts carry no tags and are found only by position, so this order must match
      // decodeFrom.
      this.first.encodeTo(stream);
      this.second.encodeTo(stream);
      this.third.encodeTo(stream);
      this.fourth.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.first.encodedLength();
      length += this.second.encodedLength();
      length += this.third.encodedLength();
      length += this.fourth.encodedLength();
      return length;
   }
}
