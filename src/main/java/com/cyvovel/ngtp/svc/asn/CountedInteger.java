package com.cyvovel.ngtp.svc.asn;

public final class CountedInteger extends ExtensibleBase {
   public BoundedInteger2 value = new BoundedInteger2();

   public CountedInteger() {
      // The range is set at construction, before any encode or decode uses it.
      this.value.setRange(0, 2147483647);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.value.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.value.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.value.encodedLength();
      return length;
   }

   public void setValue(long value) {
      this.value.setValue(value);
   }
}
