package com.cyvovel.ngtp.svc.asn;

/**
 * Size 7 with range 0 to 7, which is eight values.
 */
public final class SevenBitInteger extends BoundedInteger {
   public SevenBitInteger() {
      this.setSize(7);
      this.setRange(0, 7);
   }
}
