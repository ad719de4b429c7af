/*
 * Codes a record of eighteen presence bits followed by its fields. An optional field is read or
 * written only when its presence bit is true, and the always-present FourValueRange fields sit
 * between the optional ones. decode, encode and getLength walk exactly the same order, so the
 * presence bits must be settled before encode or getLength runs. A field added or moved must
 * change all three methods together, or the bit positions stop matching. Four presence bits can be
 * set from outside through setFlagA to setFlagD or their public fields; the other fourteen take
 * their values from decode.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ConfigSequence2 extends ConstructedType {

    /**
     * Presence bits, listed in the order they appear on the wire; each one gates the field with
     * the matching name.
     */
    private BooleanValue hasThreeBitCode = new BooleanValue();
    private BooleanValue hasOctetCode = new BooleanValue();
    private BooleanValue hasSevenBitCode = new BooleanValue();
    public BooleanValue hasByteValue = new BooleanValue();
    private BooleanValue hasIntegerSequence = new BooleanValue();
    private BooleanValue hasExtraIntegerSequence = new BooleanValue();
    private BooleanValue hasNestedSequence = new BooleanValue();
    private BooleanValue hasOptionalSequence = new BooleanValue();
    private BooleanValue hasFourteenBitValue = new BooleanValue();
    private BooleanValue hasExtraByteValue = new BooleanValue();
    private BooleanValue hasExtraFourteenBitValue = new BooleanValue();
    private BooleanValue hasPercentValue = new BooleanValue();
    public BooleanValue hasTwelveBitValue = new BooleanValue();
    private BooleanValue hasChoiceOption = new BooleanValue();
    public BooleanValue hasTrailingIntegerSequence = new BooleanValue();
    public BooleanValue hasQuadrupleRecord = new BooleanValue();
    private BooleanValue hasSignedOffsetValue = new BooleanValue();
    private BooleanValue hasTimeOfDay = new BooleanValue();
    /**
     * The FourValueRange fields have no presence bit: all eight are coded on every call, at the
     * positions fixed by decode and encode.
     */
    private FourValueRange firstField = new FourValueRange();
    private FourValueRange secondField = new FourValueRange();
    private FourValueRange thirdField = new FourValueRange();
    private FourValueRange fourthField = new FourValueRange();
    private ThreeBitInteger2 threeBitCode = new ThreeBitInteger2();
    private OctetValue octetCode = new OctetValue();
    private FourValueRange fifthField = new FourValueRange();
    private SevenBitValue sevenBitCode = new SevenBitValue();
    /**
     * Public together with hasByteValue, so a caller can fill it and mark it present; with the
     * flag false, encode leaves it out.
     */
    public IntegerValue byteValue = new IntegerValue();
    private OptionalIntegerSequence integerSequence = new OptionalIntegerSequence();
    private OptionalIntegerSequence extraIntegerSequence = new OptionalIntegerSequence();
    private FourByteRecord nestedSequence = new FourByteRecord();
    private OptionalSequence optionalSequence = new OptionalSequence();
    private FourValueRange sixthField = new FourValueRange();
    private FourValueRange seventhField =  new FourValueRange();
    private IntegerValue fourteenBitValue = new IntegerValue();
    private IntegerValue extraByteValue = new IntegerValue();
    private IntegerValue extraFourteenBitValue = new IntegerValue();
    private IntegerValue percentValue = new IntegerValue();
    /**
     * Coded only when hasTwelveBitValue is true; its range 0..4095 covers 4096 values.
     */
    public IntegerValue twelveBitValue = new IntegerValue();
    private ChoiceOption7 choiceOption = new ChoiceOption7();
    public OptionalIntegerSequence trailingIntegerSequence = new OptionalIntegerSequence();
    public QuadrupleRecord quadrupleRecord = new QuadrupleRecord();
    private IntegerValue signedOffsetValue = new IntegerValue();
    private FourValueRange eighthField = new FourValueRange();
    private TimeOfDayType timeOfDay = new TimeOfDayType();

    /**
     * Only the IntegerValue fields get ranges here; the other field types carry their own
     * settings.
     */
    public ConfigSequence2() {
        byteValue.setRange(0,255);
        // 0..16383 spans 16384 values, which is 2^14.
        fourteenBitValue.setRange(0,16383);
        extraByteValue.setRange(0,255);
        extraFourteenBitValue.setRange(0,16383);
        // 0..100 spans 101 values.
        percentValue.setRange(0,100);
        twelveBitValue.setRange(0,4095);
        // -60..195 spans 195 - (-60) + 1 = 256 values, the same count as byteValue's 0..255.
        signedOffsetValue.setRange(-60,195);
    }

    /**
     * Reads ConstructedType's own part first, then the presence bits, then the fields. An optional
     * field is read only when its bit came in true. A false bit leaves that field holding whatever
     * value it had before.
     */
    public final void decode(BitBuffer in) throws Asn1Exception {
        super.decode(in);
        // All eighteen bits are read before any field, so every presence decision is known before
        // the field positions are reached.
        hasThreeBitCode.decode(in);
        hasOctetCode.decode(in);
        hasSevenBitCode.decode(in);
        hasByteValue.decode(in);
        hasIntegerSequence.decode(in);
        hasExtraIntegerSequence.decode(in);
        hasNestedSequence.decode(in);
        hasOptionalSequence.decode(in);
        hasFourteenBitValue.decode(in);
        hasExtraByteValue.decode(in);
        hasExtraFourteenBitValue.decode(in);
        hasPercentValue.decode(in);
        hasTwelveBitValue.decode(in);
        hasChoiceOption.decode(in);
        hasTrailingIntegerSequence.decode(in);
        hasQuadrupleRecord.decode(in);
        hasSignedOffsetValue.decode(in);
        hasTimeOfDay.decode(in);
        // The first four fields are always present.
        firstField.decode(in);
        secondField.decode(in);
        thirdField.decode(in);
        fourthField.decode(in);
        // Example: with hasThreeBitCode false and hasOctetCode true, the bits after fourthField
        // are octetCode and then fifthField.
        if (hasThreeBitCode.value) {
            threeBitCode.decode(in);
        }
        if (hasOctetCode.value) {
            octetCode.decode(in);
        }
        // Always read, even when the optional fields on either side of it are absent.
        fifthField.decode(in);
        if (hasSevenBitCode.value) {
            sevenBitCode.decode(in);
        }
        if (hasByteValue.value) {
            byteValue.decode(in);
        }
        if (hasIntegerSequence.value) {
            integerSequence.decode(in);
        }
        if (hasExtraIntegerSequence.value) {
            extraIntegerSequence.decode(in);
        }
        if (hasNestedSequence.value) {
            nestedSequence.decode(in);
        }
        if (hasOptionalSequence.value) {
            optionalSequence.decode(in);
        }
        // sixthField and seventhField are always read between the two groups of optional fields.
        sixthField.decode(in);
        seventhField.decode(in);
        if (hasFourteenBitValue.value) {
            fourteenBitValue.decode(in);
        }
        if (hasExtraByteValue.value) {
            extraByteValue.decode(in);
        }
        if (hasExtraFourteenBitValue.value) {
            extraFourteenBitValue.decode(in);
        }
        if (hasPercentValue.value) {
            percentValue.decode(in);
        }
        if (hasTwelveBitValue.value) {
            twelveBitValue.decode(in);
        }
        if (hasChoiceOption.value) {
            choiceOption.decode(in);
        }
        if (hasTrailingIntegerSequence.value) {
            trailingIntegerSequence.decode(in);
        }
        if (hasQuadrupleRecord.value) {
            quadrupleRecord.decode(in);
        }
        if (hasSignedOffsetValue.value) {
            signedOffsetValue.decode(in);
        }
        // eighthField is always read, so it is the last field whenever hasTimeOfDay is false.
        eighthField.decode(in);
        if (hasTimeOfDay.value) {
            timeOfDay.decode(in);
        }

    }

    /**
     * Writes the presence bits as they stand, then only the fields they mark present. A field that
     * holds data but whose bit is false is left out, and one whose bit is true is written with
     * whatever it holds. The order must stay identical to decode.
     */
    public final void encode(BitBuffer out) throws Asn1Exception {
        super.encode(out);
        // Flags go out in the same order decode reads them.
        hasThreeBitCode.encode(out);
        hasOctetCode.encode(out);
        hasSevenBitCode.encode(out);
        hasByteValue.encode(out);
        hasIntegerSequence.encode(out);
        hasExtraIntegerSequence.encode(out);
        hasNestedSequence.encode(out);
        hasOptionalSequence.encode(out);
        hasFourteenBitValue.encode(out);
        hasExtraByteValue.encode(out);
        hasExtraFourteenBitValue.encode(out);
        hasPercentValue.encode(out);
        hasTwelveBitValue.encode(out);
        hasChoiceOption.encode(out);
        hasTrailingIntegerSequence.encode(out);
        hasQuadrupleRecord.encode(out);
        hasSignedOffsetValue.encode(out);
        hasTimeOfDay.encode(out);
        // Mandatory fields, written on every call.
        firstField.encode(out);
        secondField.encode(out);
        thirdField.encode(out);
        fourthField.encode(out);
        if (hasThreeBitCode.value) {
            threeBitCode.encode(out);
        }
        if (hasOctetCode.value) {
            octetCode.encode(out);
        }
        fifthField.encode(out);
        if (hasSevenBitCode.value) {
            sevenBitCode.encode(out);
        }
        if (hasByteValue.value) {
            byteValue.encode(out);
        }
        if (hasIntegerSequence.value) {
            integerSequence.encode(out);
        }
        if (hasExtraIntegerSequence.value) {
            extraIntegerSequence.encode(out);
        }
        if (hasNestedSequence.value) {
            nestedSequence.encode(out);
        }
        if (hasOptionalSequence.value) {
            optionalSequence.encode(out);
        }
        sixthField.encode(out);
        seventhField.encode(out);
        if (hasFourteenBitValue.value) {
            fourteenBitValue.encode(out);
        }
        if (hasExtraByteValue.value) {
            extraByteValue.encode(out);
        }
        if (hasExtraFourteenBitValue.value) {
            extraFourteenBitValue.encode(out);
        }
        if (hasPercentValue.value) {
            percentValue.encode(out);
        }
        if (hasTwelveBitValue.value) {
            twelveBitValue.encode(out);
        }
        if (hasChoiceOption.value) {
            choiceOption.encode(out);
        }
        if (hasTrailingIntegerSequence.value) {
            trailingIntegerSequence.encode(out);
        }
        if (hasQuadrupleRecord.value) {
            quadrupleRecord.encode(out);
        }
        if (hasSignedOffsetValue.value) {
            signedOffsetValue.encode(out);
        }
        // Written before timeOfDay, matching the read order.
        eighthField.encode(out);
        if (hasTimeOfDay.value) {
            timeOfDay.encode(out);
        }
    }

    /**
     * Adds each part's encodedLength using the same presence tests as encode, so the sum is the
     * bit count encode would write with the current flags. Changing one method without the others
     * makes the reported length wrong.
     */
    public final long getLength() {
        long l = super.getLength();
        // The eighteen presence bits always count, whatever their values.
        l += hasThreeBitCode.encodedLength();
        l += hasOctetCode.encodedLength();
        l += hasSevenBitCode.encodedLength();
        l += hasByteValue.encodedLength();
        l += hasIntegerSequence.encodedLength();
        l += hasExtraIntegerSequence.encodedLength();
        l += hasNestedSequence.encodedLength();
        l += hasOptionalSequence.encodedLength();
        l += hasFourteenBitValue.encodedLength();
        l += hasExtraByteValue.encodedLength();
        l += hasExtraFourteenBitValue.encodedLength();
        l += hasPercentValue.encodedLength();
        l += hasTwelveBitValue.encodedLength();
        l += hasChoiceOption.encodedLength();
        l += hasTrailingIntegerSequence.encodedLength();
        l += hasQuadrupleRecord.encodedLength();
        l += hasSignedOffsetValue.encodedLength();
        l += hasTimeOfDay.encodedLength();
        l += firstField.encodedLength();
        l += secondField.encodedLength();
        l += thirdField.encodedLength();
        l += fourthField.encodedLength();
        // Optional fields count only when their flag is true.
        if (hasThreeBitCode.value) {
            l += threeBitCode.encodedLength();
        }
        if (hasOctetCode.value) {
            l += octetCode.encodedLength();
        }
        l += fifthField.encodedLength();
        if (hasSevenBitCode.value) {
            l += sevenBitCode.encodedLength();
        }
        if (hasByteValue.value) {
            l += byteValue.encodedLength();
        }
        if (hasIntegerSequence.value) {
            l += integerSequence.encodedLength();
        }
        if (hasExtraIntegerSequence.value) {
            l += extraIntegerSequence.encodedLength();
        }
        if (hasNestedSequence.value) {
            l += nestedSequence.encodedLength();
        }
        if (hasOptionalSequence.value) {
            l += optionalSequence.encodedLength();
        }
        l += sixthField.encodedLength();
        l += seventhField.encodedLength();
        if (hasFourteenBitValue.value) {
            l += fourteenBitValue.encodedLength();
        }
        if (hasExtraByteValue.value) {
            l += extraByteValue.encodedLength();
        }
        if (hasExtraFourteenBitValue.value) {
            l += extraFourteenBitValue.encodedLength();
        }
        if (hasPercentValue.value) {
            l += percentValue.encodedLength();
        }
        if (hasTwelveBitValue.value) {
            l += twelveBitValue.encodedLength();
        }
        if (hasChoiceOption.value) {
            l += choiceOption.encodedLength();
        }
        if (hasTrailingIntegerSequence.value) {
            l += trailingIntegerSequence.encodedLength();
        }
        if (hasQuadrupleRecord.value) {
            l += quadrupleRecord.encodedLength();
        }
        if (hasSignedOffsetValue.value) {
            l += signedOffsetValue.encodedLength();
        }
        l += eighthField.encodedLength();
        if (hasTimeOfDay.value) {
            l += timeOfDay.encodedLength();
        }

        return l;
    }

    /**
     * @param present whether byteValue is encoded
     */
    public final void setFlagA(boolean present) {
        // Sets the public hasByteValue field. When it is false only byteValue is skipped; the
        // presence bit itself is still written. A later decode overwrites this setting.
        this.hasByteValue.value = present;
    }

    /**
     * @param present whether twelveBitValue is encoded
     */
    public final void setFlagB(boolean present) {
        // Same pattern for hasTwelveBitValue; the choice takes effect on the next encode or
        // getLength call.
        this.hasTwelveBitValue.value = present;
    }

    /**
     * @param present whether trailingIntegerSequence is encoded
     */
    public final void setFlagC(boolean present) {
        // Same pattern for hasTrailingIntegerSequence, which gates the sequence coded after
        // choiceOption.
        this.hasTrailingIntegerSequence.value = present;
    }

    /**
     * @param present whether quadrupleRecord is encoded
     */
    public final void setFlagD(boolean present) {
        // Same pattern for hasQuadrupleRecord, which is coded after trailingIntegerSequence and
        // before signedOffsetValue.
        this.hasQuadrupleRecord.value = present;
    }

}
