/*
 * Codes an integer as its offset from lowerBound in a fixed width of rangeBitsNeeded(lowerBound,
 * upperBound) bits, with no range check and no rangeKind handling; decode adds lowerBound back,
 * and getBitLength reports that same width.
 */
package com.cyvovel.ngtp.svc.asn3;

public class BoundedInteger extends IntegerType 
{

  public final Asn1Type newInstance() throws CodecException 	{
		return new BoundedInteger();
	}
	public final long getValue() { 	  return value; 	 }
	public final void setValue(long value) { 	  this.value = value; 	 }
	
	public final void encode(BitStream bitStream) throws CodecException 	{
		long temp = value - lowerBound;
		bitStream.writeLong(temp, rangeBitsNeeded(lowerBound,upperBound));
	}

	public final void decode(BitStream bitStream) throws CodecException 	{
		value = lowerBound + bitStream.readLong(rangeBitsNeeded(lowerBound, upperBound));
	}

	public final long getBitLength()
	{
		return rangeBitsNeeded(lowerBound, upperBound);
	}
}
