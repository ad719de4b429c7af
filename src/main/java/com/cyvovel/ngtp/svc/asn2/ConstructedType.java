/*
 * Base for records; its own encode, decode and length contribute nothing, so records can call
 * super first at no cost. createValue is final here, so every record subclass returns a plain
 * ConstructedType.
 */
package com.cyvovel.ngtp.svc.asn2;

public class ConstructedType extends AbstractValue {

	public final AbstractValue createValue() throws Asn1Exception {
		return new ConstructedType();
	}

	public void encode(BitBuffer buf) throws Asn1Exception {
	}

	public void decode(BitBuffer buf) throws Asn1Exception {
	}

	public long getLength() {
		return 0;
	}
}
