package com.cyvovel.ngtp.svc.asn2;

/**
 * Sequence of a mandatory code, a mandatory flag and fourteen optional
 * elements, each guarded by its own presence flag.
 *
 */
public final class ConfigSequence extends ConstructedType {

    /**
     * Presence flag for optional field <code>secondaryCode</code>.
     *
     * @see #secondaryCode
     */
    public BooleanValue hasPrefix = new BooleanValue();

    /**
     * Presence flag for optional field <code>tertiaryCode</code>.
     *
     * @see #tertiaryCode
     */
    public BooleanValue hasSuffix = new BooleanValue();

    /**
     * Presence flag for optional field <code>rangeSet</code>.
     *
     * @see #rangeSet
     */
    public BooleanValue hasCount = new BooleanValue();

    /**
     * Presence flag for optional field <code>quaternaryCode</code>.
     *
     * @see #quaternaryCode
     */
    public BooleanValue hasLimit = new BooleanValue();

    /**
     * Presence flag for optional field <code>choiceItem</code>.
     *
     * @see #choiceItem
     */
    public BooleanValue hasOffset = new BooleanValue();

    /**
     * Presence flag for optional field <code>itemOne</code>.
     *
     * @see #itemOne
     */
    public BooleanValue hasFlags = new BooleanValue();

    /**
     * Presence flag for optional field <code>itemTwo</code>.
     *
     * @see #itemTwo
     */
    public BooleanValue hasMode = new BooleanValue();

    /**
     * Presence flag for optional field <code>itemThree</code>.
     *
     * @see #itemThree
     */
    public BooleanValue hasStatus = new BooleanValue();

    /**
     * Presence flag for optional field <code>itemFour</code>.
     *
     * @see #itemFour
     */
    public BooleanValue hasCode = new BooleanValue();

    /**
     * Presence flag for optional field <code>quinaryCode</code>.
     *
     * @see #quinaryCode
     */
    public BooleanValue hasTag = new BooleanValue();

    /**
     * Presence flag for optional field <code>senaryCode</code>.
     *
     * @see #senaryCode
     */
    public BooleanValue hasLength = new BooleanValue();

    /**
     * Presence flag for optional field <code>pairItem</code>.
     *
     * @see #pairItem
     */
    public BooleanValue hasValue = new BooleanValue();

    /**
     * Presence flag for optional field <code>finalCode</code>.
     *
     * @see #finalCode
     */
    public BooleanValue hasExtra = new BooleanValue();

    /**
     * Presence flag for optional field <code>finalItem</code>.
     *
     * @see #finalItem
     */
    public BooleanValue hasTrailer = new BooleanValue();

    /**
     * Mandatory element [primaryCode].
     */
    public StringValue primaryCode = new StringValue();


    /**
     * Optional data element [secondaryCode].
     *
     * @see #hasPrefix
     */
    public StringValue secondaryCode = new StringValue();


    /**
     * Optional data element [tertiaryCode].
     *
     * @see #hasSuffix
     */
    public StringValue tertiaryCode = new StringValue();


    /**
     * Optional data element [rangeSet].
     *
     * @see #hasCount
     */
    public StringRecord rangeSet = new StringRecord();


    /**
     * Optional data element [quaternaryCode].
     *
     * @see #hasLimit
     */
    public StringValue quaternaryCode = new StringValue();


    /**
     * Optional data element [choiceItem].
     *
     * @see #hasOffset
     */
    public NullableItem choiceItem = new NullableItem();


    /**
     * Optional data element [itemOne].
     *
     * @see #hasFlags
     */
    public ScheduleSettings itemOne = new ScheduleSettings();


    /**
     * Optional data element [itemTwo].
     *
     * @see #hasMode
     */
    public ScheduleSettings itemTwo = new ScheduleSettings();


    /**
     * Optional data element [itemThree].
     *
     * @see #hasStatus
     */
    public ScheduleSettings itemThree = new ScheduleSettings();


    /**
     * Optional data element [itemFour].
     *
     * @see #hasCode
     */
    public ScheduleSettings itemFour = new ScheduleSettings();


    /**
     * Optional data element [quinaryCode].
     *
     * @see #hasTag
     */
    public StringValue quinaryCode = new StringValue();


    /**
     * Optional data element [senaryCode].
     *
     * @see #hasLength
     */
    public StringValue senaryCode = new StringValue();


    /**
     * Optional data element [pairItem].
     *
     * @see #hasValue
     */
    public IntegerPairSequence pairItem = new IntegerPairSequence();


    /**
     * Mandatory element [finalFlag].
     */
    public BooleanValue finalFlag = new BooleanValue();


    /**
     * Optional data element [finalCode].
     *
     * @see #hasExtra
     */
    public StringValue finalCode = new StringValue();


    /**
     * Optional data element [finalItem].
     *
     * @see #hasTrailer
     */
    public ItemArray finalItem = new ItemArray();



    /**
     * Creates a new [ConfigSequence] object.
     */
    public ConfigSequence(){
        // Bounds are set once here, on the same objects that encode and decode use. Most codes
        // take 0 to 255, tertiaryCode and finalCode take 0 to 1023, and finalItem takes 0 to 15.
        primaryCode.setRange(0, 255);
        secondaryCode.setRange(0, 255);
        tertiaryCode.setRange(0, 1023);
        quaternaryCode.setRange(0, 255);
        quinaryCode.setRange(0, 255);
        senaryCode.setRange(0, 255);
        finalCode.setRange(0, 1023);
        finalItem.setRange(0, 15);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decode(BitBuffer f) throws Asn1Exception {
        // The superclass part comes first in the stream, ahead of all fourteen presence flags.
        super.decode(f);
        // All fourteen flags are read before any element, in the order encode writes them. Pairing
        // is by position: the n-th flag guards the n-th optional element, so hasPrefix guards
        // secondaryCode and hasTrailer guards finalItem.
        hasPrefix.decode(f);
        hasSuffix.decode(f);
        hasCount.decode(f);
        hasLimit.decode(f);
        hasOffset.decode(f);
        hasFlags.decode(f);
        hasMode.decode(f);
        hasStatus.decode(f);
        hasCode.decode(f);
        hasTag.decode(f);
        hasLength.decode(f);
        hasValue.decode(f);
        hasExtra.decode(f);
        hasTrailer.decode(f);
        // primaryCode is always read, whatever the flags say.
        primaryCode.decode(f);
        // An element whose flag is false is not read. It keeps whatever value this object held
        // before, so a reused object can carry old data in absent fields.
        if (hasPrefix.value) { secondaryCode.decode(f); }
        if (hasSuffix.value) { tertiaryCode.decode(f); }
        if (hasCount.value) { rangeSet.decode(f); }
        if (hasLimit.value) { quaternaryCode.decode(f); }
        if (hasOffset.value) { choiceItem.decode(f); }
        if (hasFlags.value) { itemOne.decode(f); }
        if (hasMode.value) { itemTwo.decode(f); }
        if (hasStatus.value) { itemThree.decode(f); }
        if (hasCode.value) { itemFour.decode(f); }
        if (hasTag.value) { quinaryCode.decode(f); }
        if (hasLength.value) { senaryCode.decode(f); }
        if (hasValue.value) { pairItem.decode(f); }
        // finalFlag is mandatory and sits between pairItem and finalCode. Moving it would shift
        // every later element in the stream.
        finalFlag.decode(f);
        if (hasExtra.value) { finalCode.decode(f); }
        // finalItem is the last element; nothing is read after it.
        if (hasTrailer.value) { finalItem.decode(f); }
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encode(BitBuffer f) throws Asn1Exception {
        // Writes exactly the layout decode reads: the superclass part, the fourteen flags, then
        // the elements in the same order. Any change here must be made in decode and getLength as
        // well.
        super.encode(f);
        hasPrefix.encode(f);
        hasSuffix.encode(f);
        hasCount.encode(f);
        hasLimit.encode(f);
        hasOffset.encode(f);
        hasFlags.encode(f);
        hasMode.encode(f);
        hasStatus.encode(f);
        hasCode.encode(f);
        hasTag.encode(f);
        hasLength.encode(f);
        hasValue.encode(f);
        hasExtra.encode(f);
        hasTrailer.encode(f);
        primaryCode.encode(f);
        // An element is written only when its flag is true. Data put into an element whose flag is
        // false is left out without any error.
        if (hasPrefix.value) { secondaryCode.encode(f); }
        if (hasSuffix.value) { tertiaryCode.encode(f); }
        if (hasCount.value) { rangeSet.encode(f); }
        if (hasLimit.value) { quaternaryCode.encode(f); }
        if (hasOffset.value) { choiceItem.encode(f); }
        if (hasFlags.value) { itemOne.encode(f); }
        if (hasMode.value) { itemTwo.encode(f); }
        if (hasStatus.value) { itemThree.encode(f); }
        if (hasCode.value) { itemFour.encode(f); }
        if (hasTag.value) { quinaryCode.encode(f); }
        if (hasLength.value) { senaryCode.encode(f); }
        if (hasValue.value) { pairItem.encode(f); }
        // Always written, between the optional pairItem and finalCode.
        finalFlag.encode(f);
        if (hasExtra.value) { finalCode.encode(f); }
        if (hasTrailer.value) { finalItem.encode(f); }
    }


    /**
     * {@inheritDoc}
     */
    public final long getLength() {
        // Must count exactly what encode writes: every flag, the two mandatory elements, and only
        // those optional elements whose flag is true. Otherwise the reported length would differ
        // from the bits actually written.
        long l = super.getLength();
        l += hasPrefix.bitLength();
        l += hasSuffix.bitLength();
        l += hasCount.bitLength();
        l += hasLimit.bitLength();
        l += hasOffset.bitLength();
        l += hasFlags.bitLength();
        l += hasMode.bitLength();
        l += hasStatus.bitLength();
        l += hasCode.bitLength();
        l += hasTag.bitLength();
        l += hasLength.bitLength();
        l += hasValue.bitLength();
        l += hasExtra.bitLength();
        l += hasTrailer.bitLength();
        l += primaryCode.bitLength();
        if (hasPrefix.value) { l += secondaryCode.bitLength();}
        if (hasSuffix.value) { l += tertiaryCode.bitLength();}
        if (hasCount.value) { l += rangeSet.bitLength();}
        if (hasLimit.value) { l += quaternaryCode.bitLength();}
        if (hasOffset.value) { l += choiceItem.bitLength();}
        if (hasFlags.value) { l += itemOne.bitLength();}
        if (hasMode.value) { l += itemTwo.bitLength();}
        if (hasStatus.value) { l += itemThree.bitLength();}
        if (hasCode.value) { l += itemFour.bitLength();}
        if (hasTag.value) { l += quinaryCode.bitLength();}
        if (hasLength.value) { l += senaryCode.bitLength();}
        if (hasValue.value) { l += pairItem.bitLength();}
        l += finalFlag.bitLength();
        if (hasExtra.value) { l += finalCode.bitLength();}
        if (hasTrailer.value) { l += finalItem.bitLength();}
        return l;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [secondaryCode] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [secondaryCode] shall be present, <code>false</code> otherwise.
     */
    public final void setHasPrefix(boolean b) {
        // The setters change only the flag and never touch the element. The element must be filled
        // before encoding with its flag set to true.
        hasPrefix.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [tertiaryCode] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [tertiaryCode] shall be present, <code>false</code> otherwise.
     */
    public final void setHasSuffix(boolean b) {
        hasSuffix.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [rangeSet] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [rangeSet] shall be present, <code>false</code> otherwise.
     */
    public final void setHasCount(boolean b) {
        hasCount.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [quaternaryCode] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [quaternaryCode] shall be present, <code>false</code> otherwise.
     */
    public final void setHasLimit(boolean b) {
        hasLimit.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [choiceItem] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [choiceItem] shall be present, <code>false</code> otherwise.
     */
    public final void setHasOffset(boolean b) {
        hasOffset.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [itemOne] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [itemOne] shall be present, <code>false</code> otherwise.
     */
    public final void setHasFlags(boolean b) {
        hasFlags.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [itemTwo] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [itemTwo] shall be present, <code>false</code> otherwise.
     */
    public final void setHasMode(boolean b) {
        hasMode.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [itemThree] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [itemThree] shall be present, <code>false</code> otherwise.
     */
    public final void setHasStatus(boolean b) {
        hasStatus.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [itemFour] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [itemFour] shall be present, <code>false</code> otherwise.
     */
    public final void setHasCode(boolean b) {
        hasCode.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [quinaryCode] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [quinaryCode] shall be present, <code>false</code> otherwise.
     */
    public final void setHasTag(boolean b) {
        hasTag.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [senaryCode] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [senaryCode] shall be present, <code>false</code> otherwise.
     */
    public final void setHasLength(boolean b) {
        hasLength.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [pairItem] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [pairItem] shall be present, <code>false</code> otherwise.
     */
    public final void setHasValue(boolean b) {
        hasValue.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [finalCode] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [finalCode] shall be present, <code>false</code> otherwise.
     */
    public final void setHasExtra(boolean b) {
        hasExtra.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element
     * [finalItem] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [finalItem] shall be present, <code>false</code> otherwise.
     */
    public final void setHasTrailer(boolean b) {
        hasTrailer.value = b;
    }



}
