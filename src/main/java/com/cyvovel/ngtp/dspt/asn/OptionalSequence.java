/*
 * Joins a MainSequence and a TripleSequence, first then second, with no bits of its own; decode
 * mirrors the encode order.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class OptionalSequence extends BaseType {
	public MainSequence first = null;
	public TripleSequence second = null;
	public OptionalSequence()
	{
		first = new MainSequence();
		
		second = new TripleSequence();
		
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
