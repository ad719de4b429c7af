/*
 * Chooses one of three integer lengths with the ranges 0..255, 0..65535 and 0..16777215.
 * newInstance builds a fresh IntegerValue with the range for the current choiceIndex. Each getter
 * returns the value only when its alternative is selected and holds a chosen object, and throws
 * otherwise. Each setter first switches to its alternative if needed and then writes the value
 * onto chosen. Calling setTwoByteLength after setOneByteLength therefore changes the selected
 * alternative.
 */
package com.cyvovel.ngtp.dspt.asn;

/**
 * Choice between three MessageLength alternatives of different ranges
 */
public final class MessageLengthChoice extends ChoiceType {

	{
		this.setMaxSize(3);
	}

	public final AsnType newInstance() throws CodecException {
		switch (this.choiceIndex) {
		case 0:
			IntegerValue aux1 = new IntegerValue();
			// 255 is 2^8 - 1, the largest one-byte value. Cases 1 and 2 use 2^16 - 1 and 2^24 - 1,
			// the largest two-byte and three-byte values.
			aux1.setRange(0L, 255L);
			return aux1;

		case 1:
			IntegerValue aux2 = new IntegerValue();
			aux2.setRange(0L, 65535L);
			return aux2;

		case 2:
			IntegerValue aux3 = new IntegerValue();
			aux3.setRange(0L, 16777215L);
			return aux3;

		default:
			throw new CodecException("Undefined Choice value ( "
					+ this.choiceIndex + " ) in type " + "MessageLength");
		}
	}

	public final long getOneByteLength() throws CodecException {
		if (this.choiceIndex != 0 || this.chosen == null) {
			throw new CodecException("The ASNChoice is not of the requested type");
		} else {
			return ((IntegerValue) this.chosen).getValue();
		}
	}

	/**
	 * Selects this alternative and sets its value
	 */
	public final void setOneByteLength(long value) throws CodecException {
		// When alternative 0 is already selected, the existing IntegerValue is kept and only its
		// value is replaced.
		if (this.choiceIndex != 0 || this.chosen == null) {
			this.setChoiceIndex(0);
		}
		((IntegerValue) this.chosen).setValue(value);
	}

	public final long getTwoByteLength() throws CodecException {
		if (this.choiceIndex != 1 || this.chosen == null) {
			throw new CodecException("The ASNChoice is not of the requested type");
		} else {
			return ((IntegerValue) this.chosen).getValue();
		}
	}

	/**
	 * Selects this alternative and sets its value
	 */
	public final void setTwoByteLength(long value) throws CodecException {
		if (this.choiceIndex != 1 || this.chosen == null) {
			this.setChoiceIndex(1);
		}
		((IntegerValue) this.chosen).setValue(value);
	}

	public final long getThreeByteLength() throws CodecException {
		if (this.choiceIndex != 2 || this.chosen == null) {
			throw new CodecException("The ASNChoice is not of the requested type");
		} else {
			return ((IntegerValue) this.chosen).getValue();
		}
	}

	/**
	 * Selects this alternative and sets its value
	 */
	public final void setThreeByteLength(long value) throws CodecException {
		if (this.choiceIndex != 2 || this.chosen == null) {
			this.setChoiceIndex(2);
		}
		((IntegerValue) this.chosen).setValue(value);
	}
}
