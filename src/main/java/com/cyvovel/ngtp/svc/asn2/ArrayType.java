/*
 * Encodes and decodes a sequence of values whose element count is stored in the inherited integer
 * value through setValue. With bounded size (constraint 2), the count minus lowerBound is written
 * before the elements. With fixed size (constraint 1), decode assumes upperBound + 1 elements.
 * Otherwise decode takes the count from owner. New elements come from createValue, which
 * subclasses can override. elements must be filled (by setSize, decode or direct assignment)
 * before encode or getLength run, since both walk it.
 */
package com.cyvovel.ngtp.svc.asn2;

public class ArrayType extends IntegerValue {

    private IntegerValue owner = null;
    public AbstractValue[] elements;

    public ArrayType() {
        super();
    }

    public final void encode(BitBuffer out) throws Asn1Exception {
        // constraint 2: size with bounds, 1: fixed size
        if (constraint == 2) {
            if (elements.length < lowerBound || elements.length > upperBound) {
                throw new Asn1Exception("Array size breaks constraints low: " + lowerBound + " high: " +
                        upperBound + " actual size: " + elements.length, (byte) 0);
            }
            // Only the offset from lowerBound is sent: with bounds 2..5 and 4 elements, the value
            // 2 goes out in bitsForRange(2, 5) bits.
            out.writeLong(elements.length - lowerBound, bitsForRange(lowerBound, upperBound));
        }
        for (int i = 0; i < elements.length; i++) {
            AbstractValue val = elements[i];
            val.encode(out);
        }
    }

    public final void decode(BitBuffer in) throws Asn1Exception {
        long size;
        if (constraint == 2) {
            size = lowerBound + in.readLong(bitsForRange(lowerBound, upperBound));
        }
        else if (constraint == 1) {
            // Fixed arrays carry no count on the wire, and their size is upperBound + 1, the same
            // rule setSize enforces.
            size = upperBound + 1;
        }
        else {
            // Outside both constraints the count is read from owner's current value.
            size = owner.getValue();
        }
        super.setValue(size);
        elements = new AbstractValue[(int)getValue()];
        for (int i = 0; i < (int)getValue(); i++) {
            AbstractValue val = createValue();
            val.decode(in);
            elements[i] = val;
        }
    }

    public final long getLength() {
        long l = 0;
        if (constraint == 2) {
            // Only bounded arrays carry a count prefix, so only they add its bits.
            l += bitsForRange(lowerBound, upperBound);
        }
        for (int i = 0; i < elements.length; i++) {
            AbstractValue val = elements[i];
            l += val.encodedLength();
        }
        return l;
    }

    /**
     * Create an element for this array
     * @throws Asn1Exception
     */
    public AbstractValue createValue() throws Asn1Exception {
        return new ArrayType();
    }

    public final void setSize(long size) throws Asn1Exception {
        // A fixed-size array accepts only upperBound + 1 elements. Any size allowed here replaces
        // the elements with fresh createValue results.
        if (constraint == 1 &&
                size != upperBound + 1) {
            throw new Asn1Exception("Can not set size on fixed size array that differs from protocol definition", (byte) 0);
        }
        super.setValue(size);
        elements = new AbstractValue[(int)size];
        for (int i = 0; i < (int)size; i++) {
            elements[i] = createValue();
        }
    }

}
