/*
 * Four 3-bit integers coded back to back, 12 bits in all, in the order A to D for decode, encode
 * and getLength alike.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class FourByteRecord extends ConstructedType {
	private EightValueRangeByte valueA = new EightValueRangeByte();
	private EightValueRangeByte valueB = new EightValueRangeByte();
	private EightValueRangeByte valueC = new EightValueRangeByte();
	private EightValueRangeByte valueD = new EightValueRangeByte();

	public final void decode(BitBuffer b) throws Asn1Exception {
		super.decode(b);
		valueA.decode(b);
		valueB.decode(b);
		valueC.decode(b);
		valueD.decode(b);
	}

	public final void encode(BitBuffer b) throws Asn1Exception {
		super.encode(b);
		valueA.encode(b);
		valueB.encode(b);
		valueC.encode(b);
		valueD.encode(b);
	}

	public final long getLength() {
		// ConstructedType adds 0, so this is 4 * 3 = 12.
		return super.getLength() + valueA.getLength()
				+ valueB.getLength() + valueC.getLength()
				+ valueD.getLength();
	}
}
