/*
 * Serializes three presence flags, then sizeField and codeField unconditionally, then valueF,
 * rangeG and rangeH under flagA, flagB and flagC, and finally tailField every time. The fields are
 * public and set directly by callers. decode, encode and getLength keep one order, so a flag must
 * be true for its field to be written.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ParameterBlock extends ConstructedType
{
	public BooleanValue flagA = new BooleanValue();
	public BooleanValue flagB = new BooleanValue();
	public BooleanValue flagC = new BooleanValue();
	public SevenBitPairSequence sizeField = new SevenBitPairSequence();
	public RemoteOperationTriggerChoice codeField = new RemoteOperationTriggerChoice();
	public PrintableString valueF = new PrintableString();
	public IntegerValue rangeG = new IntegerValue();
	public IntegerValue rangeH = new IntegerValue();
	public OperationArray tailField = new OperationArray();
	
	public ParameterBlock()
	{
		valueF.setRange(1L, 128L);
		rangeG.setRange(0L, 1023L);
		// rangeH allows -1 up to 65534, which spans 65536 values, the same count as 0..65535.
		rangeH.setRange(-1L, 65534L);
		tailField.setRange(0L, 31L);
	}

	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		super.decode(buffer);
		flagA.decode(buffer);
		flagB.decode(buffer);
		flagC.decode(buffer);
		sizeField.decode(buffer);
		codeField.decode(buffer);
		if (flagA.value)
			valueF.decode(buffer);
		if (flagB.value)
			rangeG.decode(buffer);
		if (flagC.value)
			rangeH.decode(buffer);
		tailField.decode(buffer);
	}

	@Override
	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		super.encode(buffer);
		flagA.encode(buffer);
		flagB.encode(buffer);
		flagC.encode(buffer);
		sizeField.encode(buffer);
		codeField.encode(buffer);
		if (flagA.value)
			valueF.encode(buffer);
		if (flagB.value)
			rangeG.encode(buffer);
		if (flagC.value)
			rangeH.encode(buffer);
		tailField.encode(buffer);
	}

	@Override
	public final long getLength()
	{
		// Sums the base length, three flag bits, both fixed fields, whichever flagged fields are
		// present, and tailField.
		long l1 = super.getLength();
		l1 += flagA.getLength();
		l1 += flagB.getLength();
		l1 += flagC.getLength();
		l1 += sizeField.getLength();
		l1 += codeField.getLength();
		if (flagA.value)
			l1 += valueF.getLength();
		if (flagB.value)
			l1 += rangeG.getLength();
		if (flagC.value)
			l1 += rangeH.getLength();
		l1 += tailField.getLength();
		return l1;
	}

}
