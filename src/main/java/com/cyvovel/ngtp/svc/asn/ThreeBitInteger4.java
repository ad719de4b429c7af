package com.cyvovel.ngtp.svc.asn;

/**
 * Size 5 with range 0 to 7, which is eight values.
 */
public final class ThreeBitInteger4 extends BoundedInteger {
   public ThreeBitInteger4() {
      this.setSize(5);
      this.setRange(0, 7);
   }
}
