package com.cyvovel.ngtp.svc.asn3;

/** Represents the NGTPCore ASN.1 type. */
public final class ChoiceType2
        extends ChoiceType
{
    public ChoiceType2()
    {
        // The bound of 2 matches the two alternatives, indices 0 and 1, that newInstance builds.
        setUpperBound(2);
    }

    /** Creates a new instance of NGTPCore depending of which option is selected. */
    public final Asn1Type newInstance()
            throws CodecException
    {
        Asn1Type obj = null;
        // choiceIndex must be set before this call. Any index other than 0 or 1 throws.
        switch (this.choiceIndex)
        {
            case 0: obj = new LargeSequence(); break;
            case 1: obj = new ASNChoiceSecondOption(); break;
            default:
                throw new CodecException("Undefined Choice value ( " + choiceIndex + " ) in type NGTPCore", (byte)0);
        }

        return obj;
    }

    /** Retrieve the first alternative if that is the selected option. @return The first alternative. @exception CodecException When the choice is not of the requested type. */
    public final LargeSequence getBody()
            throws CodecException
    {
        // Also rejects a selected index whose alternative was never built, since chosen is still
        // null then.
        if (choiceIndex == 0 && chosen != null)
        {
            return (LargeSequence) chosen;
        }
        else
        {
            throw new CodecException("The ASNChoice is not of the requested type", (byte)0);
        }
    }

    /** Sets the first alternative as the selected option. @exception CodecException When invalid option is selected. */
    public final void reset()
            throws CodecException
    {
        // Calls select only when needed, so an already built first alternative keeps its contents.
        if (choiceIndex != 0 || chosen == null)
        {
            select(0);
        }
    }

    /** Retrieve the second alternative if that is the selected option. @return The second alternative. @exception CodecException When the choice is not of the requested type. */
    public final ASNChoiceSecondOption getDownlink()
            throws CodecException
    {
        if (choiceIndex == 1 && chosen != null)
        {
            return (ASNChoiceSecondOption) chosen;
        }
        else
        {
            throw new CodecException("The ASNChoice is not of the requested type", (byte)0);
        }
    }

    /** Sets the second alternative as the selected option. @exception CodecException When invalid option is selected. */
    public final void selectDownlink()
            throws CodecException
    {
        // Same rule as reset: an existing second alternative is left untouched.
        if (choiceIndex != 1 || chosen == null)
        {
            select(1);
        }
    }
}
