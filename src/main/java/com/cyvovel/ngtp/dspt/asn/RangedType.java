/*
 * Holds the constraint that sized types use: a kind code and inclusive bounds lower..upper.
 */
package com.cyvovel.ngtp.dspt.asn;

public class RangedType extends AsnType {

	protected static final int KIND_FIXED = 1;
	protected static final int KIND_RANGE = 2;
	// Length is coded with a length determinant.
	protected static final int KIND_UNCONSTRAINED = 4;

	/**
	 * kind stays 0 until setMaxSize or setRange runs; subclasses compare it with the KIND_
	 * constants to choose how a length or value is coded.
	 */
	protected int kind = 0;
	protected long lower = 0L;
	protected long upper = 0L;

	public AsnType newInstance()
		throws CodecException
	{
		return new RangedType();
	}

	/**
	 * setMaxSize(n) means n values starting at 0, so n = 9 gives 0..8; n = 0 gives upper -1, for
	 * which bitsRequired returns 0.
	 */
	void setMaxSize(int size) {
		this.kind = KIND_FIXED;
		this.lower = 0;
		this.upper = size - 1L;
	}

	void setMaxSize(long size) {
		this.kind = KIND_FIXED;
		this.lower = 0;
		this.upper = size - 1L;
	}

	/**
	 * Both bounds are inclusive, so setRange(1, 32) allows 32 values.
	 */
	final void setRange(long lower, long upper) {
		this.kind = KIND_RANGE;
		this.lower = lower;
		this.upper = upper;
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
	}

}
