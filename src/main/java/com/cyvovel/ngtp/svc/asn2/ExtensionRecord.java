/*
 * Serializes ten FourValueRange fields, valueA through valueJ, one after another with no presence
 * flags, after the base part handled by ConstructedType. The fields are public and set directly by
 * callers. decode, encode and getLength visit them in the same order, so the encoded length is the
 * base length plus the sum of the ten field lengths.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ExtensionRecord extends ConstructedType
{
	public FourValueRange valueA = new FourValueRange();
	public FourValueRange valueB = new FourValueRange();
	public FourValueRange valueC = new FourValueRange();
	public FourValueRange valueD = new FourValueRange();
	public FourValueRange valueE = new FourValueRange();
	public FourValueRange valueF = new FourValueRange();
	public FourValueRange valueG = new FourValueRange();
	public FourValueRange valueH = new FourValueRange();
	public FourValueRange valueI = new FourValueRange();
	public FourValueRange valueJ = new FourValueRange();
	
	
	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		super.decode(buffer);
		valueA.decode(buffer);
		valueB.decode(buffer);
		valueC.decode(buffer);
		valueD.decode(buffer);
		valueE.decode(buffer);
		valueF.decode(buffer);
		valueG.decode(buffer);
		valueH.decode(buffer);
		valueI.decode(buffer);
		valueJ.decode(buffer);
	}

	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		super.encode(buffer);
		valueA.encode(buffer);
		valueB.encode(buffer);
		valueC.encode(buffer);
		valueD.encode(buffer);
		valueE.encode(buffer);
		valueF.encode(buffer);
		valueG.encode(buffer);
		valueH.encode(buffer);
		valueI.encode(buffer);
		valueJ.encode(buffer);
	}

	/**
	 * Every field is always counted, because the class has no optional part.
	 */
	public final long getLength()
	{
		long l1 = super.getLength();
		l1 += valueA.getLength();
		l1 += valueB.getLength();
		l1 += valueC.getLength();
		l1 += valueD.getLength();
		l1 += valueE.getLength();
		l1 += valueF.getLength();
		l1 += valueG.getLength();
		l1 += valueH.getLength();
		l1 += valueI.getLength();
		l1 += valueJ.getLength();
		return l1;
	}

}
