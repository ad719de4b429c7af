/*
 * Holds a string value for unconstrained-kind string types and gives plain get and set access to
 * it.
 */
package com.cyvovel.ngtp.dspt.asn;

public abstract class StringBase extends RangedType {

	protected String value = null;
	protected StringBase() {
		kind = RangedType.KIND_UNCONSTRAINED;
	}

	public final void setText(String value) {
		this.value = value;
	}

	public final String getText() {
		return value;
	}

}
