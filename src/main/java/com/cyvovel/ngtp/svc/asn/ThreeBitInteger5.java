package com.cyvovel.ngtp.svc.asn;

/**
 * Size 8 with range 0 to 7, which is eight values.
 */
public final class ThreeBitInteger5 extends BoundedInteger {
   public ThreeBitInteger5() {
      this.setSize(8);
      this.setRange(0, 7);
   }
}
