/*
 * Array whose decode and setSize fill each slot with a new BitField32.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SequenceOfAlternates extends ArrayType {

    public final AbstractValue createValue() throws Asn1Exception {
        return new BitField32();
    }

}
