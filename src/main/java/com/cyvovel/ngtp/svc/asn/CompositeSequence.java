/*
 * This sequence's two leading booleans decide whether the bounded integer and the counted integer
 * appear on the wire. Encode and decode handle the base header, both flags and the byte pair
 * first, then the optional members, and the parameter list last. encodedLength adds the same parts
 * under the same flag tests, so it matches the bits written.
 */
package com.cyvovel.ngtp.svc.asn;

public final class CompositeSequence extends ExtensibleBase {
	public BooleanValue	flagA			= new BooleanValue();
	public BooleanValue	flagB			= new BooleanValue();
	public BytePairSequence pair = new BytePairSequence();
	public BoundedInteger2 bounded = new BoundedInteger2();
	public CountedInteger counter = new CountedInteger();
	public SequenceOfParameters params = new SequenceOfParameters();

	public CompositeSequence() {
		// bounded holds 0..65535, and params gets a 1..31 range on the list itself.
		bounded.setRange(0L, 65535L);
		params.setRange(1L, 31L);
	}

	public final void decodeFrom(final BitStream vBitStream) throws ASNException {
		super.decodeFrom(vBitStream);
		flagA.decodeFrom(vBitStream);
		flagB.decodeFrom(vBitStream);
		pair.decodeFrom(vBitStream);
		// The flags gate these reads, so flagA and flagB have to be decoded before the members
		// they guard.
		if (flagA.value)
			bounded.decodeFrom(vBitStream);
		if (flagB.value)
			counter.decodeFrom(vBitStream);
		params.decodeFrom(vBitStream);
	}

	public final void encodeTo(final BitStream vBitStream) throws ASNException {
		super.encodeTo(vBitStream);
		flagA.encodeTo(vBitStream);
		flagB.encodeTo(vBitStream);
		pair.encodeTo(vBitStream);
		if (flagA.value)
			bounded.encodeTo(vBitStream);
		if (flagB.value)
			counter.encodeTo(vBitStream);
		params.encodeTo(vBitStream);
	}

	public final long encodedLength() {
		long sum = super.encodedLength() + flagA.encodedLength()
				+ flagB.encodedLength() + pair.encodedLength()
				+ (flagA.value ? bounded.encodedLength() : 0L)
				+ (flagB.value ? counter.encodedLength() : 0L)
				+ params.encodedLength();
		return sum;
	}
}
