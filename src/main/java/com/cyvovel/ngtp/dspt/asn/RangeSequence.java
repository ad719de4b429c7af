/*
 * Codes two non-negative integers, first bounded to 0..2147483647 and second to 0..999. The
 * setters only store values in those fields.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class RangeSequence extends BaseType {
	public IntegerValue first = null;
	public IntegerValue second = null;
	public RangeSequence()
	{
		first = new IntegerValue();
		first.setRange(0L, 2147483647L);
		
		second = new IntegerValue();
		second.setRange(0L, 999L);
		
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
