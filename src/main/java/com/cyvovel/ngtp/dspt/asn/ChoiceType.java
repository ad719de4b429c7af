/*
 * Codes a choice as its alternative index followed by the chosen value. The index takes
 * bitsRequired(lower, upper) bits, so a range of 0..1 uses one bit. Subclasses set the range and
 * override newInstance to build the alternative that matches choiceIndex.
 */
package com.cyvovel.ngtp.dspt.asn;

public class ChoiceType extends RangedType {

	protected int choiceIndex = -1;
	protected AsnType chosen = null;
	private IntegerValue choiceCoder = null;

	public AsnType newInstance() throws CodecException {
		return new ChoiceType();
	}

	public final int getChoiceIndex() {
		return choiceIndex;
	}

	/**
	 * choiceIndex starts at -1, so encoding before any alternative is selected fails this check.
	 */
	public final void encode(BitStream buffer) throws CodecException {
		if (choiceIndex < lower || choiceIndex > upper) {
			throw new CodecException("Illegal choice value", (byte) 0);
		} else {
			buffer.writeLongBits(choiceIndex, bitsRequired(lower, upper));
			chosen.encode(buffer);
		}
	}

	public final void decode(BitStream buffer) throws CodecException {
		setChoiceIndex((int) buffer.readLongBits(bitsRequired(lower, upper)));
		chosen.decode(buffer);
	}

	public final void setChoiceIndex(int choiceIndex) throws CodecException {
		if (choiceIndex < lower || choiceIndex > upper) {
			throw new CodecException("Choice value: " + choiceIndex + " must be between " + lower + " - " + upper, (byte) 0);
		}
		// The index is stored before newInstance runs because subclass newInstance methods switch
		// on choiceIndex to pick the alternative.
		this.choiceIndex = choiceIndex;
		chosen = newInstance();
	}
}
