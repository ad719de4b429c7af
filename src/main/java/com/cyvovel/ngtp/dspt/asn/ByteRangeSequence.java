/*
 * Holds two integers, each bounded to 0..255, and codes them back to back, first before second.
 * Decode must read them in the same order encode writes them.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class ByteRangeSequence extends BaseType {
	public IntegerValue first = null;
	public IntegerValue second = null;
	public ByteRangeSequence()
	{
		first = new IntegerValue();
		first.setRange(0L, 255L);
		
		second = new IntegerValue();
		second.setRange(0L, 255L);
		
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
