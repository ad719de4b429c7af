package com.cyvovel.ngtp.svc.asn;

public final class CountedTime extends ExtensibleBase {
   public PrintableString counter = new PrintableString();
   public FourBitInteger time = new FourBitInteger();

   public CountedTime() {
      this.counter.setRange(0, 27);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.counter.decodeFrom(stream);
      this.time.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      // counter must come before time on both sides, because fields are found only by position.
      this.counter.encodeTo(stream);
      this.time.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.counter.encodedLength();
      length += this.time.encodedLength();
      return length;
   }

   public void setTime(long value) {
      this.time.setValue(value);
   }
}
