/*
 * A choice whose newValue builds a fresh, range-configured value for the current index, with one
 * type per index from 0 to 11. Any other index raises ASNException.
 */
package com.cyvovel.ngtp.svc.asn;

public final class GenericParameterChoice extends ChoiceType {
    public GenericParameterChoice() {
        // Twelve alternatives, indexes 0 to 11, are handled in newValue below.
        setSize(12);
    }

    public final AbstractValue newValue() throws ASNException {
        // index is inherited state, so it must already hold the chosen alternative when newValue
        // is called.
        switch (index) {
            case 0:
                return new BooleanValue();
            case 1:
                BoundedLongField longField = new BoundedLongField();
                longField.setRange(0, 65535);
                return longField;
            case 2:
                StringType stringType = new StringType();
                stringType.setRange(0, 65535);
                return stringType;
            // Index 3 takes the full unsigned 32-bit range, 0 to 4294967295, which needs a long
            // literal.
            case 3:
                BoundedInteger2 boundedInteger2 = new BoundedInteger2();
                boundedInteger2.setRange(0, 4294967295L);
                return boundedInteger2;
            case 4:
                BoundedInteger2 boundedInteger22 = new BoundedInteger2();
                boundedInteger22.setRange(0, 65535);
                return boundedInteger22;
            case 5:
                BoundedInteger2 boundedInteger23 = new BoundedInteger2();
                boundedInteger23.setRange(0, 255);
                return boundedInteger23;
            case 6:
                return new CountedInteger();
            case 7:
                return new NumberType();
            case 8:
                return new SignedIntPair();
            case 9:
                return new RecordWrapper();
            case 10:
                // Index 10 gives a sequence of 1 to 32 RecordWrapper elements, the element type
                // BoundedSequenceOf creates.
                BoundedSequenceOf boundedSequenceOf = new BoundedSequenceOf();
                boundedSequenceOf.setRange(1, 32);
                return boundedSequenceOf;
            case 11:
                return new NullValue();
            default:
                // A negative index, or one of 12 or more, ends here with error code 0.
                throw new ASNException(new StringBuffer().append("Undefined Choice value ( ").append(this.index).append(" ) in type GenericParameterValue").toString(), (byte) 0);
        }
    }
}
