/*
 * Encodes three presence flags first, then each optional field whose flag is true, in the order
 * smallValue, boundedCount, messageBody. decode reads the flags and uses them to decide which
 * fields to read. The flags must therefore come before the fields, and both methods must keep the
 * same order. The setters change only the flags.
 */
package com.cyvovel.ngtp.dspt.asn;

/**
 * Sequence with three presence flags, each of which controls whether the
 * matching optional field is encoded after the flags.
 */
public final class OptionalSequence2 extends BaseType {

	public BooleanType presenceB = new BooleanType();
	public BooleanType presenceC = new BooleanType();
	public BooleanType presenceD = new BooleanType();

	public PrintableStringType smallValue = new PrintableStringType();
	public OctetStringType boundedCount = new OctetStringType();
	public MessageBody messageBody = new MessageBody();

	{
		// Sets the length bounds: smallValue 0..27 and boundedCount 1..64.
		this.smallValue.setRange(0L, 27L);
		this.boundedCount.setRange(1L, 64L);
	}

	public final void decode(BitStream bs) throws CodecException {
		super.decode(bs);
		this.presenceB.decode(bs);
		this.presenceC.decode(bs);
		this.presenceD.decode(bs);
		if (this.presenceB.value)
			this.smallValue.decode(bs);
		if (this.presenceC.value)
			this.boundedCount.decode(bs);
		if (this.presenceD.value)
			this.messageBody.decode(bs);
	}

	public final void encode(BitStream bs) throws CodecException {
		super.encode(bs);
		this.presenceB.encode(bs);
		this.presenceC.encode(bs);
		this.presenceD.encode(bs);
		// A false flag writes nothing for its field, and decode then skips that field.
		if (this.presenceB.value)
			this.smallValue.encode(bs);
		if (this.presenceC.value)
			this.boundedCount.encode(bs);
		if (this.presenceD.value)
			this.messageBody.encode(bs);
	}

	public final void setPresenceB(boolean value) {
		this.presenceB.value = value;
	}

	public final void setPresenceC(boolean value) {
		this.presenceC.value = value;
	}

	public final void setPresenceD(boolean value) {
		this.presenceD.value = value;
	}

}
