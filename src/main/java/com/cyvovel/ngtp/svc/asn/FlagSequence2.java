/*
 * Reads and writes a fixed sequence of boolean flags, after the base class's own part, where two
 * earlier flags decide whether two later fields are present. firstFlag controls oneBit and
 * headerFlag controls choice, so decodeFrom, encodeTo and encodedLength must all apply the same
 * conditions in the same order to stay in step with the stream.
 */
package com.cyvovel.ngtp.svc.asn;

public final class FlagSequence2 extends ExtensibleBase {
    public BooleanValue firstFlag = new BooleanValue();
    /**
     * Private, unlike the other flags; it can be set only through setHeaderFlag and decides
     * whether choice is part of the encoding.
     */
    private BooleanValue headerFlag = new BooleanValue();
    public BooleanValue thirdFlag = new BooleanValue();
    public BooleanValue fourthFlag = new BooleanValue();
    public BooleanValue fifthFlag = new BooleanValue();
    public OneBitInteger oneBit = new OneBitInteger();
    public BooleanValue seventhFlag = new BooleanValue();
    public ChoiceWithTwoAlternatives choice = new ChoiceWithTwoAlternatives();

    public final void decodeFrom(final BitStream vBitStream) throws ASNException {
        super.decodeFrom(vBitStream);
        this.firstFlag.decodeFrom(vBitStream);
        this.headerFlag.decodeFrom(vBitStream);
        this.thirdFlag.decodeFrom(vBitStream);
        this.fourthFlag.decodeFrom(vBitStream);
        this.fifthFlag.decodeFrom(vBitStream);
        // oneBit is read only when the already-decoded firstFlag is true; otherwise it keeps
        // whatever value it had before.
        if (this.firstFlag.value) {
            this.oneBit.decodeFrom(vBitStream);
        }

        this.seventhFlag.decodeFrom(vBitStream);
        if (this.headerFlag.value) {
            this.choice.decodeFrom(vBitStream);
        }

    }

    /**
     * The write order must match decodeFrom exactly, or a reader would take each field from the
     * wrong bits.
     */
    public final void encodeTo(final BitStream vBitStream) throws ASNException {
        super.encodeTo(vBitStream);
        this.firstFlag.encodeTo(vBitStream);
        this.headerFlag.encodeTo(vBitStream);
        this.thirdFlag.encodeTo(vBitStream);
        this.fourthFlag.encodeTo(vBitStream);
        this.fifthFlag.encodeTo(vBitStream);
        if (this.firstFlag.value) {
            this.oneBit.encodeTo(vBitStream);
        }

        this.seventhFlag.encodeTo(vBitStream);
        if (this.headerFlag.value) {
            this.choice.encodeTo(vBitStream);
        }

    }

    /**
     * With both flags false, the sum is the base length plus the six flag lengths, leaving out
     * oneBit and choice.
     */
    public final long encodedLength() {
        long sum = super.encodedLength();
        sum += this.firstFlag.encodedLength();
        sum += this.headerFlag.encodedLength();
        sum += this.thirdFlag.encodedLength();
        sum += this.fourthFlag.encodedLength();
        sum += this.fifthFlag.encodedLength();
        if (this.firstFlag.value) {
            sum += this.oneBit.encodedLength();
        }

        sum += this.seventhFlag.encodedLength();
        if (this.headerFlag.value) {
            sum += this.choice.encodedLength();
        }

        return sum;
    }

    public final void setFirstFlag(final boolean flag) {
        this.firstFlag.value = flag;
    }

    public final void setHeaderFlag(boolean flag) {
        this.headerFlag.value = flag;
    }

    /**
     * The value stored here is written only if firstFlag is also set to true.
     */
    public final void setValue(final long value) {
        this.oneBit.setValue(value);
    }
}
