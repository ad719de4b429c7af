/*
 * Serializes thirteen presence bits followed by the fields they guard. flagA through flagH guard
 * valueN through choiceU, sequenceV is always present, and flagI through flagM guard valueW
 * through tailA. Every flag is written before any content, so a reader knows which fields follow
 * before reaching them. decode, encode and getLength share one field order. All fields are
 * private, and within this class only decode changes the flag values.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ExtendedHeader extends ConstructedType
{
	private BooleanValue flagA = new BooleanValue();
	private BooleanValue flagB = new BooleanValue();
	private BooleanValue flagC = new BooleanValue();
	private BooleanValue flagD = new BooleanValue();
	private BooleanValue flagE = new BooleanValue();
	private BooleanValue flagF = new BooleanValue();
	private BooleanValue flagG = new BooleanValue();
	private BooleanValue flagH = new BooleanValue();
	private BooleanValue flagI = new BooleanValue();
	private BooleanValue flagJ = new BooleanValue();
	private BooleanValue flagK = new BooleanValue();
	private BooleanValue flagL = new BooleanValue();
	private BooleanValue flagM = new BooleanValue();
	private IntegerValue valueN = new IntegerValue();
	private IntegerValue valueO = new IntegerValue();
	private PairedIntegerRecord optionP = new PairedIntegerRecord();
	private IntegerValue rangeQ = new IntegerValue();
	private IntegerValue rangeR = new IntegerValue();
	private IntegerValue rangeS = new IntegerValue();
	private SevenBitRangedInteger settingsT = new SevenBitRangedInteger();
	private ChoiceOption8 choiceU = new ChoiceOption8();
	private SequenceOfAlternates sequenceV = new SequenceOfAlternates();
	private ThreeBitInteger valueW = new ThreeBitInteger();
	private ThreeBitInteger valueX = new ThreeBitInteger();
	private ThreeBitInteger valueY = new ThreeBitInteger();
	private ByteField keyZ = new ByteField();
	private ThreeBitInteger tailA = new ThreeBitInteger();

	public ExtendedHeader()
	{
		// Signed bounds of -64..63 give valueN and valueO 128 possible values each. These bounds
		// and those of rangeQ, rangeR, rangeS and sequenceV are set once per instance.
		valueN.setRange(-64L, 63L);
		valueO.setRange(-64L, 63L);
		rangeQ.setRange(0L, 4095L);
		rangeR.setRange(0L, 65535L);
		rangeS.setRange(0L, 63L);
		sequenceV.setRange(0L, 7L);
	}

	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		// The base part comes before the flag bits, and encode and getLength begin with the same
		// super call.
		super.decode(buffer);
		flagA.decode(buffer);
		flagB.decode(buffer);
		flagC.decode(buffer);
		flagD.decode(buffer);
		flagE.decode(buffer);
		flagF.decode(buffer);
		flagG.decode(buffer);
		flagH.decode(buffer);
		flagI.decode(buffer);
		flagJ.decode(buffer);
		flagK.decode(buffer);
		flagL.decode(buffer);
		flagM.decode(buffer);
		// Each optional field is read only when its flag, read above, is true. When a flag is
		// false, that field keeps whatever value it had, because decode does not reset it.
		if (flagA.value)
			valueN.decode(buffer);
		if (flagB.value)
			valueO.decode(buffer);
		if (flagC.value)
			optionP.decode(buffer);
		if (flagD.value)
			rangeQ.decode(buffer);
		if (flagE.value)
			rangeR.decode(buffer);
		if (flagF.value)
			rangeS.decode(buffer);
		if (flagG.value)
			settingsT.decode(buffer);
		if (flagH.value)
			choiceU.decode(buffer);
		// sequenceV has no flag and is read every time, between choiceU and valueW. Moving it
		// would shift every field that follows.
		sequenceV.decode(buffer);
		if (flagI.value)
			valueW.decode(buffer);
		if (flagJ.value)
			valueX.decode(buffer);
		if (flagK.value)
			valueY.decode(buffer);
		if (flagL.value)
			keyZ.decode(buffer);
		if (flagM.value)
			tailA.decode(buffer);
	}

	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		super.encode(buffer);
		flagA.encode(buffer);
		flagB.encode(buffer);
		flagC.encode(buffer);
		flagD.encode(buffer);
		flagE.encode(buffer);
		flagF.encode(buffer);
		flagG.encode(buffer);
		flagH.encode(buffer);
		flagI.encode(buffer);
		flagJ.encode(buffer);
		flagK.encode(buffer);
		flagL.encode(buffer);
		flagM.encode(buffer);
		// Fields are written under the same flag tests as decode, so a field whose flag is false
		// is left out even if it holds a value.
		if (flagA.value)
			valueN.encode(buffer);
		if (flagB.value)
			valueO.encode(buffer);
		if (flagC.value)
			optionP.encode(buffer);
		if (flagD.value)
			rangeQ.encode(buffer);
		if (flagE.value)
			rangeR.encode(buffer);
		if (flagF.value)
			rangeS.encode(buffer);
		if (flagG.value)
			settingsT.encode(buffer);
		if (flagH.value)
			choiceU.encode(buffer);
		sequenceV.encode(buffer);
		if (flagI.value)
			valueW.encode(buffer);
		if (flagJ.value)
			valueX.encode(buffer);
		if (flagK.value)
			valueY.encode(buffer);
		if (flagL.value)
			keyZ.encode(buffer);
		if (flagM.value)
			tailA.encode(buffer);
	}

	/**
	 * The total is the base length, thirteen one-bit flags and each present field. For example,
	 * with only flagD set the sum is super.getLength() + 13 + rangeQ.getLength() +
	 * sequenceV.getLength().
	 */
	public final long getLength()
	{
		long l1 = super.getLength();
		l1 += flagA.getLength();
		l1 += flagB.getLength();
		l1 += flagC.getLength();
		l1 += flagD.getLength();
		l1 += flagE.getLength();
		l1 += flagF.getLength();
		l1 += flagG.getLength();
		l1 += flagH.getLength();
		l1 += flagI.getLength();
		l1 += flagJ.getLength();
		l1 += flagK.getLength();
		l1 += flagL.getLength();
		l1 += flagM.getLength();
		if (flagA.value)
			l1 += valueN.getLength();
		if (flagB.value)
			l1 += valueO.getLength();
		if (flagC.value)
			l1 += optionP.getLength();
		if (flagD.value)
			l1 += rangeQ.getLength();
		if (flagE.value)
			l1 += rangeR.getLength();
		if (flagF.value)
			l1 += rangeS.getLength();
		if (flagG.value)
			l1 += settingsT.getLength();
		if (flagH.value)
			l1 += choiceU.getLength();
		l1 += sequenceV.getLength();
		if (flagI.value)
			l1 += valueW.getLength();
		if (flagJ.value)
			l1 += valueX.getLength();
		if (flagK.value)
			l1 += valueY.getLength();
		if (flagL.value)
			l1 += keyZ.getLength();
		if (flagM.value)
			l1 += tailA.getLength();
		return l1;
	}

}
