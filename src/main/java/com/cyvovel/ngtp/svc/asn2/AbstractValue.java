package com.cyvovel.ngtp.svc.asn2;

public class AbstractValue {

    public void encode(BitBuffer buf) throws Asn1Exception {
        // to be subclassed
    }

    public void decode(BitBuffer buf) throws Asn1Exception {
        // to be subclassed
    }

    public long getLength() {
        return 0;
    }

    // other names under which callers ask for the length in bits
    public final long encodedLength() {
        return getLength();
    }

    public final long bitLength() {
        return getLength();
    }

    /**
     * This returns the smallest i with 2^i >= value: 5 gives 3, 8 gives 3, and any value up to 1
     * gives 0.
     */
    static int bitCount(long value) {
        int i = 0;

        for (; value > 1L << i; i++) {
        }

        return i;
    }

    /**
     * It counts max - min + 1 values. So 0..7 needs bitCount(8) = 3 bits, and a single-value range
     * needs 0.
     */
    static int bitsForRange(long min, long max) {
        return bitCount((max - min) + 1L);
    }

    AbstractValue createValue() throws Asn1Exception {
        return new AbstractValue();
    }
}
