/*
 * Array type whose elements are built by newInstance, which subclasses override to pick the
 * element type. With range kind 2, the element count is written as an offset from lowerBound ahead
 * of the elements. With kind 1 no count is written, and decode takes upperBound + 1. Decode and
 * setCount each allocate a fresh array and fill every slot from newInstance. Encode and
 * getBitLength use elements as they stand, so one of those two must run first.
 */
package com.cyvovel.ngtp.svc.asn3;

public class ASNTypeFactory extends IntegerType {

	public Asn1Type[] elements;
	private IntegerType elementType;
	
	public ASNTypeFactory() {
        super();
        this.elementType = null;
    }

    public final void encode(final BitStream stream) throws CodecException {
        // 2: size constrained to lowerBound..upperBound
        if (this.rangeKind == 2) {
            // The check runs before anything is written, so an out-of-range count leaves the
            // stream untouched.
            if (this.elements.length < this.lowerBound || this.elements.length > this.upperBound) {
                throw new CodecException("Array size breaks constraints low: " + this.lowerBound + " high: "
                        + this.upperBound + " actual size: " + this.elements.length, (byte) 0);
            }
            // Example: bounds 1..4 with three elements writes 3 - 1 = 2, in the number of bits
            // rangeBitsNeeded gives for that range.
            stream.writeLong(this.elements.length - this.lowerBound, rangeBitsNeeded(this.lowerBound, this.upperBound));
        }

        Asn1Type elem;

        for (int i = 0; i < this.elements.length; i++) {
            elem = this.elements[i];
            elem.encode(stream);
        }
    }

    public final void decode(final BitStream stream) throws CodecException {
        if (this.rangeKind == 2) {
            super.setValue(this.lowerBound + stream.readLong(rangeBitsNeeded(this.lowerBound, this.upperBound)));
        } else if (this.rangeKind == 1) {
            // fixed size
            super.setValue(this.upperBound + 1);
        } else {
            super.setValue(this.elementType.getValue());
        }

        // The count is stored through setValue, so getValue gives the element count after decode.
        this.elements = new Asn1Type[(int) getValue()];

        Asn1Type elem;

        for (int i = 0; i < (int) getValue(); i++) {
            // Each element comes from newInstance, so a subclass decides which type is decoded at
            // every position.
            elem = newInstance();
            elem.decode(stream);
            this.elements[i] = elem;
        }
    }

    /**
     * The count field is counted only for range kind 2, matching encode; kind 1 adds nothing for
     * the count.
     */
    public final long getBitLength() {
        long bitSize = 0;
        if (this.rangeKind == 2) {
            bitSize += rangeBitsNeeded(this.lowerBound, this.upperBound);
        }

        for (int i = 0; i < this.elements.length; i++) {
            bitSize += this.elements[i].getBitLength();
        }

        return bitSize;
    }

    public Asn1Type newInstance() throws CodecException {
        return new ASNTypeFactory();
    }

    public final void setCount(final long elementCount) throws CodecException {
        // A fixed-size array accepts only exactly upperBound + 1 elements; for example, upperBound
        // 3 requires 4.
        if ((this.rangeKind == 1) && (elementCount != this.upperBound + 1)) {
            throw new CodecException("Can not set size on fixed size array that differs from protocol definition", (byte) 0);
        }

        super.setValue(elementCount);

        this.elements = new Asn1Type[(int) elementCount];

        // Each slot gets a fresh element, which the caller then fills before encoding.
        for (int i = 0; i < (int) elementCount; i++) {
            this.elements[i] = newInstance();
        }
    }
}
