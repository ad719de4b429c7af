/*
 * Codes a message with 15 presence flags followed by up to 15 optional members, each guarded by
 * the flag at the same position. The members are, in order: position data, main settings, extended
 * header, extended record, tag, secondary settings, duration, length, option, pair, short, label,
 * extra settings, extra record and byteField. All flags are written before any member, so a reader
 * knows the full layout after the first 15 flag fields. decode, encode and getLength use identical
 * pairings and order. Adding a member means adding its flag to the flag block and its guarded step
 * to all three methods at the same position.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ReportMessage extends ConstructedType {
    public ReportMessage() {
        extensionFlag = new BooleanValue();
        primaryFlag = new BooleanValue();
        flagFour = new BooleanValue();
        flagFive = new BooleanValue();
        flagSix = new BooleanValue();
        secondaryFlag = new BooleanValue();
        flagSeven = new BooleanValue();
        flagEight = new BooleanValue();
        flagNine = new BooleanValue();
        flagTen = new BooleanValue();
        flagEleven = new BooleanValue();
        flagTwelve = new BooleanValue();
        tertiaryFlag = new BooleanValue();
        extraRecordFlag = new BooleanValue();
        flagFourteen = new BooleanValue();
        // Every member is built up front, so any flag can be set and encoded without a null check.
        positionData = new PositionData();
        mainSettings = new ConfigSequence2();
        extendedHeader = new ExtendedHeader();
        extendedRecord = new ExtendedRecord2();
        tagField = new MixedRecord();
        secondarySettings = new CompositeDataArray();
        durationField = new Duration();
        lengthField = new LengthPrefixedSequence();
        optionField = new FlaggedRecord();
        pairField = new SevenBitPairSequence();
        shortField = new SixFieldRecord();
        labelField = new OctetStringRecord();
        extraSettings = new ExtendedSettings();
        extraRecord = new NamedStringRecord();
        byteField = new ByteField();
        // byteField is bounded 0 to 255 for every decode and encode.
        byteField.setRange(0L, 255L);
    }

    /**
     * The whole flag block is read before any member, matching encode's layout.
     */
    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        // all presence flags come first, then the optional members they enable
        extensionFlag.decode(b);
        primaryFlag.decode(b);
        flagFour.decode(b);
        flagFive.decode(b);
        flagSix.decode(b);
        secondaryFlag.decode(b);
        flagSeven.decode(b);
        flagEight.decode(b);
        flagNine.decode(b);
        flagTen.decode(b);
        flagEleven.decode(b);
        flagTwelve.decode(b);
        tertiaryFlag.decode(b);
        extraRecordFlag.decode(b);
        flagFourteen.decode(b);
        // Pairings go by position, not name. extensionFlag guards positionData, primaryFlag guards
        // mainSettings, secondaryFlag guards secondarySettings, tertiaryFlag guards extraSettings
        // and flagFourteen guards byteField.
        if (extensionFlag.value)
            positionData.decode(b);
        if (primaryFlag.value)
            mainSettings.decode(b);
        if (flagFour.value)
            extendedHeader.decode(b);
        if (flagFive.value)
            extendedRecord.decode(b);
        if (flagSix.value)
            tagField.decode(b);
        if (secondaryFlag.value)
            secondarySettings.decode(b);
        if (flagSeven.value)
            durationField.decode(b);
        if (flagEight.value)
            lengthField.decode(b);
        if (flagNine.value)
            optionField.decode(b);
        if (flagTen.value)
            pairField.decode(b);
        if (flagEleven.value)
            shortField.decode(b);
        if (flagTwelve.value)
            labelField.decode(b);
        if (tertiaryFlag.value)
            extraSettings.decode(b);
        if (extraRecordFlag.value)
            extraRecord.decode(b);
        if (flagFourteen.value)
            byteField.decode(b);
    }

    /**
     * Presence is taken from the flag values at this moment. A member whose flag is clear is
     * skipped even if it holds data.
     */
    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        extensionFlag.encode(b);
        primaryFlag.encode(b);
        flagFour.encode(b);
        flagFive.encode(b);
        flagSix.encode(b);
        secondaryFlag.encode(b);
        flagSeven.encode(b);
        flagEight.encode(b);
        flagNine.encode(b);
        flagTen.encode(b);
        flagEleven.encode(b);
        flagTwelve.encode(b);
        tertiaryFlag.encode(b);
        extraRecordFlag.encode(b);
        flagFourteen.encode(b);
        // Members follow in flag order and must stay in the same sequence as decode.
        if (extensionFlag.value)
            positionData.encode(b);
        if (primaryFlag.value)
            mainSettings.encode(b);
        if (flagFour.value)
            extendedHeader.encode(b);
        if (flagFive.value)
            extendedRecord.encode(b);
        if (flagSix.value)
            tagField.encode(b);
        if (secondaryFlag.value)
            secondarySettings.encode(b);
        if (flagSeven.value)
            durationField.encode(b);
        if (flagEight.value)
            lengthField.encode(b);
        if (flagNine.value)
            optionField.encode(b);
        if (flagTen.value)
            pairField.encode(b);
        if (flagEleven.value)
            shortField.encode(b);
        if (flagTwelve.value)
            labelField.encode(b);
        if (tertiaryFlag.value)
            extraSettings.encode(b);
        if (extraRecordFlag.value)
            extraRecord.encode(b);
        if (flagFourteen.value)
            byteField.encode(b);
    }

    /**
     * Adds the 15 flag lengths, then only the members whose flags are set, the same as encode
     * writes.
     */
    public final long getLength() {
        long l = super.getLength();
        l += extensionFlag.getLength();
        l += primaryFlag.getLength();
        l += flagFour.getLength();
        l += flagFive.getLength();
        l += flagSix.getLength();
        l += secondaryFlag.getLength();
        l += flagSeven.getLength();
        l += flagEight.getLength();
        l += flagNine.getLength();
        l += flagTen.getLength();
        l += flagEleven.getLength();
        l += flagTwelve.getLength();
        l += tertiaryFlag.getLength();
        l += extraRecordFlag.getLength();
        l += flagFourteen.getLength();
        if (extensionFlag.value)
            l += positionData.getLength();
        if (primaryFlag.value)
            l += mainSettings.getLength();
        if (flagFour.value)
            l += extendedHeader.getLength();
        if (flagFive.value)
            l += extendedRecord.getLength();
        if (flagSix.value)
            l += tagField.getLength();
        if (secondaryFlag.value)
            l += secondarySettings.getLength();
        if (flagSeven.value)
            l += durationField.getLength();
        if (flagEight.value)
            l += lengthField.getLength();
        if (flagNine.value)
            l += optionField.getLength();
        if (flagTen.value)
            l += pairField.getLength();
        if (flagEleven.value)
            l += shortField.getLength();
        if (flagTwelve.value)
            l += labelField.getLength();
        if (tertiaryFlag.value)
            l += extraSettings.getLength();
        if (extraRecordFlag.value)
            l += extraRecord.getLength();
        if (flagFourteen.value)
            l += byteField.getLength();
        return l;
    }

    /**
     * These setters change presence only. mainSettings and secondarySettings are public fields to
     * be filled directly.
     */
    public final void setPrimaryFlag(boolean value) {
        primaryFlag.value = value;
    }

    public final void setSecondaryFlag(boolean value) {
        secondaryFlag.value = value;
    }

    /**
     * Lets callers check whether extraRecord was present after a decode.
     */
    public final boolean isExtraRecordFlagSet() {
        return extraRecordFlag.value;
    }

    public final void setExtraRecordFlag(boolean value) {
        extraRecordFlag.value = value;
    }

    /**
     * Of the flags, only primaryFlag, secondaryFlag and extraRecordFlag have setters here.
     * tertiaryFlag is a public field, and the rest change only through decode.
     */
    private BooleanValue extensionFlag;
    public BooleanValue primaryFlag;
    private BooleanValue flagFour;
    private BooleanValue flagFive;
    private BooleanValue flagSix;
    public BooleanValue secondaryFlag;
    private BooleanValue flagSeven;
    private BooleanValue flagEight;
    private BooleanValue flagNine;
    private BooleanValue flagTen;
    private BooleanValue flagEleven;
    private BooleanValue flagTwelve;
    public BooleanValue tertiaryFlag;
    private BooleanValue extraRecordFlag;
    private BooleanValue flagFourteen;
    /**
     * The private members have no accessors in this class, so their contents are reachable here
     * only through decode and encode.
     */
    private PositionData positionData;
    public ConfigSequence2 mainSettings;
    private ExtendedHeader extendedHeader;
    private ExtendedRecord2 extendedRecord;
    private MixedRecord tagField;
    public CompositeDataArray secondarySettings;
    private Duration durationField;
    private LengthPrefixedSequence lengthField;
    private FlaggedRecord optionField;
    private SevenBitPairSequence pairField;
    private SixFieldRecord shortField;
    private OctetStringRecord labelField;
    public ExtendedSettings extraSettings;
    public NamedStringRecord extraRecord;
    private ByteField byteField;
}
