/*
 * Extensible sequence of a presence bit and three always-coded members: an
 * OptionalExtensionSequence, an integer limited to 0 to 65535, and a CountedInteger. These are
 * followed by a PrintableString extra with range 1 to 256, coded last and only when the bit is
 * true. Decode, encode and length share this order.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ParameterSequence extends ExtensibleBase {
    public BooleanValue presence = new BooleanValue();
    public OptionalExtensionSequence code = new OptionalExtensionSequence();
    public BoundedInteger2 length = new BoundedInteger2();
    public CountedInteger tag = new CountedInteger();
    public PrintableString extra = new PrintableString();

    public ParameterSequence() {
        this.length.setRange(0, 65535);
        this.extra.setRange(1, 256);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        // The bit is read first but acts only at the end, so three fixed members sit between the
        // flag and the string it gates.
        this.presence.decodeFrom(obj);
        this.code.decodeFrom(obj);
        this.length.decodeFrom(obj);
        this.tag.decodeFrom(obj);
        // When the bit is false, extra is skipped and keeps its previous contents.
        if (this.presence.value) {
            this.extra.decodeFrom(obj);
        }
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.presence.encodeTo(obj);
        this.code.encodeTo(obj);
        this.length.encodeTo(obj);
        this.tag.encodeTo(obj);
        if (this.presence.value) {
            this.extra.encodeTo(obj);
        }
    }

    /**
     * Base part, bit and three fixed members, plus extra only when the bit is true.
     */
    public final long encodedLength() {
        long total = super.encodedLength() + this.presence.encodedLength() + this.code.encodedLength() + this.length.encodedLength() + this.tag.encodedLength();
        return this.presence.value ? total + this.extra.encodedLength() : total;
    }
}
