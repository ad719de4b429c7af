/*
 * Base for integer-like values. It holds a constraint code and the bounds that subclasses use to
 * choose their coding. By itself it encodes and decodes nothing and reports a length of zero.
 */
package com.cyvovel.ngtp.svc.asn2;

public class ChoiceBase extends AbstractValue {

    /**
     * 1 marks a size set through setRangeSize, 2 marks explicit bounds. IntegerValue and its
     * subclasses branch on this code.
     */
    protected int constraint;
    protected long lowerBound;
    protected long upperBound;

    public ChoiceBase() {
        constraint = 0;
        lowerBound = 0L;
        upperBound = 0L;
    }

    public AbstractValue createValue() throws Asn1Exception {
        return new ChoiceBase();
    }

    void setRangeSize(int size) {
        constraint = 1;
        lowerBound = 0L;
        upperBound = size - 1L;
    }

    /**
     * A size n gives bounds 0..n-1. Example: 4 gives 0..3.
     */
    void setRangeSize(long size) {
        constraint = 1;
        lowerBound = 0L;
        upperBound = size - 1L;
    }

    /**
     * A later call replaces bounds set earlier by setRangeSize, as several subclasses rely on.
     */
    final void setRange(long min, long max) {
        constraint = 2;
        this.lowerBound = min;
        this.upperBound = max;
    }

    public void encode(BitBuffer buf) throws Asn1Exception {
    }

    public void decode(BitBuffer buf) throws Asn1Exception {
    }

    public long getLength() {
        return 0L;
    }
}
