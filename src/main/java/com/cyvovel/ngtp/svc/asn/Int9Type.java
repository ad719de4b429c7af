/*
 * An integer type whose constructor calls setSize(9) and then setRange(0, 31).
 */
package com.cyvovel.ngtp.svc.asn;

public final class Int9Type extends BoundedInteger {
  public Int9Type() {
    setSize(9);
    setRange(0L, 31L);
  }
}
