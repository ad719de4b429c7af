/*
 * An array type whose createValue builds a fresh ExtendedRecord on each call.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ValueWrapper extends ArrayType
{
	public final AbstractValue createValue() throws Asn1Exception
	{
		return new ExtendedRecord();
	}

}
