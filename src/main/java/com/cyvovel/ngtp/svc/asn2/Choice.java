/*
 * Base for single-selection values: an index chosen between lowerBound and upperBound plus one
 * value object for that selection. setChoice checks the index and then asks newChoiceValue, which
 * subclasses override, for a fresh value of the matching type. decode therefore has to run
 * setChoice before decoding the value.
 */
package com.cyvovel.ngtp.svc.asn2;

public class Choice extends ChoiceBase {
    public Choice() {
        index = -1;
        value = null;
        range = null;
    }

    public AbstractValue newChoiceValue()
            throws Asn1Exception {
        return new Choice();
    }

    public final int getIndex() {
        return index;
    }

    // the selected index is written with just enough bits for the choice range
    public final void encode(BitBuffer b) throws Asn1Exception {
        // Bounds are cast to int. With bounds 2 to 5, index 4 is written as 4 - 2 = 2 in
        // bitsForRange(2, 5) bits.
        int i = (int) lowerBound;
        int j = (int) upperBound;
        if (index < i || index > j)
            throw new Asn1Exception("Illegal choice value", (byte) 0);
        b.writeLong(index - i, bitsForRange(i, j));
        value.encode(b);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        // Reverses encode: the raw bits plus lowerBound give the index, and setChoice validates
        // it.
        setChoice((int) (b.readBits(bitsForRange(lowerBound, upperBound)) + lowerBound));
        value.decode(b);
    }

    public final void setChoice(int index) throws Asn1Exception {
        if (index < lowerBound || index > upperBound)
            throw new Asn1Exception((new StringBuffer())
                    .append("Choice value: ").append(index).append(
                            " must be between ").append(lowerBound)
                    .append(" - ").append(upperBound).toString(), (byte) 0);
        // index must be assigned before newChoiceValue, because subclasses switch on it to pick
        // the value type.
        this.index = index;
        value = newChoiceValue();
    }

    /**
     * The value counts only once one exists. Before any selection the length is just the index
     * bits.
     */
    public final long getLength() {
        long l = 0L;
        l += bitsForRange(lowerBound, upperBound);
        if (value != null)
            l += value.getLength();
        return l;
    }

    protected int index;
    protected AbstractValue value;
    private IntegerValue range;
}
