/*
 * A size or range constraint is held as a mode plus inclusive minimum and maximum values. Its own
 * encode and decode do nothing, and its length is zero bits.
 */
package com.cyvovel.ngtp.svc.asn;

public class ConstrainedIntType extends AbstractValue {
	// 1: fixed size (0..maxValue), 2: range (minValue..maxValue)
	protected int mode = 0;
	protected long minValue = 0L;
	protected long maxValue = 0L;

	public AbstractValue newValue() throws ASNException {
		return new ConstrainedIntType();
	}

	void setSize(int vSize) {
		mode = 1;
		minValue = 0L;
		// A size n becomes the inclusive range 0..n-1; for example setSize(4) gives 0..3.
		// setMaxExclusive does the same from a long.
		maxValue = vSize - 1L;
	}

	void setMaxExclusive(long vMax) {
		mode = 1;
		minValue = 0L;
		maxValue = vMax - 1;
	}

	final void setRange(long vMin, long vMax) {
		// Bounds are inclusive and stored as given; mode 2 replaces any earlier size constraint.
		mode = 2;
		minValue = vMin;
		maxValue = vMax;
	}

	public void encodeTo(final BitStream vBitStream) throws ASNException {
	}

	public void decodeFrom(final BitStream vBitStream) throws ASNException {
	}

	public long encodedLength() {
		return 0;
	}
	

}
