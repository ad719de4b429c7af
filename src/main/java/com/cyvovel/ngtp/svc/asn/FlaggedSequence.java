/*
 * Extensible sequence of a boolean and a count, both always coded in that order. The boolean gates
 * nothing here.
 */
package com.cyvovel.ngtp.svc.asn;

public final class FlaggedSequence extends ExtensibleBase {
    public BooleanValue presence = new BooleanValue();
    public BoundedInteger2 count = new BoundedInteger2();

    public FlaggedSequence() {
        // The upper bound equals Integer.MAX_VALUE, so count covers every non-negative int.
        this.count.setRange(0, 2147483647L);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        this.presence.decodeFrom(obj);
        this.count.decodeFrom(obj);
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.presence.encodeTo(obj);
        this.count.encodeTo(obj);
    }

    public final long encodedLength() {
        return super.encodedLength() + this.presence.encodedLength() + this.count.encodedLength();
    }
}
