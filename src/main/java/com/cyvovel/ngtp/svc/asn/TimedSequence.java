/*
 * Extensible sequence of four presence bits followed by four optional members, each coded only
 * when its bit is true. presence gates valueE, flagB gates valueF, count gates valueG and mark
 * gates valueH; count and mark are boolean flags here, not numbers. Decode, encode and length walk
 * the base part, then the four bits, then the gated members in that order, so all three must keep
 * the same sequence.
 */
package com.cyvovel.ngtp.svc.asn;

public final class TimedSequence extends ExtensibleBase {
    private BooleanValue presence = new BooleanValue();
    private BooleanValue flagB = new BooleanValue();
    private BooleanValue count = new BooleanValue();
    private BooleanValue mark = new BooleanValue();
    private SignedIntPair valueE = new SignedIntPair();
    private HourMinute valueF = new HourMinute();
    private BoundedInteger2 valueG = new BoundedInteger2();
    private BoundedInteger2 valueH = new BoundedInteger2();

    /**
     * valueG and valueH share the 0 to 4095 range. valueE and valueF keep whatever their own
     * classes set.
     */
    public TimedSequence() {
        this.valueG.setRange(0, 4095);
        this.valueH.setRange(0, 4095);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        this.presence.decodeFrom(obj);
        this.flagB.decodeFrom(obj);
        this.count.decodeFrom(obj);
        this.mark.decodeFrom(obj);
        // An unflagged member is skipped and keeps its previous contents, since nothing here
        // resets it.
        if (this.presence.value) {
            this.valueE.decodeFrom(obj);
        }
        if (this.flagB.value) {
            this.valueF.decodeFrom(obj);
        }
        if (this.count.value) {
            this.valueG.decodeFrom(obj);
        }
        if (this.mark.value) {
            this.valueH.decodeFrom(obj);
        }
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.presence.encodeTo(obj);
        this.flagB.encodeTo(obj);
        this.count.encodeTo(obj);
        this.mark.encodeTo(obj);
        if (this.presence.value) {
            this.valueE.encodeTo(obj);
        }
        if (this.flagB.value) {
            this.valueF.encodeTo(obj);
        }
        if (this.count.value) {
            this.valueG.encodeTo(obj);
        }
        if (this.mark.value) {
            this.valueH.encodeTo(obj);
        }
    }

    /**
     * Base part and four bits, plus each member whose bit is true, mirroring encodeTo.
     */
    public final long encodedLength() {
        long total = ((super.encodedLength() + this.presence.encodedLength()) + this.flagB.encodedLength()) + this.count.encodedLength() + this.mark.encodedLength();
        if (this.presence.value) {
            total += this.valueE.encodedLength();
        }
        if (this.flagB.value) {
            total += this.valueF.encodedLength();
        }
        if (this.count.value) {
            total += this.valueG.encodedLength();
        }
        return this.mark.value ? total + this.valueH.encodedLength() : total;
    }
}
