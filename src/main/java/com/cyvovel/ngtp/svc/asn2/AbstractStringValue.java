/*
 * Holds the string that subclasses encode, starting with constraint 4, which StringValue treats as
 * having no length check.
 */
package com.cyvovel.ngtp.svc.asn2;

public abstract class AbstractStringValue extends ChoiceBase
{
	protected String stringValue = null;

	protected AbstractStringValue()
	{
		constraint = 4;
	}

	public final void setValue(String val)
	{
		stringValue = val;
	}

	public final String getValue()
	{
		return stringValue;
	}

}
