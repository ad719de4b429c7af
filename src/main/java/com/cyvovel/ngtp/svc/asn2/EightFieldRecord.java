/*
 * Codes eight PriorityInteger fields back to back after the base part, with no flags and no
 * optional members. decode, encode and getLength list the fields in the same alpha-to-theta order,
 * and that order is the wire layout. Reordering the fields in one method only would shift every
 * later field.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class EightFieldRecord extends ConstructedType {
    public EightFieldRecord() {
        alphaField = new PriorityInteger();
        betaField = new PriorityInteger();
        gammaField = new PriorityInteger();
        deltaField = new PriorityInteger();
        epsilonField = new PriorityInteger();
        zetaField = new PriorityInteger();
        etaField = new PriorityInteger();
        thetaField = new PriorityInteger();
    }

    /**
     * Every field is always read, so the input must hold all eight.
     */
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

    /**
     * The total is fixed by the eight field lengths plus the base, because no field is
     * conditional.
     */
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

    /**
     * The fields are private with no accessors in this class, so decode is the only way here to
     * give them values.
     */
    private PriorityInteger alphaField;
    private PriorityInteger betaField;
    private PriorityInteger gammaField;
    private PriorityInteger deltaField;
    private PriorityInteger epsilonField;
    private PriorityInteger zetaField;
    private PriorityInteger etaField;
    private PriorityInteger thetaField;
}
