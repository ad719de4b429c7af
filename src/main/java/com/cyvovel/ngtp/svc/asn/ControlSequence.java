/*
 * Extensible sequence of a presence bit, an always-coded ByteInteger kind and a StringType size
 * that is coded only when the bit is true. Encode, decode and length follow that order.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ControlSequence extends ExtensibleBase {
    private BooleanValue presence = new BooleanValue();
    private ByteInteger kind = new ByteInteger();
    private StringType size = new StringType();

    public ControlSequence() {
        // size takes the range 1 to 1024. A false presence bit leaves it out of both the stream
        // and the length.
        this.size.setRange(1, 1024);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        this.presence.decodeFrom(obj);
        this.kind.decodeFrom(obj);
        if (this.presence.value) {
            this.size.decodeFrom(obj);
        }
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.presence.encodeTo(obj);
        this.kind.encodeTo(obj);
        if (this.presence.value) {
            this.size.encodeTo(obj);
        }
    }

    public final long encodedLength() {
        long total = super.encodedLength() + this.presence.encodedLength() + this.kind.encodedLength();
        return this.presence.value ? total + this.size.encodedLength() : total;
    }
}
