/*
 * List of values whose element count is kept in the inherited value field, while minValue,
 * maxValue and mode decide how that count is coded. Mode 2 writes the count as an offset from
 * minValue. Mode 1 fixes the count at maxValue + 1 and writes nothing. Other modes take the count
 * from elementTemplate. Elements come from newValue, which subclasses override to give the element
 * type, and are coded one after another.
 */
package com.cyvovel.ngtp.svc.asn;

public class SequenceOf extends BoundedInteger2
{

    /**
     * Set by setSize or decodeFrom; encodeTo and encodedLength read its length, so it must exist
     * before either is called.
     */
    public AbstractValue[] elements;

    private 		BoundedInteger2 		elementTemplate = null;


    @Override
    public final void encodeTo(BitStream b) throws ASNException
    {
    	if(mode == 2)
        {
            if(elements.length < minValue || elements.length > maxValue)
            {
                throw new ASNException("Array size breaks constraints low: " + minValue + " high: " + maxValue + " actual size: " + elements.length, (byte)0);
            }
            // Example: with range 1..4 and three elements, the offset 2 is written in
            // bitsForRange(1, 4) bits.
            b.writeLong(((long) (elements.length - minValue)), bitsForRange(minValue, maxValue));
        }
        for(int i = 0; i < elements.length; i++)
        {
            elements[i].encodeTo(b);
        }
    }

    @Override
    public final void decodeFrom(BitStream b) throws ASNException
    {
        if(mode == 2)
        {
            // The count is checked again because a bit width can hold more values than the range:
            // if range 1..3 is read in 2 bits, an offset of 3 gives a count of 4.
            long size = minValue + b.readUnsigned(bitsForRange(minValue, maxValue));
            if(size < minValue || size > maxValue)
            {
                throw new ASNException("Array size breaks constraints low: " + minValue + " high: " + maxValue + " actual size: " + size, (byte)0);
            }
            super.setValue(size);
        }
        else if(mode == 1)
        {
            super.setValue(maxValue + 1);
        }
        else
        {
            super.setValue(elementTemplate.getValue());
        }

        // The array is rebuilt on each decode, sized by the count just stored, and each element is
        // decoded into a fresh value from newValue.
        elements = new AbstractValue[(int)getValue()];

        for(int i = 0; i < (int) getValue(); i++)
        {
            AbstractValue data = newValue();
            data.decodeFrom(b);
            elements[i] = data;
        }
    }

    @Override
    public final long encodedLength()
    {
        long result = 0;
        if(mode == 2)
        {
            result += bitsForRange(minValue, maxValue);
        }
        for(int i = 0; i < elements.length; i++)
        {
            result += elements[i].encodedLength();
        }
        return result;
    }

    // Constrained Array
    public final void setSize(long size) throws ASNException
    {
        // A fixed-size array accepts only maxValue + 1; otherwise any existing elements are
        // replaced with new values from newValue.
        if (mode == 1 && size != maxValue + 1)
        {
            throw new ASNException("Can not set size on fixed size array that differs from protocol definition", (byte)0);
        }
        super.setValue(size);
        elements = new AbstractValue[(int)size];
        for (int i = 0; i < (int)size; i++)
        {
            elements[i] = newValue();
        }

    }

    // Template factory method
    @Override
    public AbstractValue newValue() throws ASNException
    {
        // The default element is a nested SequenceOf; subclasses return their own element type.
        return new SequenceOf();
    }
}
