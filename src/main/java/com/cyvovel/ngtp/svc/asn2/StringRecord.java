/*
 * Serializes five presence flags followed by up to five optional strings. Each label from labelF
 * through labelJ is guarded by the flag in the same position, flagA for labelF through flagE for
 * labelJ. Callers set a label's text on the public field and turn it on with the matching setter.
 * decode, encode and getLength share this field order.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class StringRecord extends ConstructedType
{
	public BooleanValue flagA = new BooleanValue();
	public BooleanValue flagB = new BooleanValue();
	public BooleanValue flagC = new BooleanValue();
	public BooleanValue flagD = new BooleanValue();
	public BooleanValue flagE = new BooleanValue();
	public StringValue labelF = new StringValue();
	public StringValue labelG = new StringValue();
	public StringValue labelH = new StringValue();
	public StringValue labelI = new StringValue();
	public StringValue labelJ = new StringValue();

	public StringRecord()
	{
		labelF.setRange(0L, 255L);
		labelG.setRange(0L, 255L);
		labelH.setRange(0L, 255L);
		labelI.setRange(0L, 255L);
		labelJ.setRange(0L, 255L);
	}

	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		super.decode(buffer);
		flagA.decode(buffer);
		flagB.decode(buffer);
		flagC.decode(buffer);
		flagD.decode(buffer);
		flagE.decode(buffer);
		// A label is read only when its flag is true, and a label whose flag is false keeps its
		// previous value.
		if (flagA.value)
			labelF.decode(buffer);
		if (flagB.value)
			labelG.decode(buffer);
		if (flagC.value)
			labelH.decode(buffer);
		if (flagD.value)
			labelI.decode(buffer);
		if (flagE.value)
			labelJ.decode(buffer);
	}

	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		super.encode(buffer);
		flagA.encode(buffer);
		flagB.encode(buffer);
		flagC.encode(buffer);
		flagD.encode(buffer);
		flagE.encode(buffer);
		if (flagA.value)
			labelF.encode(buffer);
		if (flagB.value)
			labelG.encode(buffer);
		if (flagC.value)
			labelH.encode(buffer);
		if (flagD.value)
			labelI.encode(buffer);
		if (flagE.value)
			labelJ.encode(buffer);
	}

	public final long getLength()
	{
		// For example, with only flagA set and labelF holding "ab", the total is the base length +
		// 5 flag bits + labelF.getLength(), which is 16 bits plus its length prefix.
		long l1 = super.getLength();
		l1 += flagA.getLength();
		l1 += flagB.getLength();
		l1 += flagC.getLength();
		l1 += flagD.getLength();
		l1 += flagE.getLength();
		if (flagA.value)
			l1 += labelF.getLength();
		if (flagB.value)
			l1 += labelG.getLength();
		if (flagC.value)
			l1 += labelH.getLength();
		if (flagD.value)
			l1 += labelI.getLength();
		if (flagE.value)
			l1 += labelJ.getLength();
		return l1;
	}

	/**
	 * Setting a flag to false drops its label from encode and getLength without clearing the
	 * label's value.
	 */
	public final void setFlagA(boolean flag)
	{
		flagA.value = flag;
	}

	public final void setFlagB(boolean flag)
	{
		flagB.value = flag;
	}

	public final void setFlagC(boolean flag)
	{
		flagC.value = flag;
	}

	public final void setFlagD(boolean flag)
	{
		flagD.value = flag;
	}

	public final void setFlagE(boolean flag)
	{
		flagE.value = flag;
	}

}
