/*
 * Record with four presence flags followed by optional fields, with one field that is always
 * present in the middle. twoBit, record and byteVal follow when flags A, B and C are set.
 * fourValue, 2 bits, is always coded next, and duration comes last when flag D is set. decode,
 * encode and getLength keep this exact order, so any reordering must be made in all three.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class MixedRecord extends ConstructedType {
	private BooleanValue flagA = new BooleanValue();
	private BooleanValue flagB = new BooleanValue();
	private BooleanValue flagC = new BooleanValue();
	private BooleanValue flagD = new BooleanValue();
	private TwoBitInteger twoBit = new TwoBitInteger();
	private EightFieldRecord record = new EightFieldRecord();
	private ByteValue byteVal = new ByteValue();
	private FourValueRange fourValue = new FourValueRange();
	private Duration duration = new Duration();

	public final void decode(BitBuffer b) throws Asn1Exception {
		super.decode(b);
		flagA.decode(b);
		flagB.decode(b);
		flagC.decode(b);
		flagD.decode(b);
		if (flagA.value)
			twoBit.decode(b);
		if (flagB.value)
			record.decode(b);
		if (flagC.value)
			byteVal.decode(b);
		// Coded whatever the flags say, between the C and D optional fields.
		fourValue.decode(b);
		if (flagD.value)
			duration.decode(b);
	}

	public final void encode(BitBuffer b) throws Asn1Exception {
		super.encode(b);
		flagA.encode(b);
		flagB.encode(b);
		flagC.encode(b);
		flagD.encode(b);

		if (flagA.value) {
			twoBit.encode(b);
		}

		if (flagB.value) {
			record.encode(b);
		}

		if (flagC.value) {
			byteVal.encode(b);
		}

		// Must stay after byteVal and before duration to match decode.
		fourValue.encode(b);
		if (flagD.value) {
			duration.encode(b);
		}
	}

	public final long getLength() {
		long l = super.getLength() + flagA.getLength()
				+ flagB.getLength() + flagC.getLength()
				+ flagD.getLength();
		if (flagA.value)
			l += twoBit.getLength();
		if (flagB.value)
			l += record.getLength();
		if (flagC.value)
			l += byteVal.getLength();
		// Always counted, 2 bits.
		l += fourValue.getLength();
		if (flagD.value)
			l += duration.getLength();
		return l;
	}
}
