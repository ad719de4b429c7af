package com.cyvovel.ngtp.svc.asn;

public final class EightBitFieldSet extends ExtensibleBase {
   private TwoBitInteger f1 = new TwoBitInteger();
   private TwoBitInteger f2 = new TwoBitInteger();
   private TwoBitInteger f3 = new TwoBitInteger();
   private TwoBitInteger f4 = new TwoBitInteger();
   private TwoBitInteger f5 = new TwoBitInteger();
   private TwoBitInteger f6 = new TwoBitInteger();
   private TwoBitInteger f7 = new TwoBitInteger();
   private TwoBitInteger f8 = new TwoBitInteger();

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.f1.decodeFrom(stream);
      this.f2.decodeFrom(stream);
      this.f3.decodeFrom(stream);
      this.f4.decodeFrom(stream);
      this.f5.decodeFrom(stream);
      this.f6.decodeFrom(stream);
      this.f7.decodeFrom(stream);
      this.f8.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      // The order f1..f8 must match decodeFrom, since no field carries a tag and each is found
      // only by position.
      this.f1.encodeTo(stream);
      this.f2.encodeTo(stream);
      this.f3.encodeTo(stream);
      this.f4.encodeTo(stream);
      this.f5.encodeTo(stream);
      this.f6.encodeTo(stream);
      this.f7.encodeTo(stream);
      this.f8.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      // Each TwoBitInteger adds its fixed bitsForRange width whatever its value, so the total does
      // not vary with the contents.
      length += this.f1.encodedLength();
      length += this.f2.encodedLength();
      length += this.f3.encodedLength();
      length += this.f4.encodedLength();
      length += this.f5.encodedLength();
      length += this.f6.encodedLength();
      length += this.f7.encodedLength();
      length += this.f8.encodedLength();
      return length;
   }
}
