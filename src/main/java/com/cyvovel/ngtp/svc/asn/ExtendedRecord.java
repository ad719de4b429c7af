package com.cyvovel.ngtp.svc.asn;

public final class ExtendedRecord extends ExtensibleBase {
   public BooleanValue header = new BooleanValue();
   public OptionalExtensionSequence body = new OptionalExtensionSequence();
   public BooleanValue first = new BooleanValue();
   public BooleanValue second = new BooleanValue();
   public BoundedInteger2 first10 = new BoundedInteger2();
   public BoundedInteger2 second10 = new BoundedInteger2();
   public BoundedInteger2 third10 = new BoundedInteger2();
   public BoundedInteger2 fourth10 = new BoundedInteger2();
   public SixTaggedType extension = new SixTaggedType();

   public ExtendedRecord() {
      this.first10.setRange(0, 1023);
      this.second10.setRange(0, 1023);
      // third10 alone allows -1 and reaches up to 65534; the other three use 0..1023.
      this.third10.setRange(-1, 65534);
      this.fourth10.setRange(0, 1023);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.header.decodeFrom(stream);
      this.body.decodeFrom(stream);
      this.first.decodeFrom(stream);
      this.second.decodeFrom(stream);
      this.first10.decodeFrom(stream);
      this.second10.decodeFrom(stream);
      this.third10.decodeFrom(stream);
      this.fourth10.decodeFrom(stream);
      // When header is false, extension is neither read nor written and keeps its previous
      // contents after decoding.
      if(this.header.value) {
         this.extension.decodeFrom(stream);
      }

   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.header.encodeTo(stream);
      this.body.encodeTo(stream);
      this.first.encodeTo(stream);
      this.second.encodeTo(stream);
      this.first10.encodeTo(stream);
      this.second10.encodeTo(stream);
      this.third10.encodeTo(stream);
      this.fourth10.encodeTo(stream);
      if(this.header.value) {
         this.extension.encodeTo(stream);
      }

   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.header.encodedLength();
      // The nested body reports its own length, which already includes or omits its optional
      // extension.
      length += this.body.encodedLength();
      length += this.first.encodedLength();
      length += this.second.encodedLength();
      length += this.first10.encodedLength();
      length += this.second10.encodedLength();
      length += this.third10.encodedLength();
      length += this.fourth10.encodedLength();
      if(this.header.value) {
         length += this.extension.encodedLength();
      }

      return length;
   }
}
