package com.cyvovel.ngtp.svc.asn;

public final class ExtendedSequence extends ExtensibleBase {
   public BooleanValue presence = new BooleanValue();
   public Int4Type first = new Int4Type();
   public Int4Type second = new Int4Type();
   public SixPartSequence extension = new SixPartSequence();

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.presence.decodeFrom(stream);
      this.first.decodeFrom(stream);
      this.second.decodeFrom(stream);
      // A false flag leaves extension untouched, so it may still hold data from an earlier decode.
      if(this.presence.value) {
         this.extension.decodeFrom(stream);
      }

   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.presence.encodeTo(stream);
      this.first.encodeTo(stream);
      this.second.encodeTo(stream);
      if(this.presence.value) {
         this.extension.encodeTo(stream);
      }

   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.presence.encodedLength();
      length += this.first.encodedLength();
      length += this.second.encodedLength();
      if(this.presence.value) {
         length += this.extension.encodedLength();
      }

      return length;
   }
}
