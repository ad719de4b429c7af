/*
 * Codes a ProtocolHeader followed by a pair of 0..7 values and adds no bits of its own; setFieldA
 * forwards a value straight to the header.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class CompositeSequence extends BaseType {
	public ProtocolHeader fieldA = null;
	public ThreeBitSequence fieldB = null;
	public CompositeSequence()
	{
		fieldA = new ProtocolHeader();
		
		fieldB = new ThreeBitSequence();
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		super.decode(buffer);
		fieldA.decode(buffer);
		fieldB.decode(buffer);
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		super.encode(buffer);
		fieldA.encode(buffer);
		fieldB.encode(buffer);
	}

	public void setFieldA(long val)
	{
		this.fieldA.setValue(val);
	}

}
