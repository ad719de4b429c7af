/*
 * Fixed-layout record that codes range, a 3-bit integer, and then bits, in the same order for
 * decode, encode and getLength.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class BitFieldRecord extends ConstructedType {
	private EightValueRange range = new EightValueRange();
	private BitField5 bits = new BitField5();

	public final void decode(BitBuffer b) throws Asn1Exception {
		super.decode(b);
		range.decode(b);
		bits.decode(b);
	}

	public final void encode(BitBuffer b) throws Asn1Exception {
		super.encode(b);
		range.encode(b);
		bits.encode(b);
	}

	public final long getLength() {
		return super.getLength() + range.getLength() + bits.getLength();
	}
}
