/*
 * Choice with 21 alternatives, indices 0..20, matching setSize(21). newValue builds an empty value
 * for the current index: a NullValue for each alternative that carries no data; for the others, a
 * sequence, a counted integer, or an integer with its own range. An index outside 0..20 raises an
 * ASNException. The select methods set index and chosen, and getNoLaterThan hands back the chosen
 * value only for index 3.
 */
package com.cyvovel.ngtp.svc.asn;

public final class RemoteOperationTriggerChoice extends ChoiceType
{
    public RemoteOperationTriggerChoice()
    {
        setSize(21);
    }

    @Override
    public final AbstractValue newValue() throws ASNException
    {
        AbstractValue data;

        // The ranges set here fix what each alternative may hold: index 4 takes 0..1024, index 5
        // takes 1..1000000, index 7 takes 0..86400 from 24 * 60 * 60, and indices 17 to 20 take
        // -100..100.
        switch (index)
        {
            case 0:
                data = new NullValue();
                break;
            case 1:
                data = new NullValue();
                break;
            case 2:
                data = new TimeSpanSequence();
                break;
            case 3:
                data = new CountedInteger();
                break;
            case 4:
                data = new BoundedLongField();
                ((BoundedLongField) data).setRange(0, 1024);
                break;
            case 5:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(1, 1000000L);
                break;
            case 6:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(0, 255);
                break;
            case 7:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(0, 24 * 60 * 60);
                break;
            case 8:
                data = new NullValue();
                break;
            case 9:
                data = new NullValue();
                break;
            case 10:
                data = new NullValue();
                break;
            case 11:
                data = new NullValue();
                break;
            case 12:
                data = new ThreeBitInteger6();
                break;
            case 13:
                data = new NullValue();
                break;
            case 14:
                data = new NullValue();
                break;
            case 15:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(0, 100);
                break;
            case 16:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(0, 100);
                break;
            case 17:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(-100, 100);
                break;
            case 18:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(-100, 100);
                break;
            case 19:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(-100, 100);
                break;
            case 20:
                data = new BoundedInteger2();
                ((BoundedInteger2) data).setRange(-100, 100);
                break;
            default:
                throw new ASNException(
                        "Undefined Choice value ( " + index + " ) in type RemoteOperationTrigger", (byte)0);
        }

        return data;
    }

    public final void selectFirst() throws ASNException
    {
        // setIndex is called only when another index is selected or nothing is chosen yet, so
        // selecting the current alternative again keeps its chosen value.
        if (index != 0 || chosen == null)
        {
            setIndex(0);
        }
    }

    public final void selectSecond() throws ASNException
    {
        if (index != 1 || chosen == null)
        {
            setIndex(1);
        }
    }

    public final CountedInteger getNoLaterThan() throws ASNException
    {
        // Throws unless index is 3 and a value is present, so callers must select or decode that
        // alternative first.
        if (index != 3 || chosen == null)
        {
            throw new ASNException("The ASNChoice is not of the requested type", (byte) 0);
        }

        return (CountedInteger) chosen;
    }

    public final void selectNoLaterThan(CountedInteger data)
    {
        // Sets index and chosen directly, without setIndex, so the caller's object becomes the
        // chosen value; a null argument leaves index 3 with nothing chosen, which getNoLaterThan
        // then rejects.
        index = 3;
        chosen = data;
    }
}
