/*
 * A sequence-of whose elements are each created as a new ControlSequence.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ElementFactory extends SequenceOf {
	public final AbstractValue newValue() throws ASNException {
		return new ControlSequence();
	}
}
