/*
 * Sequence of a presence flag, a text member, a tagged member and an optional UTF-8 string member
 * gated by the flag. Encode, decode and getBitLength handle the parent part, the flag, the text
 * member and the tagged member, then the string only when the flag is set. setStatePresent is the
 * only method here that changes that flag.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class EnumeratedType extends SequenceBase {

    public EnumeratedType() {
        super();
        this.firstFlag = new FlagField();

        this.integerField = new IntegerField();
        this.taggedField = new TaggedField9();
        this.stringField = new Utf8StringType();

        // Both ranges start at 1 rather than 0: 1..256 for integerField and 1..255 for
        // stringField.
        this.integerField.setRange(1, 256);
        this.stringField.setRange(1, 255);
    }

    public void decode(final BitStream stream) throws CodecException {
        super.decode(stream);
        this.firstFlag.decode(stream);
        this.integerField.decode(stream);
        this.taggedField.decode(stream);

        if (this.firstFlag.present) {
            this.stringField.decode(stream);
        }
    }

    public void encode(final BitStream stream) throws CodecException {
        super.encode(stream);
        this.firstFlag.encode(stream);
        this.integerField.encode(stream);
        this.taggedField.encode(stream);

        if (this.firstFlag.present) {
            this.stringField.encode(stream);
        }
    }

    public long getBitLength() {
        long bitSize = super.getBitLength() + this.firstFlag.getBitLength() + this.integerField.getBitLength()
                + this.taggedField.getBitLength();

        if (this.firstFlag.present) {
            bitSize += this.stringField.getBitLength();
        }

        return bitSize;
    }

    /**
     * Unless this is called with true, encode leaves out stringField even if it holds a value.
     */
    public void setStatePresent(final boolean enabled) {
        this.firstFlag.present = enabled;
    }

    public FlagField firstFlag;
    public IntegerField integerField;
    public TaggedField9 taggedField;
    public Utf8StringType stringField;
}
