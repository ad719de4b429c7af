/*
 * Extensible sequence of three presence bits, two always-coded members, three optional members and
 * a trailing member. Decode, encode and length walk the same layout: the base part, then lead,
 * second and third, then fourth and fifth, then sixth, seventh and eighth only when lead, second
 * and third are true, and finally ninth. The decoder learns which optional members follow from the
 * bits it has just read. The three methods must therefore keep identical order and conditions, or
 * every later field is misread.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ConfigSequence extends ExtensibleBase {
    public BooleanValue lead = new BooleanValue();
    public BooleanValue second = new BooleanValue();
    public BooleanValue third = new BooleanValue();
    public BytePairSequence fourth = new BytePairSequence();
    public RemoteOperationTriggerChoice fifth = new RemoteOperationTriggerChoice();
    public PrintableString sixth = new PrintableString();
    public BoundedInteger2 seventh = new BoundedInteger2();
    public BoundedInteger2 eighth = new BoundedInteger2();
    public ExtendedRecordSequence ninth = new ExtendedRecordSequence();

    /**
     * Ranges are fixed once at construction, so each instance carries its own limits. eighth spans
     * 65536 values starting at -1, and ninth takes 0 to 31.
     */
    public ConfigSequence() {
        this.sixth.setRange(1, 128);
        this.seventh.setRange(0, 1023);
        this.eighth.setRange(-1, 65534);
        this.ninth.setRange(0, 31);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        this.lead.decodeFrom(obj);
        this.second.decodeFrom(obj);
        this.third.decodeFrom(obj);
        this.fourth.decodeFrom(obj);
        this.fifth.decodeFrom(obj);
        if (this.lead.value) {
            this.sixth.decodeFrom(obj);
        }
        if (this.second.value) {
            this.seventh.decodeFrom(obj);
        }
        if (this.third.value) {
            this.eighth.decodeFrom(obj);
        }
        this.ninth.decodeFrom(obj);
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.lead.encodeTo(obj);
        this.second.encodeTo(obj);
        this.third.encodeTo(obj);
        this.fourth.encodeTo(obj);
        this.fifth.encodeTo(obj);
        // A member whose bit is false is not written, even if it holds data.
        if (this.lead.value) {
            this.sixth.encodeTo(obj);
        }
        if (this.second.value) {
            this.seventh.encodeTo(obj);
        }
        if (this.third.value) {
            this.eighth.encodeTo(obj);
        }
        this.ninth.encodeTo(obj);
    }

    /**
     * Sums exactly what encodeTo writes, adding each optional member only when its bit is true.
     */
    public final long encodedLength() {
        long total = super.encodedLength() + this.lead.encodedLength() + this.second.encodedLength() + this.third.encodedLength() + this.fourth.encodedLength() + this.fifth.encodedLength();
        if (this.lead.value) {
            total += this.sixth.encodedLength();
        }
        if (this.second.value) {
            total += this.seventh.encodedLength();
        }
        if (this.third.value) {
            total += this.eighth.encodedLength();
        }
        return total + this.ninth.encodedLength();
    }
}
