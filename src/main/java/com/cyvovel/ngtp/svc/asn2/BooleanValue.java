/*
 * Encodes a boolean as a single bit, 1 for true and 0 for false, so getLength always reports one
 * bit.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class BooleanValue extends ChoiceBase
{
	public boolean value;
	
	public final AbstractValue createValue() throws Asn1Exception
	{
		return new BooleanValue();
	}

	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		buffer.writeBits((byte)(value ? 1 : 0), 1);
	}

	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		// Only a read of exactly 1 gives true, and any other result decodes as false.
		if (buffer.readBits(1) == 1L)
			value = true;
		else
			value = false;
	}

	public final long getLength()
	{
		return 1L;
	}

}
