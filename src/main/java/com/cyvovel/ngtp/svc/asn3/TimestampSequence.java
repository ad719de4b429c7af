/*
 * Codes a lifetime integer followed by a PositiveIntSequence counter after the SequenceBase part,
 * in the same order in all three coding methods.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class TimestampSequence extends SequenceBase {
	
	private IntegerType lifetime = new IntegerType();
	private PositiveIntSequence	counter = new PositiveIntSequence();

		public TimestampSequence()
		{
			// The upper bound is 31536000, so the width is bitsNeeded(31536001) = 25 bits.
			lifetime.setRange(0, 3600 * 24 * 365);
		}
		public final void decode(	BitStream bitStream) throws CodecException { 	
			super.decode(bitStream);
			lifetime.decode(bitStream);
			counter.decode(bitStream);
		 }
	
        	
	public final void encode(BitStream bitStream) throws CodecException { 	
	super.encode(bitStream);
	lifetime.encode(bitStream);
	counter.encode(bitStream);
	 }

	public final long getBitLength()
	{
		long length = super.getBitLength();
		length += lifetime.getBitLength();
		length += counter.getBitLength();
		return length;
	}

}
