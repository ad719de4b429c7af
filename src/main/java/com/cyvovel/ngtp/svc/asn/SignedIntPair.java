package com.cyvovel.ngtp.svc.asn;

public final class SignedIntPair extends ExtensibleBase {
   public BoundedInteger2 first = new BoundedInteger2();
   public BoundedInteger2 second = new BoundedInteger2();

   public SignedIntPair() {
      // Both ranges are set at construction, before any encode or decode reads them.
      this.first.setRange(-2147483648L, 2147483647L);
      this.second.setRange(-2147483648L, 2147483647L);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.first.decodeFrom(stream);
      this.second.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.first.encodeTo(stream);
      this.second.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.first.encodedLength();
      length += this.second.encodedLength();
      return length;
   }

   public void setFirst(long value) {
      this.first.setValue(value);
   }

   public void setSecond(long value) {
      this.second.setValue(value);
   }
}
