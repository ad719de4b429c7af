/*
 * Two-way choice: index 0 carries a ReportMessage and index 1 an AlarmSettings. The getters fail
 * unless the requested index is selected with a value, and the ensure methods select an
 * alternative only if it is not already present.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ReportChoice extends Choice {
    public ReportChoice() {
        setRangeSize(2);
    }

    public final AbstractValue newChoiceValue()
            throws Asn1Exception {
        ConstructedType ctype;
        // Any index other than 0 or 1 throws, although setChoice has already checked the bounds.
        switch (index) {
        case 0:
            ctype = new ReportMessage();
            break;

        case 1:
            ctype = new AlarmSettings();
            break;

        default:
            throw new Asn1Exception((new StringBuffer()).append(
                    "Undefined Choice value ( ").append(index).append(
                    " ) in type NGTPCore").toString(), (byte) 0);
        }
        return ctype;
    }

    /**
     * Casting is safe here only because index 0 always gets a ReportMessage in newChoiceValue.
     */
    public final ReportMessage getReport() throws Asn1Exception {
        if (index != 0 || value == null) {
            throw new Asn1Exception(
                    "The ASNChoice is not of the requested type", (byte) 0);
        } else {
            return (ReportMessage) value;
        }
    }

    /**
     * Leaves an existing ReportMessage untouched and otherwise selects index 0 with a fresh one.
     */
    public final void reset() throws Asn1Exception {
        if (index != 0 || value == null) {
            setChoice(0);
        }
    }

    public final AlarmSettings getAlarmSettings() throws Asn1Exception {
        if (index != 1 || value == null) {
            throw new Asn1Exception(
                    "The ASNChoice is not of the requested type", (byte) 0);
        } else {
            return (AlarmSettings) value;
        }
    }

    /**
     * Leaves an existing AlarmSettings untouched and otherwise selects index 1 with a fresh one.
     */
    public final void ensureAlarmSettings() throws Asn1Exception {
        if (index != 1 || value == null) {
            setChoice(1);
        }
    }
}
