package com.cyvovel.ngtp.svc.asn2;

/**
 * firstField and secondField are always present. sequence follows only when flag is true, and it
 * comes last, so the flag is known before it is reached.
 */
public final class OptionalSequence extends ConstructedType {

    private BooleanValue flag = new BooleanValue();
    private FourValueRange firstField = new FourValueRange();
    private FourValueRange secondField = new FourValueRange();
    private SixElementSequence sequence = new SixElementSequence();

    public final void decode(BitBuffer in) throws Asn1Exception {
        super.decode(in);
        flag.decode(in);
        firstField.decode(in);
        secondField.decode(in);
        // When flag is false, sequence is not read and keeps its earlier content.
        if (flag.value) {
            sequence.decode(in);
        }
    }

    public final void encode(BitBuffer out) throws Asn1Exception {
        super.encode(out);
        flag.encode(out);
        firstField.encode(out);
        secondField.encode(out);
        if (flag.value) {
            sequence.encode(out);
        }
    }

    public final long getLength() {
        long l = super.getLength();
        l += flag.encodedLength();
        l += firstField.encodedLength();
        l += secondField.encodedLength();
        if (flag.value) {
            l += sequence.encodedLength();
        }
        return l;
    }

}
