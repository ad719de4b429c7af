/*
 * Serializes five leading flags, then lengthField if flagA is set, then flagF, then container if
 * flagH is set. decode, encode and getLength walk the fields in the same order, so a step moved in
 * one breaks round trips unless the others change to match. flagH is private and is changed only
 * by setFlagH or decode.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ControlBlock extends ConstructedType
{
	public BooleanValue flagA = new BooleanValue();
	private BooleanValue flagH = new BooleanValue();
	public BooleanValue flagB = new BooleanValue();
	public BooleanValue flagC = new BooleanValue();
	public BooleanValue flagD = new BooleanValue();
	public SimpleChoice lengthField = new SimpleChoice();
	public BooleanValue flagF = new BooleanValue();
	public ReportChoice container = new ReportChoice();

	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		super.decode(buffer);
		flagA.decode(buffer);
		flagH.decode(buffer);
		flagB.decode(buffer);
		flagC.decode(buffer);
		flagD.decode(buffer);
		// lengthField comes after all five leading flags because whether it is present depends on
		// flagA, which is read earlier.
		if (flagA.value)
			lengthField.decode(buffer);
		flagF.decode(buffer);
		if (flagH.value)
			container.decode(buffer);
	}

	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		super.encode(buffer);
		flagA.encode(buffer);
		flagH.encode(buffer);
		flagB.encode(buffer);
		flagC.encode(buffer);
		flagD.encode(buffer);
		if (flagA.value)
			lengthField.encode(buffer);
		flagF.encode(buffer);
		if (flagH.value)
			container.encode(buffer);
	}

	public final long getLength()
	{
		long l1 = super.getLength();
		l1 += flagA.getLength();
		l1 += flagH.getLength();
		l1 += flagB.getLength();
		l1 += flagC.getLength();
		l1 += flagD.getLength();
		if (flagA.value)
			l1 += lengthField.getLength();
		l1 += flagF.getLength();
		if (flagH.value)
			l1 += container.getLength();
		return l1;
	}

	public final void setFlagA(boolean flag)
	{
		flagA.value = flag;
	}

	/**
	 * Always marks the extra field as present; the argument is not used.
	 */
	public final void setFlagH(boolean flag)
	{
		flagH.value = true;
	}

	/**
	 * Sets the number held in lengthField, but it reaches the buffer only if setFlagA(true) was
	 * also called.
	 */
	public final void setLength(long l1)
	{
		lengthField.setValue(l1);
	}
}
