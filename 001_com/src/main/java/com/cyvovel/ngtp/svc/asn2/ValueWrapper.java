package com.cyvovel.ngtp.svc.asn2;

public final class ValueWrapper extends ArrayType
{
	public final AbstractValue newElement() throws Asn1Exception
	{
		return new ExtendedRecord();
	}

}
