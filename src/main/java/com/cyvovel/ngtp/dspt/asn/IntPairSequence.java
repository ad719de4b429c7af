/*
 * Codes two integers, first then second, each ranged over the full signed 32-bit span
 * -2147483648..2147483647, that is 2^32 values.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class IntPairSequence extends BaseType {
	public IntegerValue first = null;
	public IntegerValue second = null;
	public IntPairSequence()
	{
		first = new IntegerValue();
		first.setRange(-2147483648L, 2147483647L);
		
		second = new IntegerValue();
		second.setRange(-2147483648L, 2147483647L);
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		super.decode(buffer);
		first.decode(buffer);
		second.decode(buffer);
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		super.encode(buffer);
		first.encode(buffer);
		second.encode(buffer);
	}

}
