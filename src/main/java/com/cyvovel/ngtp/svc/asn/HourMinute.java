package com.cyvovel.ngtp.svc.asn;

public final class HourMinute extends ExtensibleBase {
   public BoundedInteger2 hours = new BoundedInteger2();
   public BoundedInteger2 minutes = new BoundedInteger2();

   public HourMinute() {
      this.hours.setRange(0, 23);
      this.minutes.setRange(0, 59);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      // hours must be read before minutes to match encodeTo.
      this.hours.decodeFrom(stream);
      this.minutes.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.hours.encodeTo(stream);
      this.minutes.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.hours.encodedLength();
      length += this.minutes.encodedLength();
      return length;
   }
}
