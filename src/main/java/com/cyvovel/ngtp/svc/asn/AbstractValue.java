/*
 * Base value type whose encode and decode do nothing and whose length is zero, plus static helpers
 * that turn an integer range into a bit count.
 */
package com.cyvovel.ngtp.svc.asn;

public class AbstractValue {
    public void encodeTo(BitStream obj) throws ASNException {
    }

    public void decodeFrom(BitStream obj) throws ASNException {
    }

    public long encodedLength() {
        return 0;
    }

    // Smallest n with 2^n >= num.
    static int bitsFor(long num) {
        int n = 0;
        while (num > (1L << n)) {
            n++;
        }
        return n;
    }

    /**
     * Counts the values in the inclusive range: from 0 to 7 gives bitsFor(8) = 3, and from -64 to
     * 63 gives bitsFor(128) = 7.
     */
    static int bitsForRange(long from, long to) {
        return bitsFor((to - from) + 1);
    }

    AbstractValue newValue() throws ASNException {
        return new AbstractValue();
    }
}
