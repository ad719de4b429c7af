package com.cyvovel.ngtp.svc.asn;

/**
 * Sequence of five optional elements, each guarded by its own presence flag.
 *
 */
public final class FlaggedRecord extends ExtensibleBase {

    /**
     * Presence flag for [firstValue].
     */
    public BooleanValue firstOptional = new BooleanValue();

    /**
     * Presence flag for [secondValue].
     */
    public BooleanValue secondOptional = new BooleanValue();

    /**
     * Presence flag for [payload].
     */
    public BooleanValue thirdOptional = new BooleanValue();

    /**
     * Presence flag for [thirdValue].
     */
    public BooleanValue fourthOptional = new BooleanValue();

    /**
     * Presence flag for [trailer].
     */
    public BooleanValue fifthOptional = new BooleanValue();

    /**
     * Optional element [firstValue], range -100..8091.
     */
    public BoundedInteger2 firstValue = new BoundedInteger2();

    /**
     * Optional element [secondValue], range 0..359.
     */
    public BoundedInteger2 secondValue = new BoundedInteger2();

    /**
     * Optional element [payload].
     */
    public TenIntegerSequence payload = new TenIntegerSequence();

    /**
     * Optional element [thirdValue], range 0..511.
     */
    public BoundedInteger2 thirdValue = new BoundedInteger2();

    /**
     * Optional element [trailer].
     */
    public CountedInteger trailer = new CountedInteger();



    /**
     * Creates a new [FlaggedRecord] object.
     */
    public FlaggedRecord(){
        // Only the three integer elements get ranges; payload and trailer are used as constructed.
        firstValue.setRange(-100, 8091);
        secondValue.setRange(0, 359);
        thirdValue.setRange(0, 511);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decodeFrom(BitStream f) throws ASNException {
        super.decodeFrom(f);
        // All five flags come first, before any optional element, in the same order encodeTo
        // writes them. Reordering either side shifts every later field.
        firstOptional.decodeFrom(f);
        secondOptional.decodeFrom(f);
        thirdOptional.decodeFrom(f);
        fourthOptional.decodeFrom(f);
        fifthOptional.decodeFrom(f);
        // An element is read only when its flag is set. An absent element keeps whatever value
        // this object already held.
        if (firstOptional.value) { firstValue.decodeFrom(f); }
        if (secondOptional.value) { secondValue.decodeFrom(f); }
        // thirdOptional guards payload, and fourthOptional guards thirdValue. The flag order, not
        // the names, fixes the layout.
        if (thirdOptional.value) { payload.decodeFrom(f); }
        if (fourthOptional.value) { thirdValue.decodeFrom(f); }
        if (fifthOptional.value) { trailer.decodeFrom(f); }
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encodeTo(BitStream f) throws ASNException {
        super.encodeTo(f);
        // Must mirror decodeFrom exactly: flags first, then the flagged elements in the same
        // order.
        firstOptional.encodeTo(f);
        secondOptional.encodeTo(f);
        thirdOptional.encodeTo(f);
        fourthOptional.encodeTo(f);
        fifthOptional.encodeTo(f);
        if (firstOptional.value) { firstValue.encodeTo(f); }
        if (secondOptional.value) { secondValue.encodeTo(f); }
        if (thirdOptional.value) { payload.encodeTo(f); }
        if (fourthOptional.value) { thirdValue.encodeTo(f); }
        if (fifthOptional.value) { trailer.encodeTo(f); }
    }


    /**
     * {@inheritDoc}
     */
    public final long encodedLength() {
        long l = super.encodedLength();
        l += firstOptional.encodedLength();
        l += secondOptional.encodedLength();
        l += thirdOptional.encodedLength();
        l += fourthOptional.encodedLength();
        l += fifthOptional.encodedLength();
        // Counts exactly what encodeTo writes, under the same flags, so the length always agrees
        // with the output.
        if (firstOptional.value) { l += firstValue.encodedLength();}
        if (secondOptional.value) { l += secondValue.encodedLength();}
        if (thirdOptional.value) { l += payload.encodedLength();}
        if (fourthOptional.value) { l += thirdValue.encodedLength();}
        if (fifthOptional.value) { l += trailer.encodedLength();}
        return l;
    }

    /**
     * This procedure sets whether or not the optional data element 
     * [firstValue] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [firstValue] shall be present, <code>false</code> otherwise.
     */
    public final void setFirstEnabled(boolean b) {
        // Only the flag changes; the element's value is left as it is, so disabling and
        // re-enabling keeps the old value.
        firstOptional.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element 
     * [secondValue] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [secondValue] shall be present, <code>false</code> otherwise.
     */
    public final void setSecondEnabled(boolean b) {
        secondOptional.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element 
     * [payload] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [payload] shall be present, <code>false</code> otherwise.
     */
    public final void setThirdEnabled(boolean b) {
        thirdOptional.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element 
     * [thirdValue] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [thirdValue] shall be present, <code>false</code> otherwise.
     */
    public final void setFourthEnabled(boolean b) {
        fourthOptional.value = b;
    }

    /**
     * This procedure sets whether or not the optional data element 
     * [trailer] shall be present.
     *
     * @param   b <code>true</code> if the optional data element
     *          [trailer] shall be present, <code>false</code> otherwise.
     */
    public final void setFifthEnabled(boolean b) {
        fifthOptional.value = b;
    }



}
