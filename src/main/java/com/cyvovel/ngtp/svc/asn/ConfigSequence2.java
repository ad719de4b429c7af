/*
 * Five presence flags come first, then up to five optional members, each written only when its
 * flag is true. decodeFrom, encodeTo and encodedLength all handle the flags first and the members
 * afterwards in one shared order. This keeps the length total equal to the encoded bits and lets a
 * decoder tell from the flags which members follow. The time-of-day and container flags are
 * private, and no setter for them is declared here, so they change only through decodeFrom; the
 * setters below touch headerFlag and trailerFlag.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ConfigSequence2 extends ExtensibleBase {
    public BooleanValue headerFlag = new BooleanValue();
    public BooleanValue bodyFlag = new BooleanValue();
    public BooleanValue trailerFlag = new BooleanValue();
    /**
     * Private presence bit for timeOfDay, set here only when the stream is decoded.
     */
    private BooleanValue timeOfDayPresent = new BooleanValue();
    private BooleanValue containerPresent = new BooleanValue();
    public NullableChoice choice = new NullableChoice();
    public ConfigSequence config = new ConfigSequence();
    public StringWrapperSequence stringWrapper = new StringWrapperSequence();
    private TimeOfDay timeOfDay = new TimeOfDay();
    private BitFieldWide container = new BitFieldWide();

    public ConfigSequence2() {
        // choice is limited to 0..15 and container to 0..255, both fixed before first use.
        choice.setRange(0L, 15L);
        container.setRange(0L, 255L);
    }

    public final void decodeFrom(final BitStream vBitStream) throws ASNException {
        super.decodeFrom(vBitStream);
        this.headerFlag.decodeFrom(vBitStream);
        this.bodyFlag.decodeFrom(vBitStream);
        this.trailerFlag.decodeFrom(vBitStream);
        this.timeOfDayPresent.decodeFrom(vBitStream);
        this.containerPresent.decodeFrom(vBitStream);
        // Members are read in flag order. When a flag is false its member keeps whatever value it
        // held before this call, because nothing here resets it.
        if (this.headerFlag.value) {
            this.choice.decodeFrom(vBitStream);
        }

        if (this.bodyFlag.value) {
            this.config.decodeFrom(vBitStream);
        }

        if (this.trailerFlag.value) {
            this.stringWrapper.decodeFrom(vBitStream);
        }

        if (this.timeOfDayPresent.value) {
            this.timeOfDay.decodeFrom(vBitStream);
        }

        if (this.containerPresent.value) {
            this.container.decodeFrom(vBitStream);
        }

    }

    public final void encodeTo(final BitStream vBitStream) throws ASNException {
        super.encodeTo(vBitStream);
        this.headerFlag.encodeTo(vBitStream);
        this.bodyFlag.encodeTo(vBitStream);
        this.trailerFlag.encodeTo(vBitStream);
        this.timeOfDayPresent.encodeTo(vBitStream);
        this.containerPresent.encodeTo(vBitStream);
        // This has to mirror decodeFrom exactly. Reordering these blocks would make a peer read
        // members against the wrong flags.
        if (this.headerFlag.value) {
            this.choice.encodeTo(vBitStream);
        }

        if (this.bodyFlag.value) {
            this.config.encodeTo(vBitStream);
        }

        if (this.trailerFlag.value) {
            this.stringWrapper.encodeTo(vBitStream);
        }

        if (this.timeOfDayPresent.value) {
            this.timeOfDay.encodeTo(vBitStream);
        }

        if (this.containerPresent.value) {
            this.container.encodeTo(vBitStream);
        }

    }

    /**
     * Example: with only headerFlag true, the total is the base length plus the five flag lengths
     * plus choice's length.
     */
    public final long encodedLength() {
        long sum = super.encodedLength();
        sum += this.headerFlag.encodedLength();
        sum += this.bodyFlag.encodedLength();
        sum += this.trailerFlag.encodedLength();
        sum += this.timeOfDayPresent.encodedLength();
        sum += this.containerPresent.encodedLength();
        if (this.headerFlag.value) {
            sum += this.choice.encodedLength();
        }

        if (this.bodyFlag.value) {
            sum += this.config.encodedLength();
        }

        if (this.trailerFlag.value) {
            sum += this.stringWrapper.encodedLength();
        }

        if (this.timeOfDayPresent.value) {
            sum += this.timeOfDay.encodedLength();
        }

        if (this.containerPresent.value) {
            sum += this.container.encodedLength();
        }

        return sum;
    }

    /**
     * This sets only the presence bit; choice has to be filled separately before encoding.
     */
    public final void setHeaderFlag(final boolean flag) {
        this.headerFlag.value = flag;
    }

    /**
     * This sets only the presence bit for stringWrapper; the string itself is assigned separately.
     */
    public final void setTrailerFlag(final boolean flag) {
        this.trailerFlag.value = flag;
    }
}
