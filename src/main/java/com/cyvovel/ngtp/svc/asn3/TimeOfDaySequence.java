/*
 * Codes an hour integer and then a minute integer after the SequenceBase part, in the same order
 * in all three coding methods.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class TimeOfDaySequence extends SequenceBase {

	private IntegerType hours = new IntegerType();
	private IntegerType minutes = new IntegerType();

	public TimeOfDaySequence()
	{
		// Hours take bitsNeeded(24) = 5 bits and minutes take bitsNeeded(60) = 6 bits.
		hours.setRange(0, 23);
		minutes.setRange(0, 59);
	}
	public final void decode(	BitStream bitStream) throws CodecException { 	
		super.decode(bitStream);
		hours.decode(bitStream);
		minutes.decode(bitStream);
	}
        	
	public final void encode(BitStream bitStream) throws CodecException { 	
	super.encode(bitStream);
	hours.encode(bitStream);
	minutes.encode(bitStream);
	 }

	public final long getBitLength()
	{
		long length = super.getBitLength();
		length += hours.getBitLength();
		length += minutes.getBitLength();
		return length;
	}

}
