/*
 * Record with four presence flags. The flags are coded first, and each true flag adds one optional
 * field in the order A, B, C, D. decode, encode and getLength walk the same flags in the same
 * order, so the bit layout stays in step. Fields whose flag is false are neither written nor read,
 * and they keep whatever value they already had.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class FlaggedRecord extends ConstructedType {
	private BooleanValue flagA = new BooleanValue();
	private BooleanValue flagB = new BooleanValue();
	private BooleanValue flagC = new BooleanValue();
	private BooleanValue flagD = new BooleanValue();
	private IntegerPairSequence pairSeq = new IntegerPairSequence();
	private TimeOfDayType timeOfDay = new TimeOfDayType();
	private IntegerValue valueG = new IntegerValue();
	private IntegerValue valueH = new IntegerValue();

	/**
	 * 0..4095 gives bitCount(4096) = 12 bits for each of these values when present.
	 */
	public FlaggedRecord() {
		valueG.setRange(0L, 4095L);
		valueH.setRange(0L, 4095L);
	}

	public final void decode(BitBuffer buf) throws Asn1Exception {
		super.decode(buf);
		flagA.decode(buf);
		flagB.decode(buf);
		flagC.decode(buf);
		flagD.decode(buf);
		// The flags decoded just above decide which fields follow, so all four must be read before
		// any optional field.
		if (flagA.value)
			pairSeq.decode(buf);
		if (flagB.value)
			timeOfDay.decode(buf);
		if (flagC.value)
			valueG.decode(buf);
		if (flagD.value)
			valueH.decode(buf);
	}

	public final void encode(BitBuffer buf) throws Asn1Exception {
		super.encode(buf);
		flagA.encode(buf);
		flagB.encode(buf);
		flagC.encode(buf);
		flagD.encode(buf);
		if (flagA.value)
			pairSeq.encode(buf);
		if (flagB.value)
			timeOfDay.encode(buf);
		if (flagC.value)
			valueG.encode(buf);
		if (flagD.value)
			valueH.encode(buf);
	}

	/**
	 * Mirrors encode: four flag bits plus the length of each present field.
	 */
	public final long getLength() {
		long l = super.getLength() + flagA.getLength()
				+ flagB.getLength() + flagC.getLength()
				+ flagD.getLength();
		if (flagA.value)
			l += pairSeq.getLength();
		if (flagB.value)
			l += timeOfDay.getLength();
		if (flagC.value)
			l += valueG.getLength();
		if (flagD.value)
			l += valueH.getLength();
		return l;
	}
}
