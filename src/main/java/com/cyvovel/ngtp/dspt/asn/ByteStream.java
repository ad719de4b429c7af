/*
 * Selects one of three sequence alternatives by choiceIndex: 0 is the uplink PairSequence, 1 the
 * downlink OptionalSequence and 2 the control TaggedSequence. newInstance builds the object for
 * the current index. Each getter throws unless its index is selected and an object is chosen. Each
 * select method calls setChoiceIndex only when needed.
 */
package com.cyvovel.ngtp.dspt.asn;

/**
 * Choice between the three NGTPDispatcherData alternatives
 */
public final class ByteStream extends ChoiceType {

	{
		// 3 matches the number of alternatives handled in newInstance, indexes 0 to 2.
		this.setMaxSize(3);
	}

	public final AsnType newInstance() throws CodecException {
		switch (this.choiceIndex) {
		case 0:
			return new PairSequence();
		case 1:
			return new OptionalSequence();
		case 2:
			return new TaggedSequence();

		default:
			// Any index outside 0..2 ends here.
			throw new CodecException("Undefined Choice value ( "
					+ this.choiceIndex + " ) in type " + "NGTPDispatcherData");
		}
	}

	public final PairSequence getUplink() throws CodecException {
		if (this.choiceIndex != 0 || this.chosen == null)
			throw new CodecException("The ASNChoice is not of the requested type");
		return (PairSequence) this.chosen;
	}

	public final void selectUplink() throws CodecException {
		// setChoiceIndex is skipped when alternative 0 is already selected with a chosen object,
		// so that object and its content are kept.
		if ((this.choiceIndex != 0) || this.chosen == null) {
			this.setChoiceIndex(0);
		}
	}

	public final OptionalSequence getDownlink() throws CodecException {
		if (this.choiceIndex != 1 || this.chosen == null)
			throw new CodecException("The ASNChoice is not of the requested type");
		else
			return (OptionalSequence) this.chosen;
	}

	public final void selectDownlink() throws CodecException {
		if ((this.choiceIndex != 1) || this.chosen == null) {
			this.setChoiceIndex(1);
		}
	}

	public final TaggedSequence getControl() throws CodecException {
		if (this.choiceIndex != 2 || this.chosen == null)
			throw new CodecException("The ASNChoice is not of the requested type");
		else
			return (TaggedSequence) this.chosen;
	}

	public final void selectControl() throws CodecException {
		if ((this.choiceIndex != 2) || this.chosen == null) {
			this.setChoiceIndex(2);
		}
	}
}
