/*
 * Two integers bounded to 0..255, each coded in bitCount(256) = 8 bits, so the record takes 16
 * bits. first is coded before second in encode, decode and getLength. The setters and public
 * fields store any long; IntegerValue.encode throws if a value falls outside 0..255.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class TwoValueRecord extends ConstructedType {
	public IntegerValue first = new IntegerValue();
	public IntegerValue second = new IntegerValue();

	public TwoValueRecord() {
		first.setRange(0L, 255L);
		second.setRange(0L, 255L);
	}

	public final void decode(BitBuffer buf) throws Asn1Exception {
		super.decode(buf);
		first.decode(buf);
		second.decode(buf);
	}

	public final void encode(BitBuffer buf) throws Asn1Exception {
		super.encode(buf);
		first.encode(buf);
		second.encode(buf);
	}

	public final long getLength() {
		return super.getLength() + first.getLength() + second.getLength();
	}

	public final void setFirst(long value) {
		// No range check here; a value above 255 fails only at encode.
		first.setValue(value);
	}

	public final void setSecond(long value) {
		second.setValue(value);
	}
}
