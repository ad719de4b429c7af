/*
 * Choice with 21 alternatives, one per case 0 to 20. newChoiceValue builds the value type for the
 * current index, and some cases fix a range on a fresh IntegerValue or OctetStringType. The
 * helpers either select an alternative through setChoice or read and write the Duration
 * alternative at index 3.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class RemoteOperationTriggerChoice extends Choice {
    public RemoteOperationTriggerChoice() {
        // Sizes the selection for the 21 alternatives handled in newChoiceValue.
        setRangeSize(21);
    }

    public final AbstractValue newChoiceValue()
            throws Asn1Exception {
        AbstractValue avalue;
        // index was set by setChoice just before this call. Several indexes share a type:
        // NullChoice for 0, 1, 8 to 11, 13 and 14.
        switch (index) {
        case 0:
            avalue = new NullChoice();
            break;

        case 1:
            avalue = new NullChoice();
            break;

        case 2:
            avalue = new ExpirySequence();
            break;

        case 3:
            avalue = new Duration();
            break;

        case 4:
            // A fresh object is built on each call, so the range applies only to this selection's
            // value.
            OctetStringType octetstringtype = new OctetStringType();
            octetstringtype.setRange(0L, 1024L);
            avalue = octetstringtype;
            break;

        case 5:
            // Cases 5 to 7 differ only in bounds: 1 to 1000000, 0 to 255 and 0 to 86400.
            IntegerValue integervalue = new IntegerValue();
            integervalue.setRange(1L, 1000000L);
            avalue = integervalue;
            break;

        case 6:
            IntegerValue integervalue1 = new IntegerValue();
            integervalue1.setRange(0L, 255L);
            avalue = integervalue1;
            break;

        case 7:
            IntegerValue integervalue2 = new IntegerValue();
            integervalue2.setRange(0L, 86400L);
            avalue = integervalue2;
            break;

        case 8:
            avalue = new NullChoice();
            break;

        case 9:
            avalue = new NullChoice();
            break;

        case 10:
            avalue = new NullChoice();
            break;

        case 11:
            avalue = new NullChoice();
            break;

        case 12:
            // Index 12 carries a ThreeBitEnum, the only enum among the alternatives.
            avalue = new ThreeBitEnum();
            break;

        case 13:
            avalue = new NullChoice();
            break;

        case 14:
            avalue = new NullChoice();
            break;

        case 15:
            // Cases 15 and 16 are bounded 0 to 100, and cases 17 to 20 are bounded -100 to 100.
            IntegerValue integervalue3 = new IntegerValue();
            integervalue3.setRange(0L, 100L);
            avalue = integervalue3;
            break;

        case 16:
            IntegerValue integervalue4 = new IntegerValue();
            integervalue4.setRange(0L, 100L);
            avalue = integervalue4;
            break;

        case 17:
            IntegerValue integervalue5 = new IntegerValue();
            integervalue5.setRange(-100L, 100L);
            avalue = integervalue5;
            break;

        case 18:
            IntegerValue integervalue6 = new IntegerValue();
            integervalue6.setRange(-100L, 100L);
            avalue = integervalue6;
            break;

        case 19:
            IntegerValue integervalue7 = new IntegerValue();
            integervalue7.setRange(-100L, 100L);
            avalue = integervalue7;
            break;

        case 20:
            IntegerValue integervalue8 = new IntegerValue();
            integervalue8.setRange(-100L, 100L);
            avalue = integervalue8;
            break;

        // An index outside 0 to 20 reaches this branch and fails with the index in the message.
        default:
            throw new Asn1Exception(
                    (new StringBuffer())
                            .append("Undefined Choice value ( ")
                            .append(index)
                            .append(" ) in type RemoteOperationTrigger")
                            .toString(), (byte) 0);
        }
        return avalue;
    }

    /**
     * Calls setChoice only when index 0 is not already selected with a value, so an existing value
     * is kept.
     */
    public final void selectFirst() throws Asn1Exception {
        if (index != 0 || value == null) {
            setChoice(0);
        }
    }

    public final void selectSecond() throws Asn1Exception {
        if (index != 1 || value == null) {
            setChoice(1);
        }
    }

    /**
     * Fails unless index 3 is selected and holds a value.
     */
    public final Duration getDuration() throws Asn1Exception {
        if (index != 3 || value == null) {
            throw new Asn1Exception(
                    "The ASNChoice is not of the requested type", (byte) 0);
        } else {
            return (Duration) value;
        }
    }

    /**
     * Assigns index and value directly without setChoice, so no range check is made and no value
     * is built.
     */
    public final void setDuration(Duration value) {
        index = 3;
        this.value = value;
    }
}
