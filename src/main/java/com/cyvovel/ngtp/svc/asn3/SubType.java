/*
 * Array of PositionedSequence elements with its range set to 1..4. getItem casts the element at an
 * index, which must be below the current count.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class SubType extends ASNTypeFactory {

    public SubType() {
        super();
        this.setRange(1, 4);
    }

    public Asn1Type newInstance() throws CodecException {
        return new PositionedSequence();
    }

    public PositionedSequence getItem(final int index) {
        return (PositionedSequence) this.elements[index];
    }
}
