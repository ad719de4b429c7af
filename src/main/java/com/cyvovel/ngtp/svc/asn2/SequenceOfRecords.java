/*
 * Array whose decode and setSize fill each slot with a new CompositeData.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SequenceOfRecords extends ArrayType {

    public final AbstractValue createValue() throws Asn1Exception {
        return new CompositeData();
    }

}
