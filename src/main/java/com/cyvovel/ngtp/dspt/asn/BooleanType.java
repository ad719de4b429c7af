/*
 * Codes a boolean as a single bit, 1 for true and 0 for false.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class BooleanType extends RangedType {
	public boolean value;
	public final AsnType newInstance()
		throws CodecException
	{
		return new BooleanType();
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		buffer.writeBits(value ? (byte)1 : (byte)0, 1);
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
	        // A 1-bit read can only give 0 or 1, so anything but 1 means false.
	        if (buffer.readLongBits(1) == 1)
			value = true;
		else
			value = false;
	}

}
