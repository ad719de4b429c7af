package com.cyvovel.ngtp.svc.asn;

public final class OptionalExtensionSequence extends ExtensibleBase {
   public BooleanValue presence = new BooleanValue();
   public PrintableString count = new PrintableString();
   public Int9Type options = new Int9Type();
   public StringType extension = new StringType();

   public OptionalExtensionSequence() {
      this.count.setRange(1, 256);
      this.extension.setRange(0, 131071);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.presence.decodeFrom(stream);
      this.count.decodeFrom(stream);
      this.options.decodeFrom(stream);
      // With presence false, the extension is skipped and keeps its earlier contents after
      // decoding.
      if(this.presence.value) {
         this.extension.decodeFrom(stream);
      }

   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.presence.encodeTo(stream);
      this.count.encodeTo(stream);
      this.options.encodeTo(stream);
      if(this.presence.value) {
         this.extension.encodeTo(stream);
      }

   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.presence.encodedLength();
      length += this.count.encodedLength();
      length += this.options.encodedLength();
      if(this.presence.value) {
         length += this.extension.encodedLength();
      }

      return length;
   }

   public void setExtensionPresent(boolean value) {
      this.presence.value = value;
   }
}
