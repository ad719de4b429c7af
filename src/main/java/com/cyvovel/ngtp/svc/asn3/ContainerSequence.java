/*
 * Wraps one UTF-8 string after the SequenceBase part; encode, decode and getBitLength each handle
 * the base first and then the text, so the length is the sum of the two.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class ContainerSequence extends SequenceBase {
	public Utf8StringType text;	

	public ContainerSequence()
	{
		text = new Utf8StringType();
	}

	public final void encode(BitStream bitStream) throws CodecException 	{
		super.encode(bitStream);
		text.encode(bitStream);
	}
	public final void decode(BitStream bitStream) throws CodecException { 	
		super.decode(bitStream);
		text.decode(bitStream);
	}
	public final long getBitLength() 	{
		long length = super.getBitLength();
		length += text.getBitLength();
		return length;
	}
}
