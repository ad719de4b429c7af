/*
 * Extensible sequence of a PrintableString with range 0 to 63 and a StringType with range 1 to
 * 1024. Both are always coded in that order after the base part.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ParameterRecord extends ExtensibleBase {
    public PrintableString first = new PrintableString();
    public StringType second = new StringType();

    public ParameterRecord() {
        this.first.setRange(0, 63);
        this.second.setRange(1, 1024);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        this.first.decodeFrom(obj);
        this.second.decodeFrom(obj);
    }

    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.first.encodeTo(obj);
        this.second.encodeTo(obj);
    }

    /**
     * Length is the base part plus both strings, with no optional members to check.
     */
    public final long encodedLength() {
        return super.encodedLength() + this.first.encodedLength() + this.second.encodedLength();
    }
}
