package com.cyvovel.ngtp.svc.asn;

/**
 * Holds one value from 0 to 511, which is 512 values.
 */
public final class NineBitField extends ExtensibleBase {
   private BoundedLongField value = new BoundedLongField();

   public NineBitField() {
      this.value.setRange(0L, 511L);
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
}
