package com.cyvovel.ngtp.svc.asn;

/**
 * Writes and reads nothing; newValue is final and always returns this base type.
 */
public class ExtensibleBase extends AbstractValue {
   public final AbstractValue newValue() throws ASNException {
      return new ExtensibleBase();
   }

   public void encodeTo(BitStream stream) throws ASNException {
   }

   public void decodeFrom(BitStream stream) throws ASNException {
   }

   public long encodedLength() {
      return 0L;
   }
}
