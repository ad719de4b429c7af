/*
 * Array of CompositeData entries, with range 1..4 set through the inherited setRange. createValue
 * supplies a new element for each entry.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class CompositeDataArray extends ArrayType {

	public CompositeDataArray() {
		setRange(1L, 4L);
	}

	public final CompositeData elementAt(int i) {
		// Casts the stored entry, so entries must be CompositeData objects, which is what
		// createValue makes.
		return (CompositeData) elements[i];
	}


	public final AbstractValue createValue() throws Asn1Exception {
		return new CompositeData();
	}
}
