package com.cyvovel.ngtp.dspt.asn;

public final class TaggedSequence extends BaseType {
	public MainSequence first = null;
	public OptionalSequence2 second = null;
	public TaggedSequence()
	{
		first = new MainSequence();
		
		second = new OptionalSequence2();
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		// Both members are always present and are read in the order encode writes them.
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
