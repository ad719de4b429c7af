package com.cyvovel.ngtp.svc.asn;

/**
 * The range 0 to 31 holds 32 values, matching the size.
 */
public final class FiveBitInteger extends BoundedInteger {
   public FiveBitInteger() {
      this.setSize(32);
      this.setRange(0, 31);
   }
}
