/*
 * RangedInteger given a range size of 8; no value range is set here.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class OctetValue extends RangedInteger {

    public OctetValue() {
        setRangeSize(8);
    }

}
