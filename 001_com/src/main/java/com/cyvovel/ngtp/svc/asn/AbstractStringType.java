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

    public final void setText(String s)
    {
        text = s;
    }

    public final String getText()
    {
        return text;
    }
}
