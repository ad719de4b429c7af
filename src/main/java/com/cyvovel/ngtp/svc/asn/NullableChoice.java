package com.cyvovel.ngtp.svc.asn;

/**
 * A sequence whose new elements come from newValue as NumberType.
 */
public final class NullableChoice extends SequenceOf {
   public final AbstractValue newValue() throws ASNException {
      return new NumberType();
   }
}
