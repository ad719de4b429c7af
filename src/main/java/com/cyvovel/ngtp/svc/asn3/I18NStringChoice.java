package com.cyvovel.ngtp.svc.asn3;

public final class I18NStringChoice extends ChoiceType {
    public I18NStringChoice() {
        // Count of 2: valid indices are 0 (UTF-8 string) and 1 (wide string).
        setUpperBound(2);
    }

    public final Asn1Type newInstance()
        throws CodecException
    {
        switch(choiceIndex) {
        default:
            break;
        case 0:
            Utf8StringType utf8stringtype = new Utf8StringType();
            // Both alternatives share the 0..255 range.
            utf8stringtype.setRange(0L, 255L);
            return utf8stringtype;
        case 1:
            WideStringType widestringtype = new WideStringType();
            widestringtype.setRange(0L, 255L);
            return widestringtype;
        }
        // Any index without a case ends here.
        throw new CodecException((new StringBuffer()).append("Undefined Choice value ( ").append(choiceIndex).append(" ) in type I18NString").toString(), (byte) 0);
    }
}
