/*
 * Codes a MessageLengthChoice, a CompositeSequence and an OctetPair in that fixed order, with no
 * bits of its own; decode reads them in the order encode writes them.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class TripleSequence extends BaseType {
	public MessageLengthChoice fieldA = null;
	public CompositeSequence fieldB = null;
	public OctetPair fieldC = null;
	public TripleSequence()
	{
		fieldA = new MessageLengthChoice();
		
		fieldB = new CompositeSequence();
		
		fieldC = new OctetPair();
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		super.decode(buffer);
		fieldA.decode(buffer);
		fieldB.decode(buffer);
		fieldC.decode(buffer);
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		super.encode(buffer);
		fieldA.encode(buffer);
		fieldB.encode(buffer);
		fieldC.encode(buffer);
	}

}
