/*
 * Encodes two integers, each limited to 0..255, after the base type's part. They go first, then
 * second, and decode reads them in that same order, so the two methods must keep matching order.
 */
package com.cyvovel.ngtp.dspt.asn;

/**
 * Sequence of two integers, each in the range 0..255.
 */
public final class OctetPair extends BaseType {

	public IntegerValue first = new IntegerValue();
	public IntegerValue second = new IntegerValue();

	{
		this.first.setRange(0, 255);
		this.second.setRange(0, 255);
	}

	public final void decode(BitStream bs) throws CodecException {
		super.decode(bs);
		this.first.decode(bs);
		this.second.decode(bs);
	}

	public final void encode(BitStream bs) throws CodecException {
		super.encode(bs);
		this.first.encode(bs);
		this.second.encode(bs);
	}

	public final void setFirst(long value) {
		this.first.setValue(value);
	}
	
	public final void setSecond(long value) {
		this.second.setValue(value);
	}
	
}
