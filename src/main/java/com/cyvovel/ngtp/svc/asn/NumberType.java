/*
 * Encodes and decodes a large record of text, nested record, CountedTime, pair and sequence
 * fields, most of them gated by presence flags. After the base part, fourteen flags are written or
 * read, then firstText, which has no flag, then each gated field whose flag is true. fifteenthFlag
 * sits in the middle of the data, after pair and before seventhText, and gates nothing.
 * decodeFrom, encodeTo and encodedLength must keep this exact order and the same flag tests, or
 * the stream and the computed length fall out of step.
 */
package com.cyvovel.ngtp.svc.asn;

public final class NumberType extends ExtensibleBase {

				public BooleanValue firstFlag = new BooleanValue();

				public BooleanValue secondFlag = new BooleanValue();

				public BooleanValue thirdFlag = new BooleanValue();

				public BooleanValue fourthFlag = new BooleanValue();

				public BooleanValue fifthFlag = new BooleanValue();

				public BooleanValue sixthFlag = new BooleanValue();

				public BooleanValue seventhFlag = new BooleanValue();

				public BooleanValue eighthFlag = new BooleanValue();

				public BooleanValue ninthFlag = new BooleanValue();

				public BooleanValue tenthFlag = new BooleanValue();

				public BooleanValue eleventhFlag = new BooleanValue();

				public BooleanValue twelfthFlag = new BooleanValue();

				public BooleanValue thirteenthFlag = new BooleanValue();

				public BooleanValue fourteenthFlag = new BooleanValue();


				/**
				 * Always present in the stream; no flag governs it, so the flags line up with the
				 * fields after it, firstFlag gating secondText.
				 */
				public StringType firstText = new StringType();

				public StringType secondText = new StringType();

				public StringType thirdText = new StringType();

				/**
				 * Nested record, encoded in full when thirdFlag is true.
				 */
				public FiveOptionalRecord firstRecord = new FiveOptionalRecord();

				public StringType fourthText = new StringType();

				/**
				 * Nested record, encoded in full when fifthFlag is true.
				 */
				public SixOptionalRecord secondRecord = new SixOptionalRecord();

				/**
				 * The four CountedTime fields are gated by sixthFlag through ninthFlag in order.
				 */
				public CountedTime firstTime = new CountedTime();

				public CountedTime secondTime = new CountedTime();

				public CountedTime thirdTime = new CountedTime();

				public CountedTime fourthTime = new CountedTime();

				public StringType fifthText = new StringType();

				public StringType sixthText = new StringType();

				public SignedIntPair pair = new SignedIntPair();

				/**
				 * Unlike the fourteen flags above, this one gates no field and is always written,
				 * between pair and seventhText.
				 */
				public BooleanValue fifteenthFlag = new BooleanValue();

				public StringType seventhText = new StringType();

				/**
				 * Gated by fourteenthFlag and always the last field in the stream.
				 */
				public SequenceOfGroups sequence = new SequenceOfGroups();


    /**
     * thirdText and seventhText are given the bounds 0 and 1023, the other texts 0 and 255, and
     * the sequence 0 and 15, all before any encode or decode.
     */
    public NumberType() {
                firstText.setRange(0, 255);

                secondText.setRange(0, 255);

                thirdText.setRange(0, 1023);

                fourthText.setRange(0, 255);

                fifthText.setRange(0, 255);

                sixthText.setRange(0, 255);

                seventhText.setRange(0, 1023);

                sequence.setRange(0, 15);
    }

    public final void decodeFrom(BitStream b) throws ASNException {
		super.decodeFrom(b);

				// All fourteen flags are read before any data, since each one decides whether its
				// field follows.
				firstFlag.decodeFrom(b);

				secondFlag.decodeFrom(b);

				thirdFlag.decodeFrom(b);

				fourthFlag.decodeFrom(b);

				fifthFlag.decodeFrom(b);

				sixthFlag.decodeFrom(b);

				seventhFlag.decodeFrom(b);

				eighthFlag.decodeFrom(b);

				ninthFlag.decodeFrom(b);

				tenthFlag.decodeFrom(b);

				eleventhFlag.decodeFrom(b);

				twelfthFlag.decodeFrom(b);

				thirteenthFlag.decodeFrom(b);

				fourteenthFlag.decodeFrom(b);

				// Read without any flag test, as encodeTo always writes it.
				firstText.decodeFrom(b);

			// Each flag gates the field one place further on, so firstFlag controls secondText and
			// twelfthFlag controls pair.
			if (firstFlag.value) {
				secondText.decodeFrom(b);
			}

			if (secondFlag.value) {
				thirdText.decodeFrom(b);
			}

			if (thirdFlag.value) {
				firstRecord.decodeFrom(b);
			}

			if (fourthFlag.value) {
				fourthText.decodeFrom(b);
			}

			if (fifthFlag.value) {
				secondRecord.decodeFrom(b);
			}

			if (sixthFlag.value) {
				firstTime.decodeFrom(b);
			}

			if (seventhFlag.value) {
				secondTime.decodeFrom(b);
			}

			if (eighthFlag.value) {
				thirdTime.decodeFrom(b);
			}

			if (ninthFlag.value) {
				fourthTime.decodeFrom(b);
			}

			if (tenthFlag.value) {
				fifthText.decodeFrom(b);
			}

			if (eleventhFlag.value) {
				sixthText.decodeFrom(b);
			}

			if (twelfthFlag.value) {
				pair.decodeFrom(b);
			}

				// Read unconditionally at this point, after pair and before seventhText, matching
				// where encodeTo writes it.
				fifteenthFlag.decodeFrom(b);

			if (thirteenthFlag.value) {
				seventhText.decodeFrom(b);
			}

			if (fourteenthFlag.value) {
				sequence.decodeFrom(b);
			}

    }

    public final void encodeTo(BitStream b) throws ASNException {
		super.encodeTo(b);

				// The flags go out first and in the same order decodeFrom reads them.
				firstFlag.encodeTo(b);

				secondFlag.encodeTo(b);

				thirdFlag.encodeTo(b);

				fourthFlag.encodeTo(b);

				fifthFlag.encodeTo(b);

				sixthFlag.encodeTo(b);

				seventhFlag.encodeTo(b);

				eighthFlag.encodeTo(b);

				ninthFlag.encodeTo(b);

				tenthFlag.encodeTo(b);

				eleventhFlag.encodeTo(b);

				twelfthFlag.encodeTo(b);

				thirteenthFlag.encodeTo(b);

				fourteenthFlag.encodeTo(b);

				// Always written, whatever the flags say.
				firstText.encodeTo(b);

			if (firstFlag.value) {
				secondText.encodeTo(b);
			}

			if (secondFlag.value) {
				thirdText.encodeTo(b);
			}

			if (thirdFlag.value) {
				firstRecord.encodeTo(b);
			}

			if (fourthFlag.value) {
				fourthText.encodeTo(b);
			}

			if (fifthFlag.value) {
				secondRecord.encodeTo(b);
			}

			if (sixthFlag.value) {
				firstTime.encodeTo(b);
			}

			if (seventhFlag.value) {
				secondTime.encodeTo(b);
			}

			if (eighthFlag.value) {
				thirdTime.encodeTo(b);
			}

			if (ninthFlag.value) {
				fourthTime.encodeTo(b);
			}

			if (tenthFlag.value) {
				fifthText.encodeTo(b);
			}

			if (eleventhFlag.value) {
				sixthText.encodeTo(b);
			}

			if (twelfthFlag.value) {
				pair.encodeTo(b);
			}

				// Written here in every record, even when the fields around it are skipped.
				fifteenthFlag.encodeTo(b);

			if (thirteenthFlag.value) {
				seventhText.encodeTo(b);
			}

			if (fourteenthFlag.value) {
				sequence.encodeTo(b);
			}

    }

    public final long encodedLength() {
		// The base part, the fourteen flags and firstText are always counted. For example, with
		// only secondFlag true the total is the base part, fourteen flags, firstText, thirdText
		// and fifteenthFlag.
		long touch=super.encodedLength()+                firstFlag.encodedLength()+ secondFlag.encodedLength()+ thirdFlag.encodedLength()+ fourthFlag.encodedLength()+ fifthFlag.encodedLength()+ sixthFlag.encodedLength()+ seventhFlag.encodedLength()+ eighthFlag.encodedLength()+ ninthFlag.encodedLength()+ tenthFlag.encodedLength()+ eleventhFlag.encodedLength()+ twelfthFlag.encodedLength()+ thirteenthFlag.encodedLength()+ fourteenthFlag.encodedLength()+
                firstText.encodedLength();

			if (firstFlag.value) {
				touch += secondText.encodedLength();
			}

			if (secondFlag.value) {
				touch += thirdText.encodedLength();
			}

			if (thirdFlag.value) {
				touch += firstRecord.encodedLength();
			}

			if (fourthFlag.value) {
				touch += fourthText.encodedLength();
			}

			if (fifthFlag.value) {
				touch += secondRecord.encodedLength();
			}

			if (sixthFlag.value) {
				touch += firstTime.encodedLength();
			}

			if (seventhFlag.value) {
				touch += secondTime.encodedLength();
			}

			if (eighthFlag.value) {
				touch += thirdTime.encodedLength();
			}

			if (ninthFlag.value) {
				touch += fourthTime.encodedLength();
			}

			if (tenthFlag.value) {
				touch += fifthText.encodedLength();
			}

			if (eleventhFlag.value) {
				touch += sixthText.encodedLength();
			}

			if (twelfthFlag.value) {
				touch += pair.encodedLength();
			}

		// fifteenthFlag is added in the same place encodeTo writes it, so the sum follows the
		// stream order.
		touch=touch+                fifteenthFlag.encodedLength();
			if (thirteenthFlag.value) {
				touch += seventhText.encodedLength();
			}

			if (fourteenthFlag.value) {
				touch += sequence.encodedLength();
			}

	 	return touch;
    }


					/**
					 * Sets the optional flag firstFlag. 
					 * @param firstFlag the new flag value
					 */
					public final void setCategoryPresent(boolean firstFlag) {
						// Gates secondText, not firstText, which has no flag.
						this.firstFlag.value = firstFlag;
					}


					/**
					 * Sets the optional flag secondFlag. 
					 * @param secondFlag the new flag value
					 */
					public final void setFreetextPresent(boolean secondFlag) {
						// Gates thirdText, the text with bounds 0 and 1023.
						this.secondFlag.value = secondFlag;
					}


					/**
					 * Sets the optional flag thirdFlag. 
					 * @param thirdFlag the new flag value
					 */
					public final void setNamePresent(boolean thirdFlag) {
						// Gates firstRecord, the nested FiveOptionalRecord.
						this.thirdFlag.value = thirdFlag;
					}


					/**
					 * Sets the optional flag fourthFlag. 
					 * @param fourthFlag the new flag value
					 */
					public final void setOrganizationPresent(boolean fourthFlag) {
						this.fourthFlag.value = fourthFlag;
					}


					/**
					 * Sets the optional flag fifthFlag. 
					 * @param fifthFlag the new flag value
					 */
					public final void setAddressPresent(boolean fifthFlag) {
						// Gates secondRecord, the nested SixOptionalRecord.
						this.fifthFlag.value = fifthFlag;
					}


					/**
					 * Sets the optional flag sixthFlag. 
					 * @param sixthFlag the new flag value
					 */
					public final void setPhone1Present(boolean sixthFlag) {
						// setPhone1Present through setPhone4Present gate firstTime through
						// fourthTime in order.
						this.sixthFlag.value = sixthFlag;
					}


					/**
					 * Sets the optional flag seventhFlag. 
					 * @param seventhFlag the new flag value
					 */
					public final void setPhone2Present(boolean seventhFlag) {
						this.seventhFlag.value = seventhFlag;
					}


					/**
					 * Sets the optional flag eighthFlag. 
					 * @param eighthFlag the new flag value
					 */
					public final void setPhone3Present(boolean eighthFlag) {
						this.eighthFlag.value = eighthFlag;
					}


					/**
					 * Sets the optional flag ninthFlag. 
					 * @param ninthFlag the new flag value
					 */
					public final void setPhone4Present(boolean ninthFlag) {
						this.ninthFlag.value = ninthFlag;
					}


					/**
					 * Sets the optional flag tenthFlag. 
					 * @param tenthFlag the new flag value
					 */
					public final void setEnhPoiUrlPresent(boolean tenthFlag) {
						// Gates fifthText.
						this.tenthFlag.value = tenthFlag;
					}


					/**
					 * Sets the optional flag eleventhFlag. 
					 * @param eleventhFlag the new flag value
					 */
					public final void setEmailPresent(boolean eleventhFlag) {
						// Gates sixthText.
						this.eleventhFlag.value = eleventhFlag;
					}


					/**
					 * Sets the optional flag twelfthFlag. 
					 * @param twelfthFlag the new flag value
					 */
					public final void setGeoCoordinatesPresent(boolean twelfthFlag) {
						// Gates pair, the last field before fifteenthFlag.
						this.twelfthFlag.value = twelfthFlag;
					}


					/**
					 * Sets the optional flag thirteenthFlag. 
					 * @param thirteenthFlag the new flag value
					 */
					public final void setUrlPresent(boolean thirteenthFlag) {
						// Gates seventhText, which comes after fifteenthFlag in the stream.
						this.thirteenthFlag.value = thirteenthFlag;
					}


					/**
					 * Sets the optional flag fourteenthFlag. 
					 * @param fourteenthFlag the new flag value
					 */
					public final void setPoiAttributesPresent(boolean fourteenthFlag) {
						// Gates sequence, the final field of the record.
						this.fourteenthFlag.value = fourteenthFlag;
					}

}
