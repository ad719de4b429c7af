package com.cyvovel.ngtp.svc.asn;

/**
 * Sets only size 3; no range is set here.
 */
public final class ThreeBitInteger6 extends BoundedInteger {
   public ThreeBitInteger6() {
      this.setSize(3);
   }
}
