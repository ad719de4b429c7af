/*
 * Four private presence flags come first: three gate the two-state integer, the eight-bit field
 * set and the three-bit integer, and extFlag gates the counted integer. The nibble between them is
 * mandatory and always written, so its bit position shifts with the earlier flags. No setters are
 * declared here, so the contents come from decodeFrom.
 */
package com.cyvovel.ngtp.svc.asn;

public final class OptionalFieldsSequence extends ExtensibleBase {
	private BooleanValue	headerFlag	= new BooleanValue();
	private BooleanValue	bodyFlag	= new BooleanValue();
	private BooleanValue	trailerFlag	= new BooleanValue();
	private BooleanValue	extFlag		= new BooleanValue();
	private TwoStateInteger twoState = new TwoStateInteger();
	private EightBitFieldSet flags8 = new EightBitFieldSet();
	private ThreeBitInteger2 threeBits = new ThreeBitInteger2();
	private Int4Type nibble = new Int4Type();
	private CountedInteger count = new CountedInteger();

	public final void decodeFrom(final BitStream vBitStream) throws ASNException {
		super.decodeFrom(vBitStream);
		headerFlag.decodeFrom(vBitStream);
		bodyFlag.decodeFrom(vBitStream);
		trailerFlag.decodeFrom(vBitStream);
		extFlag.decodeFrom(vBitStream);
		// The flags gate the reads, so all four have to be decoded before any member.
		if (headerFlag.value)
			twoState.decodeFrom(vBitStream);
		if (bodyFlag.value)
			flags8.decodeFrom(vBitStream);
		if (trailerFlag.value)
			threeBits.decodeFrom(vBitStream);
		// nibble sits after the three gated members and before count, so count's offset depends on
		// all three earlier flags.
		nibble.decodeFrom(vBitStream);
		if (extFlag.value)
			count.decodeFrom(vBitStream);
	}

	public final void encodeTo(final BitStream vBitStream) throws ASNException {
		super.encodeTo(vBitStream);
		headerFlag.encodeTo(vBitStream);
		bodyFlag.encodeTo(vBitStream);
		trailerFlag.encodeTo(vBitStream);
		extFlag.encodeTo(vBitStream);
		if (headerFlag.value)
			twoState.encodeTo(vBitStream);
		if (bodyFlag.value)
			flags8.encodeTo(vBitStream);
		if (trailerFlag.value)
			threeBits.encodeTo(vBitStream);
		// The nibble is written unconditionally, in the same place decodeFrom reads it.
		nibble.encodeTo(vBitStream);
		if (extFlag.value)
			count.encodeTo(vBitStream);
	}

	public final long encodedLength() {
		// Example: with only extFlag true, the sum is the base length, the four flag lengths, the
		// nibble and count.
		long sum = super.encodedLength() + headerFlag.encodedLength()
				+ bodyFlag.encodedLength() + trailerFlag.encodedLength()
				+ extFlag.encodedLength()
				+ (headerFlag.value ? twoState.encodedLength() : 0L)
				+ (bodyFlag.value ? flags8.encodedLength() : 0L)
				+ (trailerFlag.value ? threeBits.encodedLength() : 0L)
				+ nibble.encodedLength()
				+ (extFlag.value ? count.encodedLength() : 0L);
		return sum;
	}
}
