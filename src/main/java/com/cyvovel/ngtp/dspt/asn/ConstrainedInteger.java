/*
 * Codes an integer as its offset from lower, in the fewest bits that cover lower..upper. For
 * example, the range 10..13 needs 2 bits, so 12 is written as 2, and decode adds lower back to get
 * 12.
 */
package com.cyvovel.ngtp.dspt.asn;

public class ConstrainedInteger extends IntegerValue {

	public final AsnType newInstance() throws CodecException {
		return new ConstrainedInteger();
	}

	public final long getValue() {
		return value;
	}

	public final void setValue(long value) {
		this.value = value;
	}

	public final void encode(BitStream buffer)
			throws CodecException {
		buffer.writeLongBits(value - lower, bitsRequired(lower, upper));
	}

	public final void decode(BitStream buffer)
			throws CodecException {
		value = lower + buffer.readLongBits(bitsRequired(lower, upper));
	}
}
