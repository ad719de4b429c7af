/*
 * Wraps one ranged integer after the SequenceBase part, and setValue forwards to it.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class PositiveIntSequence extends SequenceBase {
	public IntegerType	value = new IntegerType();

		public PositiveIntSequence()
		{
			// Bounds 0..0x7FFFFFFF give a width of bitsNeeded(2^31) = 31 bits on the constrained
			// path, for any non-negative int value.
			value.setRange(0, 0x7FFFFFFF);
		}
		public final void decode(	BitStream bitStream) throws CodecException { 	
			super.decode(bitStream);
			value.decode(bitStream);
		}
        	
	public final void encode(BitStream bitStream) throws CodecException { 	
	super.encode(bitStream);
	value.encode(bitStream);
	 }

	public final long getBitLength()
	{
		long length = super.getBitLength();
		length += value.getBitLength();
		return length;
	}

	public final void setValue(long value) 
	{
		this.value.setValue(value);
	}


}
