/*
 * An integer type whose constructor applies setSize(4) as its constraint.
 */
package com.cyvovel.ngtp.svc.asn;

public final class Int4Type extends BoundedInteger {
  public Int4Type() {
    setSize(4);
  }
}
