package com.cyvovel.ngtp.svc.asn2;

public final class OptionalSequence extends ConstructedType {

    private BooleanValue flag = new BooleanValue();
    private SequenceField firstField = new SequenceField();
    private SequenceField secondField = new SequenceField();
    private SixElementSequence sequence = new SixElementSequence();

    public final void decode(BitBuffer in) throws Asn1Exception {
        super.decode(in);
        flag.decode(in);
        firstField.decode(in);
        secondField.decode(in);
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

    public final long encodedLength() {
        long l = super.encodedLength();
        l += flag.encodedLength();
        l += firstField.encodedLength();
        l += secondField.encodedLength();
        if (flag.value) {
            l += sequence.encodedLength();
        }
        return l;
    }

}
