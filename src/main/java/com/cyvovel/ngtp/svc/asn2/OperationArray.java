/*
 * Array type whose element factory returns a new OperationData for each element.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class OperationArray extends ArrayType {

    public AbstractValue createValue() throws Asn1Exception {
        return new OperationData();
    }
}
