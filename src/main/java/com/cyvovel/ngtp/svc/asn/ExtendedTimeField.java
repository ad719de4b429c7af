package com.cyvovel.ngtp.svc.asn;

public final class ExtendedTimeField extends ExtensibleBase {
   public ZeroToSevenInteger fraction = new ZeroToSevenInteger();
   public BoundedInteger2 seconds = new BoundedInteger2();

   public ExtendedTimeField() {
      this.seconds.setRange(0, 32767);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      // fraction must stay before seconds in both directions, because fields are found only by
      // position.
      this.fraction.decodeFrom(stream);
      this.seconds.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.fraction.encodeTo(stream);
      this.seconds.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.fraction.encodedLength();
      length += this.seconds.encodedLength();
      return length;
   }
}
