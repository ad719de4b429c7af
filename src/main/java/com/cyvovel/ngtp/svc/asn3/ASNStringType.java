/*
 * Base for string types: it holds a String value that starts null and sets range kind 4, the
 * length-determinant case.
 */
package com.cyvovel.ngtp.svc.asn3;

public abstract class ASNStringType extends RangedInteger {

    protected ASNStringType() {
        super();
        this.value = null;
        // unconstrained: length is written as a length determinant
        this.rangeKind = 4;
    }

    public void setString(final String newValue) {
        this.value = newValue;
    }

    public String getString() {
        return this.value;
    }

    protected String value;
}
