/*
 * Codes two BitFieldInteger values and two TaggedField4 values in a fixed order after the
 * SequenceBase part, with no optional members. decode, encode and getBitLength visit them in that
 * same order. The members are private with no accessors, so they are filled only by decode.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class PairSequence extends SequenceBase {
	private BitFieldInteger first = new BitFieldInteger(); 
	private BitFieldInteger second = new BitFieldInteger();
	private TaggedField4 third = new TaggedField4();
	private TaggedField4 fourth = new TaggedField4();

	public final void decode(BitStream bitStream) throws CodecException { 	
		super.decode(bitStream);
		first.decode(bitStream);
		second.decode(bitStream);
		third.decode(bitStream);
		fourth.decode(bitStream);
	}

	public final void encode(BitStream bitStream)  throws CodecException { 	
		super.encode(bitStream);
		first.encode(bitStream);
		second.encode(bitStream);
		third.encode(bitStream);
		fourth.encode(bitStream);
	 }
	public final long getBitLength() 	{
		long length = super.getBitLength();
		length += first.getBitLength();
		length += second.getBitLength();
		length += third.getBitLength();
		length += fourth.getBitLength();
		return length;
	}


}
