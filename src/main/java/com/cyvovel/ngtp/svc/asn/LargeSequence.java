/*
 * Sixteen presence booleans are followed by up to sixteen optional members, one member per
 * boolean. decodeFrom, encodeTo and encodedLength each handle every boolean in declaration order
 * first, then each member whose boolean is true, in the same order. The flags therefore form a
 * fixed header that tells a decoder which members follow. Six booleans are public and five have
 * setters; the other ten are private and change here only through decoding.
 */
package com.cyvovel.ngtp.svc.asn;

public final class LargeSequence extends ExtensibleBase {
	/**
	 * Presence bit for flaggedRecord. It is private, with no setter, so only decodeFrom changes
	 * it.
	 */
	private BooleanValue	headerFlag			= new BooleanValue();
	/**
	 * optionA through optionD and optionE gate optionalFields, configuration, extendedConfig,
	 * itemsSeq and stringWrapper, and each has a setter below.
	 */
	public BooleanValue	optionA			= new BooleanValue();
	public BooleanValue	optionB			= new BooleanValue();
	public BooleanValue	optionC			= new BooleanValue();
	private BooleanValue	optionalFieldsSeqPresent	= new BooleanValue();
	public BooleanValue	optionD			= new BooleanValue();
	private BooleanValue	countedPresent		= new BooleanValue();
	private BooleanValue	flagSeqPresent		= new BooleanValue();
	private BooleanValue	timedSeqPresent		= new BooleanValue();
	private BooleanValue	twoFieldsPresent	= new BooleanValue();
	private BooleanValue	byteStreamPresent	= new BooleanValue();
	private BooleanValue	nineBitsPresent		= new BooleanValue();
	/**
	 * Public presence bit for composite. It has no setter, so callers assign its value field
	 * directly.
	 */
	public BooleanValue	compositePresent	= new BooleanValue();
	public BooleanValue	optionE			= new BooleanValue();
	private BooleanValue	containerBasePresent	= new BooleanValue();
	private BooleanValue	elementFactoryPresent	= new BooleanValue();
	/**
	 * The members keep their declaration order in the stream, and each one is touched only when
	 * its matching flag is true.
	 */
	private FlaggedRecord flaggedRecord = new FlaggedRecord();
	public OptionalFieldSequence optionalFields = new OptionalFieldSequence();
	public ConfigurationSequence configuration = new ConfigurationSequence();
	public ExtendedConfigSequence extendedConfig = new ExtendedConfigSequence();
	private OptionalFieldsSequence optionalFieldsSeq = new OptionalFieldsSequence();
	public SequenceOfItems itemsSeq = new SequenceOfItems();
	private CountedInteger counted = new CountedInteger();
	private FlagSequence flagSeq = new FlagSequence();
	private TimedSequence timedSeq = new TimedSequence();
	private TwoFieldSequence twoFields = new TwoFieldSequence();
	private ByteStream byteStream = new ByteStream();
	private NineBitField nineBits = new NineBitField();
  public CompositeSequence composite = new CompositeSequence();
  public StringWrapperSequence stringWrapper = new StringWrapperSequence();
  private BitFieldWide containerBase = new BitFieldWide();
  private ElementFactory elementFactory = new ElementFactory();

  public LargeSequence() {
    // Both ranges are set before any encode or decode, limiting containerBase and elementFactory
    // to 0..255.
    containerBase.setRange(0L, 255L);
    elementFactory.setRange(0L, 255L);
  }

  public final void decodeFrom(final BitStream vBitStream) throws ASNException {
    super.decodeFrom(vBitStream);
    // All sixteen flags are read before any member, because the reader has to know whether a
    // member is present before it reaches it.
    headerFlag.decodeFrom(vBitStream);
    optionA.decodeFrom(vBitStream);
    optionB.decodeFrom(vBitStream);
    optionC.decodeFrom(vBitStream);
    optionalFieldsSeqPresent.decodeFrom(vBitStream);
    optionD.decodeFrom(vBitStream);
    countedPresent.decodeFrom(vBitStream);
    flagSeqPresent.decodeFrom(vBitStream);
    timedSeqPresent.decodeFrom(vBitStream);
    twoFieldsPresent.decodeFrom(vBitStream);
    byteStreamPresent.decodeFrom(vBitStream);
    nineBitsPresent.decodeFrom(vBitStream);
    compositePresent.decodeFrom(vBitStream);
    optionE.decodeFrom(vBitStream);
    containerBasePresent.decodeFrom(vBitStream);
   elementFactoryPresent.decodeFrom(vBitStream);
    // Unflagged members are skipped and keep any state left from an earlier decode, since nothing
    // here clears them.
    if (headerFlag.value)
    	this.flaggedRecord.decodeFrom(vBitStream);
	if (optionA.value) 
		optionalFields.decodeFrom(vBitStream);
    if (optionB.value) 
    	this.configuration.decodeFrom(vBitStream);
    if (optionC.value)
    	this.extendedConfig.decodeFrom(vBitStream);
    if (optionalFieldsSeqPresent.value)
    	this.optionalFieldsSeq.decodeFrom(vBitStream);
    if (optionD.value) 
    	itemsSeq.decodeFrom(vBitStream);
    if (countedPresent.value)
    	this.counted.decodeFrom(vBitStream);
    if (flagSeqPresent.value)
    	this.flagSeq.decodeFrom(vBitStream);
    if (timedSeqPresent.value)
    	this.timedSeq.decodeFrom(vBitStream);
    if (twoFieldsPresent.value)
    	this.twoFields.decodeFrom(vBitStream);
    if (byteStreamPresent.value)
    	this.byteStream.decodeFrom(vBitStream);
    if (nineBitsPresent.value)
    	this.nineBits.decodeFrom(vBitStream);
    if (compositePresent.value)
    	this.composite.decodeFrom(vBitStream);
    if (optionE.value)
    	stringWrapper.decodeFrom(vBitStream);
    if (containerBasePresent.value)
    	containerBase.decodeFrom(vBitStream);
    if (elementFactoryPresent.value)
    	elementFactory.decodeFrom(vBitStream);
  }

	public final void encodeTo(final BitStream vBitStream) throws ASNException {
		super.encodeTo(vBitStream);
		// Flag order here has to match decodeFrom exactly. Swapping two flags would make a peer
		// decode members against the wrong bits.
		headerFlag.encodeTo(vBitStream);
		optionA.encodeTo(vBitStream);
		optionB.encodeTo(vBitStream);
		optionC.encodeTo(vBitStream);
		optionalFieldsSeqPresent.encodeTo(vBitStream);
		optionD.encodeTo(vBitStream);
		countedPresent.encodeTo(vBitStream);
		flagSeqPresent.encodeTo(vBitStream);
		timedSeqPresent.encodeTo(vBitStream);
		twoFieldsPresent.encodeTo(vBitStream);
		byteStreamPresent.encodeTo(vBitStream);
		nineBitsPresent.encodeTo(vBitStream);
		compositePresent.encodeTo(vBitStream);
		optionE.encodeTo(vBitStream);
		containerBasePresent.encodeTo(vBitStream);
		elementFactoryPresent.encodeTo(vBitStream);
		// A member is written only when its flag is true. Setting a member's value without setting
		// its flag leaves it out of the output.
		if (headerFlag.value)
			flaggedRecord.encodeTo(vBitStream);
		if (optionA.value)
			optionalFields.encodeTo(vBitStream);
		if (optionB.value)
			configuration.encodeTo(vBitStream);
		if (optionC.value)
			extendedConfig.encodeTo(vBitStream);
		if (optionalFieldsSeqPresent.value)
			optionalFieldsSeq.encodeTo(vBitStream);
		if (optionD.value)
			itemsSeq.encodeTo(vBitStream);
		if (countedPresent.value)
			counted.encodeTo(vBitStream);
		if (flagSeqPresent.value)
			flagSeq.encodeTo(vBitStream);
		if (timedSeqPresent.value)
			timedSeq.encodeTo(vBitStream);
		if (twoFieldsPresent.value)
			twoFields.encodeTo(vBitStream);
		if (byteStreamPresent.value)
			byteStream.encodeTo(vBitStream);
		if (nineBitsPresent.value)
			nineBits.encodeTo(vBitStream);
		if (compositePresent.value)
			composite.encodeTo(vBitStream);
		if (optionE.value)
			stringWrapper.encodeTo(vBitStream);
		if (containerBasePresent.value)
			containerBase.encodeTo(vBitStream);
		if (elementFactoryPresent.value)
			elementFactory.encodeTo(vBitStream);
	}

	public final long encodedLength() {
		// Example: with only optionA and optionE true, the result is the base length, the sixteen
		// flag lengths, optionalFields' length and stringWrapper's length.
		long sum = super.encodedLength() + headerFlag.encodedLength()
				+ optionA.encodedLength() + optionB.encodedLength()
				+ optionC.encodedLength() + optionalFieldsSeqPresent.encodedLength()
				+ optionD.encodedLength() + countedPresent.encodedLength()
				+ flagSeqPresent.encodedLength() + timedSeqPresent.encodedLength()
				+ twoFieldsPresent.encodedLength() + byteStreamPresent.encodedLength()
				+ nineBitsPresent.encodedLength() + compositePresent.encodedLength()
				+ optionE.encodedLength() + containerBasePresent.encodedLength()
				+ elementFactoryPresent.encodedLength()
				+ (headerFlag.value ? flaggedRecord.encodedLength() : 0L)
				+ (optionA.value ? optionalFields.encodedLength() : 0L)
				+ (optionB.value ? configuration.encodedLength() : 0L)
				+ (optionC.value ? extendedConfig.encodedLength() : 0L)
				+ (optionalFieldsSeqPresent.value ? optionalFieldsSeq.encodedLength() : 0L)
				+ (optionD.value ? itemsSeq.encodedLength() : 0L)
				+ (countedPresent.value ? counted.encodedLength() : 0L)
				+ (flagSeqPresent.value ? flagSeq.encodedLength() : 0L)
				+ (timedSeqPresent.value ? timedSeq.encodedLength() : 0L)
				+ (twoFieldsPresent.value ? twoFields.encodedLength() : 0L)
				+ (byteStreamPresent.value ? byteStream.encodedLength() : 0L)
				+ (nineBitsPresent.value ? nineBits.encodedLength() : 0L)
				+ (compositePresent.value ? composite.encodedLength() : 0L)
				+ (optionE.value ? stringWrapper.encodedLength() : 0L)
				+ (containerBasePresent.value ? containerBase.encodedLength() : 0L)
				+ (elementFactoryPresent.value ? elementFactory.encodedLength() : 0L);
		return sum;
	}

	/**
	 * These setters change only presence bits; the member each one gates has to be filled
	 * separately.
	 */
	public final void setOptionA(final boolean flag) {
		optionA.value = flag;
	}

	public final void setOptionB(final boolean flag) {
		optionB.value = flag;
	}

	public final void setOptionC(boolean flag) {
		optionC.value = flag;
	}

	public final void setOptionD(final boolean flag) {
		optionD.value = flag;
	}

	/**
	 * optionE gates stringWrapper, the string-carrying member.
	 */
	public final void setOptionE(final boolean flag) {
		optionE.value = flag;
	}
}
