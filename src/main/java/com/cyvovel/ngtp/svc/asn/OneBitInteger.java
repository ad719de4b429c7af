package com.cyvovel.ngtp.svc.asn;

/**
 * Sets only size 2; the range stays at the BoundedInteger default.
 */
public final class OneBitInteger extends BoundedInteger {
   public OneBitInteger() {
      this.setSize(2);
   }
}
