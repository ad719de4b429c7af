package com.cyvovel.ngtp.svc.asn2;

public final class EightFieldRecord extends ConstructedType {
    public EightFieldRecord() {
        alphaField = new SlotField();
        betaField = new SlotField();
        gammaField = new SlotField();
        deltaField = new SlotField();
        epsilonField = new SlotField();
        zetaField = new SlotField();
        etaField = new SlotField();
        thetaField = new SlotField();
    }

    public final void decode(BitBuffer b) throws Asn1Exception {
        super.decode(b);
        alphaField.decode(b);
        betaField.decode(b);
        gammaField.decode(b);
        deltaField.decode(b);
        epsilonField.decode(b);
        zetaField.decode(b);
        etaField.decode(b);
        thetaField.decode(b);
    }

    public final void encode(BitBuffer b) throws Asn1Exception {
        super.encode(b);
        alphaField.encode(b);
        betaField.encode(b);
        gammaField.encode(b);
        deltaField.encode(b);
        epsilonField.encode(b);
        zetaField.encode(b);
        etaField.encode(b);
        thetaField.encode(b);
    }

    public final long getLength() {
        long l = super.getLength();
        l += alphaField.getLength();
        l += betaField.getLength();
        l += gammaField.getLength();
        l += deltaField.getLength();
        l += epsilonField.getLength();
        l += zetaField.getLength();
        l += etaField.getLength();
        l += thetaField.getLength();
        return l;
    }

    private SlotField alphaField;
    private SlotField betaField;
    private SlotField gammaField;
    private SlotField deltaField;
    private SlotField epsilonField;
    private SlotField zetaField;
    private SlotField etaField;
    private SlotField thetaField;
}
