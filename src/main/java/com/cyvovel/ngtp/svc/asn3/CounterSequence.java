/*
 * Codes six TaggedField4 counters, A through F, in a fixed order after the SequenceBase part, with
 * nothing optional. The fields are private and the class has no accessors, so values reach them
 * only through decode.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class CounterSequence extends SequenceBase {
	private TaggedField4 counterA = new TaggedField4();
	private TaggedField4 counterB = new TaggedField4();	 
	private TaggedField4 counterC = new TaggedField4();
	private TaggedField4 counterD = new TaggedField4();
	private TaggedField4 counterE = new TaggedField4();
	private TaggedField4 counterF = new TaggedField4();

	public final void encode(BitStream bitStream) throws CodecException { 	
		super.encode(bitStream);
		counterA.encode(bitStream);
		counterB.encode(bitStream);
		counterC.encode(bitStream);
		counterD.encode(bitStream);
		counterE.encode(bitStream);
		counterF.encode(bitStream);
	 }

	public final void decode(BitStream bitStream) throws CodecException { 	
		super.decode(bitStream);
		counterA.decode(bitStream);
		counterB.decode(bitStream);
		counterC.decode(bitStream);
		counterD.decode(bitStream);
		counterE.decode(bitStream);
		counterF.decode(bitStream);
	}
	
/**
 * Must add up exactly the parts that encode writes, or the predicted size disagrees with the bits
 * actually produced.
 */
public final long getBitLength() 	{
		long length = super.getBitLength();
		length += counterA.getBitLength();
		length += counterB.getBitLength();
		length += counterC.getBitLength();
		length += counterD.getBitLength();
		length += counterE.getBitLength();
		length += counterF.getBitLength();
		return length;
	}
}
