/*
 * Array whose createValue makes a new TimedRecord for each entry; no range is set here.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class TimedRecordArray extends ArrayType {

	public final AbstractValue createValue() throws Asn1Exception {
		return new TimedRecord();
	}
}
