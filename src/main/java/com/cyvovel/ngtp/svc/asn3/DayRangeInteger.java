/*
 * IntegerField subtype whose constructor passes the range 0 to 27 to setRange.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class DayRangeInteger extends IntegerField {

	public DayRangeInteger()
	{
		setRange(0,27);
	}

}
