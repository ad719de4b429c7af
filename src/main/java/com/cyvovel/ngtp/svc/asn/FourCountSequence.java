/*
 * Extensible sequence of four ZeroToSevenCount values coded in declaration order after the base
 * part, with no presence bits. Its length is the base length plus the four member lengths.
 */
package com.cyvovel.ngtp.svc.asn;

public final class FourCountSequence extends ExtensibleBase {
    public ZeroToSevenCount first = new ZeroToSevenCount();
    public ZeroToSevenCount second = new ZeroToSevenCount();
    public ZeroToSevenCount third = new ZeroToSevenCount();
    public ZeroToSevenCount fourth = new ZeroToSevenCount();

    /**
     * Order matches encodeTo; swapping two calls would swap those values after a round trip.
     */
    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        this.first.decodeFrom(obj);
        this.second.decodeFrom(obj);
        this.third.decodeFrom(obj);
        this.fourth.decodeFrom(obj);
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.first.encodeTo(obj);
        this.second.encodeTo(obj);
        this.third.encodeTo(obj);
        this.fourth.encodeTo(obj);
    }

    public final long encodedLength() {
        return super.encodedLength() + this.first.encodedLength() + this.second.encodedLength() + this.third.encodedLength() + this.fourth.encodedLength();
    }
}
