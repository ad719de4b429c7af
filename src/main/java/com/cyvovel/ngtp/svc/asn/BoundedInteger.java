package com.cyvovel.ngtp.svc.asn;

public class BoundedInteger extends BoundedInteger2 {
   public final AbstractValue newValue() throws ASNException {
      return new BoundedInteger();
   }

   public final long getValue() {
      return this.value;
   }

   public final void setValue(long value) {
      this.value = value;
   }

   public final void encodeTo(BitStream stream) throws ASNException {
      // Example: range 10..20 and value 13 writes 3; decodeFrom reads 3 and adds 10 back.
      stream.writeLong(this.value - this.minValue, bitsForRange(this.minValue, this.maxValue));
   }

   public final void decodeFrom(BitStream stream) throws ASNException {
      this.value = this.minValue + stream.readUnsigned(bitsForRange(this.minValue, this.maxValue));
   }

   public final long encodedLength() {
      return bitsForRange(this.minValue, this.maxValue);
   }
}
