package com.cyvovel.ngtp.svc.asn;

public final class BitfieldWithExtension extends ExtensibleBase {
   private PrintableString flags = new PrintableString();
   private GenericParameterChoice tail = new GenericParameterChoice();

   public BitfieldWithExtension() {
      this.flags.setRange(0, 63);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.flags.decodeFrom(stream);
      this.tail.decodeFrom(stream);
   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      // tail follows flags in both directions, since only position marks where each field starts.
      this.flags.encodeTo(stream);
      this.tail.encodeTo(stream);
   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.flags.encodedLength();
      length += this.tail.encodedLength();
      return length;
   }
}
