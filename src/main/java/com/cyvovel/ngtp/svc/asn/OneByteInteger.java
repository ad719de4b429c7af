package com.cyvovel.ngtp.svc.asn;

/**
 * Sets only size 8; no range is set here.
 */
public final class OneByteInteger extends BoundedInteger {
   public OneByteInteger() {
      this.setSize(8);
   }
}
