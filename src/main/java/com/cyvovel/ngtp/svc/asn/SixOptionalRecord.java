/*
 * Encodes and decodes a record of six optional text fields, each governed by a boolean presence
 * flag. After the base part, all six flags are written or read first, then only the texts whose
 * flag is true, in field order, with each flag gating the text of the same position. encodeTo,
 * decodeFrom and encodedLength use the same tests, so a change to the order or to a test in one
 * must be made in all three. The setters change only a flag; the text's own content is set
 * elsewhere.
 */
package com.cyvovel.ngtp.svc.asn;

public final class SixOptionalRecord extends ExtensibleBase {

				public BooleanValue firstFlag = new BooleanValue();

				public BooleanValue secondFlag = new BooleanValue();

				public BooleanValue thirdFlag = new BooleanValue();

				public BooleanValue fourthFlag = new BooleanValue();

				public BooleanValue fifthFlag = new BooleanValue();

				public BooleanValue sixthFlag = new BooleanValue();


				public StringType firstText = new StringType();

				public StringType secondText = new StringType();

				public StringType thirdText = new StringType();

				public StringType fourthText = new StringType();

				public StringType fifthText = new StringType();

				public StringType sixthText = new StringType();


    /**
     * Each of the six texts is given the bounds 0 and 255 through setRange when the record is
     * built.
     */
    public SixOptionalRecord() {
                firstText.setRange(0, 255);

                secondText.setRange(0, 255);

                thirdText.setRange(0, 255);

                fourthText.setRange(0, 255);

                fifthText.setRange(0, 255);

                sixthText.setRange(0, 255);
    }

    public final void decodeFrom(BitStream b) throws ASNException {
		super.decodeFrom(b);

				// The flags are read before any text, because each flag decides whether its text
				// is present in the stream at all.
				firstFlag.decodeFrom(b);

				secondFlag.decodeFrom(b);

				thirdFlag.decodeFrom(b);

				fourthFlag.decodeFrom(b);

				fifthFlag.decodeFrom(b);

				sixthFlag.decodeFrom(b);

			// A false flag means decodeFrom is not called for that text, so the object keeps
			// whatever content it held before.
			if (firstFlag.value) {
				firstText.decodeFrom(b);
			}

			if (secondFlag.value) {
				secondText.decodeFrom(b);
			}

			if (thirdFlag.value) {
				thirdText.decodeFrom(b);
			}

			if (fourthFlag.value) {
				fourthText.decodeFrom(b);
			}

			if (fifthFlag.value) {
				fifthText.decodeFrom(b);
			}

			if (sixthFlag.value) {
				sixthText.decodeFrom(b);
			}

    }

    public final void encodeTo(BitStream b) throws ASNException {
		super.encodeTo(b);

				// All six flags are written whatever their values, so a reader can learn which
				// texts follow.
				firstFlag.encodeTo(b);

				secondFlag.encodeTo(b);

				thirdFlag.encodeTo(b);

				fourthFlag.encodeTo(b);

				fifthFlag.encodeTo(b);

				sixthFlag.encodeTo(b);

			// A text whose flag is false is skipped, so its content is not written even if it has
			// been set.
			if (firstFlag.value) {
				firstText.encodeTo(b);
			}

			if (secondFlag.value) {
				secondText.encodeTo(b);
			}

			if (thirdFlag.value) {
				thirdText.encodeTo(b);
			}

			if (fourthFlag.value) {
				fourthText.encodeTo(b);
			}

			if (fifthFlag.value) {
				fifthText.encodeTo(b);
			}

			if (sixthFlag.value) {
				sixthText.encodeTo(b);
			}

    }

    public final long encodedLength() {
		// The base part and all six flags are always counted; each text's length is added only
		// when its flag is true. For example, with only the first and sixth flags true the total
		// is the base part, six flags, firstText and sixthText.
		long touch=super.encodedLength()+                firstFlag.encodedLength()+ secondFlag.encodedLength()+ thirdFlag.encodedLength()+ fourthFlag.encodedLength()+ fifthFlag.encodedLength()+ sixthFlag.encodedLength();

			if (firstFlag.value) {
				touch += firstText.encodedLength();
			}

			if (secondFlag.value) {
				touch += secondText.encodedLength();
			}

			if (thirdFlag.value) {
				touch += thirdText.encodedLength();
			}

			if (fourthFlag.value) {
				touch += fourthText.encodedLength();
			}

			if (fifthFlag.value) {
				touch += fifthText.encodedLength();
			}

			if (sixthFlag.value) {
				touch += sixthText.encodedLength();
			}

	 	return touch;
    }


					/**
					 * Sets the optional flag firstFlag. 
					 * @param firstFlag the new flag value
					 */
					public final void setStreetPresent(boolean firstFlag) {
						// Only the flag changes; firstText is written and counted only while this
						// flag is true.
						this.firstFlag.value = firstFlag;
					}


					/**
					 * Sets the optional flag secondFlag. 
					 * @param secondFlag the new flag value
					 */
					public final void setHouseNumberPresent(boolean secondFlag) {
						this.secondFlag.value = secondFlag;
					}


					/**
					 * Sets the optional flag thirdFlag. 
					 * @param thirdFlag the new flag value
					 */
					public final void setCityPresent(boolean thirdFlag) {
						// Gates thirdText in encodeTo, decodeFrom and encodedLength alike.
						this.thirdFlag.value = thirdFlag;
					}


					/**
					 * Sets the optional flag fourthFlag. 
					 * @param fourthFlag the new flag value
					 */
					public final void setRegionPresent(boolean fourthFlag) {
						this.fourthFlag.value = fourthFlag;
					}


					/**
					 * Sets the optional flag fifthFlag. 
					 * @param fifthFlag the new flag value
					 */
					public final void setPostalCodePresent(boolean fifthFlag) {
						this.fifthFlag.value = fifthFlag;
					}


					/**
					 * Sets the optional flag sixthFlag. 
					 * @param sixthFlag the new flag value
					 */
					public final void setCountryPresent(boolean sixthFlag) {
						// Gates sixthText, the last field written.
						this.sixthFlag.value = sixthFlag;
					}

}
