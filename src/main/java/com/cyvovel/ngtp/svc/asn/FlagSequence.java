/*
 * Extensible sequence of three flag bits gating valueD, valueE and valueF in turn, followed by
 * valueG, which is always coded. Decode, encode and length all take the base part, then the three
 * bits, then the gated strings in that order, then valueG. The decoder relies on the bits it has
 * just read to know which strings follow, so the three methods must keep the same order and
 * conditions.
 */
package com.cyvovel.ngtp.svc.asn;

public final class FlagSequence extends ExtensibleBase {
    private BooleanValue presence = new BooleanValue();
    private BooleanValue flagB = new BooleanValue();
    private BooleanValue flagC = new BooleanValue();
    private PrintableString valueD = new PrintableString();
    private PrintableString valueE = new PrintableString();
    private PrintableString valueF = new PrintableString();
    private PrintableString valueG = new PrintableString();

    /**
     * Each string gets its own setMaxExclusive limit, applied once at construction. valueF gets 1
     * and valueG gets 7.
     */
    public FlagSequence() {
        this.valueD.setMaxExclusive(3);
        this.valueE.setMaxExclusive(6);
        this.valueF.setMaxExclusive(1);
        this.valueG.setMaxExclusive(7);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        this.presence.decodeFrom(obj);
        this.flagB.decodeFrom(obj);
        this.flagC.decodeFrom(obj);
        // An unflagged string is skipped and keeps its previous contents, since nothing here
        // clears it.
        if (this.presence.value) {
            this.valueD.decodeFrom(obj);
        }
        if (this.flagB.value) {
            this.valueE.decodeFrom(obj);
        }
        if (this.flagC.value) {
            this.valueF.decodeFrom(obj);
        }
        // valueG has no flag and is always read, so it ends every encoding of this sequence.
        this.valueG.decodeFrom(obj);
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.presence.encodeTo(obj);
        this.flagB.encodeTo(obj);
        this.flagC.encodeTo(obj);
        if (this.presence.value) {
            this.valueD.encodeTo(obj);
        }
        if (this.flagB.value) {
            this.valueE.encodeTo(obj);
        }
        if (this.flagC.value) {
            this.valueF.encodeTo(obj);
        }
        this.valueG.encodeTo(obj);
    }

    /**
     * Counts the base part and three bits, then each flagged string, then valueG, mirroring
     * encodeTo.
     */
    public final long encodedLength() {
        long total = super.encodedLength() + this.presence.encodedLength() + this.flagB.encodedLength() + this.flagC.encodedLength();
        if (this.presence.value) {
            total += this.valueD.encodedLength();
        }
        if (this.flagB.value) {
            total += this.valueE.encodedLength();
        }
        if (this.flagC.value) {
            total += this.valueF.encodedLength();
        }
        return total + this.valueG.encodedLength();
    }
}
