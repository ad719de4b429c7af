/*
 * Two-way choice: index 0 builds a FlagSequence and index 1 a PrintableStringType sized by
 * setMaxSize(17). setMaxSize(2) bounds the index to 0..1, so it codes in one bit.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class VehicleIdentificationChoice extends ChoiceType {

	public VehicleIdentificationChoice() {
		setMaxSize(2);
	}

	public final AsnType newInstance() throws CodecException {
		AsnType instance = null;
	
		switch (this.choiceIndex) {
			case 0:
				instance = new FlagSequence();
				break;
			case 1:
				instance = new PrintableStringType();
				((PrintableStringType)instance).setMaxSize(17L);
				break;
			// Reached if newInstance is called before any index is set, since choiceIndex starts
			// at -1.
			default:
				throw new CodecException("Undefined Choice value ( " + this.choiceIndex + " ) in type VehicleIdentification", (byte) 0);
		}
		return instance;
	}

	public final FlagSequence getVinParts() throws CodecException {	
		if (choiceIndex == 0 && chosen != null) {
			return (FlagSequence) chosen;
		} else {
			throw new CodecException("The ASNChoice is not of the requested type", (byte) 0);
		}
	}

	public final void selectVinParts() throws CodecException {
		// An existing FlagSequence is kept; only a different or empty choice is replaced by a
		// fresh one.
		if (choiceIndex != 0 || chosen == null) {
			setChoiceIndex(0);
		}
	}

}
