/*
 * Base for string values: holds the text passed to setValue and returned by text(), which starts
 * as null, and sets mode to 4 when constructed.
 */
package com.cyvovel.ngtp.svc.asn;

/**
 * Abstract base for string data types.
 */
public abstract class AbstractStringType extends ConstrainedIntType
{

    protected String text = null;

    protected AbstractStringType()
    {
        mode = 4;
    }

    public final void setValue(String s)
    {
        text = s;
    }

    public final String text()
    {
        return text;
    }
}
