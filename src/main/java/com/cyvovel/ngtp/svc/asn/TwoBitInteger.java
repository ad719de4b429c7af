package com.cyvovel.ngtp.svc.asn;

/**
 * The range 0 to 3 gives four values, matching size 4.
 */
public final class TwoBitInteger extends BoundedInteger {
   public TwoBitInteger() {
      this.setSize(4);
      this.setRange(0, 3);
   }
}
