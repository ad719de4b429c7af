/*
 * Serializes five presence flags followed by nameField, three FourValueRange fields that are
 * always present, and four flagged fields. flagA guards nameField, and flagB to flagE guard
 * rangeJ, rangeK, rangeL and choiceM. valueG, valueH and valueI are written every time. decode,
 * encode and getLength keep this order in step.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ExtendedRecord2 extends ConstructedType
{
	private BooleanValue flagA = new BooleanValue();
	private BooleanValue flagB = new BooleanValue();
	private BooleanValue flagC = new BooleanValue();
	private BooleanValue flagD = new BooleanValue();
	private BooleanValue flagE = new BooleanValue();
	private StringValue nameField = new StringValue();
	private FourValueRange valueG = new FourValueRange();
	private FourValueRange valueH = new FourValueRange();
	private FourValueRange valueI = new FourValueRange();
	private IntegerValue rangeJ = new IntegerValue();
	private IntegerValue rangeK = new IntegerValue();
	private IntegerValue rangeL = new IntegerValue();
	private EightValueRangeAlt choiceM = new EightValueRangeAlt();
	
	public ExtendedRecord2()
	{
		// These bounds are set once here, and no other method of the class changes them.
		nameField.setRange(0L, 127L);
		rangeJ.setRange(0L, 16383L);
		rangeK.setRange(0L, 100L);
		rangeL.setRange(0L, 127L);
	}
	
	
	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		super.decode(buffer);
		flagA.decode(buffer);
		flagB.decode(buffer);
		flagC.decode(buffer);
		flagD.decode(buffer);
		flagE.decode(buffer);
		// When flagA is true, nameField comes directly after the five flags.
		if (flagA.value)
			nameField.decode(buffer);
		// The three FourValueRange fields have no flag and are read every time, after nameField
		// and before rangeJ.
		valueG.decode(buffer);
		valueH.decode(buffer);
		valueI.decode(buffer);
		if (flagB.value)
			rangeJ.decode(buffer);
		if (flagC.value)
			rangeK.decode(buffer);
		if (flagD.value)
			rangeL.decode(buffer);
		if (flagE.value)
			choiceM.decode(buffer);
	}

	@Override
	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		super.encode(buffer);
		flagA.encode(buffer);
		flagB.encode(buffer);
		flagC.encode(buffer);
		flagD.encode(buffer);
		flagE.encode(buffer);
		if (flagA.value)
			nameField.encode(buffer);
		valueG.encode(buffer);
		valueH.encode(buffer);
		valueI.encode(buffer);
		if (flagB.value)
			rangeJ.encode(buffer);
		if (flagC.value)
			rangeK.encode(buffer);
		if (flagD.value)
			rangeL.encode(buffer);
		if (flagE.value)
			choiceM.encode(buffer);
	}

	@Override
	public final long getLength()
	{
		// Counts the base length, five flag bits and every present field, matching what encode
		// writes.
		long l1 = super.getLength();
		l1 += flagA.getLength();
		l1 += flagB.getLength();
		l1 += flagC.getLength();
		l1 += flagD.getLength();
		l1 += flagE.getLength();
		if (flagA.value)
			l1 += nameField.getLength();
		l1 += valueG.getLength();
		l1 += valueH.getLength();
		l1 += valueI.getLength();
		if (flagB.value)
			l1 += rangeJ.getLength();
		if (flagC.value)
			l1 += rangeK.getLength();
		if (flagD.value)
			l1 += rangeL.getLength();
		if (flagE.value)
			l1 += choiceM.getLength();
		return l1;
	}

}
