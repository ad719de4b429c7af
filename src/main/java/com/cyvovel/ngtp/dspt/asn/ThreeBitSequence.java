/*
 * Codes two integers, each in 0..7. The fields are private, so values enter only through setFirst
 * and setSecond, and decoded values cannot be read back through this class.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class ThreeBitSequence extends BaseType {
	private IntegerValue first = null;
	private IntegerValue second = null;
	public ThreeBitSequence()
	{
		first = new IntegerValue();
		first.setRange(0L, 7L);
		
		second = new IntegerValue();
		second.setRange(0L, 7L);
		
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

	public void setFirst(long val)
	{
		this.first.setValue(val);
	}

	public void setSecond(long val)
	{
		this.second.setValue(val);
	}

}
