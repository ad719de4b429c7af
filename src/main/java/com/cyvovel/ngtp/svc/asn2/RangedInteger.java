/*
 * Integer always coded as value minus lowerBound in the width of its range, whatever the
 * constraint code. The methods are final, so every subclass codes the same way. No range check is
 * made here; writeLong rejects any offset that does not fit, such as a negative one. Example: 0..3
 * with value 3 writes 11b.
 */
package com.cyvovel.ngtp.svc.asn2;

public class RangedInteger extends IntegerValue {

    public final AbstractValue createValue() throws Asn1Exception {
        return new RangedInteger();
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public final void encode(BitBuffer buf) throws Asn1Exception {
        buf.writeLong(value - lowerBound, bitsForRange(lowerBound, upperBound));
    }

    public final void decode(BitBuffer buf) throws Asn1Exception {
        value = lowerBound + buf.readLong(bitsForRange(lowerBound, upperBound));
    }

    public final long getLength() {
        return bitsForRange(lowerBound, upperBound);
    }
}
