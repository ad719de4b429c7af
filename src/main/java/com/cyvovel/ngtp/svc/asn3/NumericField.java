/*
 * Integer type whose constructor sets its range to 0..999999.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class NumericField extends IntegerType {

	public NumericField() {
		super();
		this.setRange(0, 999999);
	}
		
}
