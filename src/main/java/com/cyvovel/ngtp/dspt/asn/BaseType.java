/*
 * Concrete root for sequences whose encode and decode touch no bits, so subclass super calls add
 * nothing.
 */
package com.cyvovel.ngtp.dspt.asn;

public class BaseType extends AsnType {
	public final AsnType newInstance()
		throws CodecException
	{
		return new BaseType();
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
