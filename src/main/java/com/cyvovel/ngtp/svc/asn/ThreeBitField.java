package com.cyvovel.ngtp.svc.asn;

/**
 * Size 4 with range 0 to 7, which is eight values.
 */
public final class ThreeBitField extends BoundedInteger {
   public ThreeBitField() {
      this.setSize(4);
      this.setRange(0, 7);
   }
}
