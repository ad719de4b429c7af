/*
 * Codes a PrintableString header bounded 0 to 63, then a GenericParameterValue, after the base
 * part. Both members are private and always present.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class TimedRecord extends ConstructedType {
    public TimedRecord() {
        header = new PrintableString();
        timeRecord = new GenericParameterValue();
        header.setRange(0L, 63L);
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        header.decode(b);
        timeRecord.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        header.encode(b);
        timeRecord.encode(b);
    }

    public final long getLength() {
        long l = super.getLength();
        l += header.getLength();
        l += timeRecord.getLength();
        return l;
    }

    /**
     * Neither field has an accessor in this class, so values arrive here only through decode.
     */
    private PrintableString header;
    private GenericParameterValue timeRecord;
}
