/*
 * Holds one IntegerValue counter bounded 0 to 2147483647 (Integer.MAX_VALUE), coded right after
 * the base part. setCounterValue writes straight into that counter, and getLength is the base
 * length plus the counter's length.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class Duration extends ConstructedType {
    public Duration() {
        counter = new IntegerValue();
        counter.setRange(0L, 2147483647L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        counter.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        counter.encode(b);
    }

    public final long getLength() {
        return super.getLength() + counter.getLength();
    }

    public final void setCounterValue(long value) {
        counter.setValue(value);
    }

    public IntegerValue counter;
}
