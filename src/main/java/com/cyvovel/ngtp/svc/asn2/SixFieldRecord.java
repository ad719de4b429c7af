/*
 * Six 2-bit integers, fields A to F, coded in fixed order, 12 bits in all.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class SixFieldRecord extends ConstructedType {
	private FourValueRange fieldA = new FourValueRange();
	private FourValueRange fieldB = new FourValueRange();
	private FourValueRange fieldC = new FourValueRange();
	private FourValueRange fieldD = new FourValueRange();
	private FourValueRange fieldE = new FourValueRange();
	private FourValueRange fieldF = new FourValueRange();

	public final void decode(BitBuffer b) throws Asn1Exception {
		super.decode(b);
		fieldA.decode(b);
		fieldB.decode(b);
		fieldC.decode(b);
		fieldD.decode(b);
		fieldE.decode(b);
		fieldF.decode(b);
	}

	public final void encode(BitBuffer b) throws Asn1Exception {
		super.encode(b);
		fieldA.encode(b);
		fieldB.encode(b);
		fieldC.encode(b);
		fieldD.encode(b);
		fieldE.encode(b);
		fieldF.encode(b);
	}

	public final long getLength() {
		// 6 * 2 = 12, since ConstructedType adds 0.
		return super.getLength() + fieldA.getLength()
				+ fieldB.getLength() + fieldC.getLength()
				+ fieldD.getLength() + fieldE.getLength()
				+ fieldF.getLength();
	}
}
