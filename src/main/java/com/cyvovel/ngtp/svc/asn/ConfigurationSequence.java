/*
 * Extensible sequence with sixteen boolean presence flags followed by sixteen optional members,
 * each coded only when its own flag is true. Decoding, encoding and length counting follow one
 * layout: the base part, then flagA through flagP, then the members in declaration order from
 * rangeQ to seqF, skipping any whose flag is false. The decoder learns the full presence map from
 * the flags before it reads any member. The three methods must therefore keep identical order and
 * conditions, or every later field misaligns. Callers fill and inspect an instance through the
 * public fields, a few flag setters and elementAt.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ConfigurationSequence extends ExtensibleBase {
    /**
     * Flags pair with members by position, not by letter. flagA gates rangeQ, flagB rangeR, flagC
     * choiceS, flagD rangeT, flagE rangeU, flagF rangeV, flagG bitsW and flagH choiceX. flagI
     * gates tableY, flagJ listZ, flagK listA, flagL listB, flagM mapC, flagN listD, flagO groupE
     * and flagP seqF.
     */
    public BooleanValue flagA = new BooleanValue();
    public BooleanValue flagB = new BooleanValue();
    public BooleanValue flagC = new BooleanValue();
    public BooleanValue flagD = new BooleanValue();
    public BooleanValue flagE = new BooleanValue();
    public BooleanValue flagF = new BooleanValue();
    public BooleanValue flagG = new BooleanValue();
    public BooleanValue flagH = new BooleanValue();
    public BooleanValue flagI = new BooleanValue();
    public BooleanValue flagJ = new BooleanValue();
    public BooleanValue flagK = new BooleanValue();
    public BooleanValue flagL = new BooleanValue();
    public BooleanValue flagM = new BooleanValue();
    public BooleanValue flagN = new BooleanValue();
    public BooleanValue flagO = new BooleanValue();
    public BooleanValue flagP = new BooleanValue();
    public BoundedInteger2 rangeQ = new BoundedInteger2();
    public BoundedInteger2 rangeR = new BoundedInteger2();
    public TwoIntegerSequence choiceS = new TwoIntegerSequence();
    public BoundedInteger2 rangeT = new BoundedInteger2();
    public BoundedInteger2 rangeU = new BoundedInteger2();
    public BoundedInteger2 rangeV = new BoundedInteger2();
    public ThreeBitInteger bitsW = new ThreeBitInteger();
    public ZeroToSevenIndex choiceX = new ZeroToSevenIndex();
    /**
     * tableY is the one member read back through elementAt below.
     */
    public SetOfType tableY = new SetOfType();
    public ThreeBitInteger3 listZ = new ThreeBitInteger3();
    public ThreeBitInteger3 listA = new ThreeBitInteger3();
    public ThreeBitInteger3 listB = new ThreeBitInteger3();
    public ThreeBitInteger5 mapC = new ThreeBitInteger5();
    public ThreeBitInteger3 listD = new ThreeBitInteger3();
    public FlaggedSequence groupE = new FlaggedSequence();
    public ByteRangeInteger seqF = new ByteRangeInteger();

    /**
     * Only six members get ranges here. rangeQ and rangeR span 128 values from -64 to 63, rangeT
     * 4096 values, rangeU 65536, rangeV 64, and tableY takes 0 to 7. The rest keep whatever their
     * own classes set.
     */
    public ConfigurationSequence() {
        this.rangeQ.setRange(-64, 63);
        this.rangeR.setRange(-64, 63);
        this.rangeT.setRange(0, 4095);
        this.rangeU.setRange(0, 65535);
        this.rangeV.setRange(0, 63);
        this.tableY.setRange(0, 7);
    }

    public final void decodeFrom(BitStream obj) throws ASNException {
        super.decodeFrom(obj);
        // Every flag is read before any member, because a member's presence is only known from its
        // flag.
        this.flagA.decodeFrom(obj);
        this.flagB.decodeFrom(obj);
        this.flagC.decodeFrom(obj);
        this.flagD.decodeFrom(obj);
        this.flagE.decodeFrom(obj);
        this.flagF.decodeFrom(obj);
        this.flagG.decodeFrom(obj);
        this.flagH.decodeFrom(obj);
        this.flagI.decodeFrom(obj);
        this.flagJ.decodeFrom(obj);
        this.flagK.decodeFrom(obj);
        this.flagL.decodeFrom(obj);
        this.flagM.decodeFrom(obj);
        this.flagN.decodeFrom(obj);
        this.flagO.decodeFrom(obj);
        this.flagP.decodeFrom(obj);
        // A member whose flag is false is skipped and keeps whatever it held before the call.
        // Nothing here resets it, so a second decode into the same instance can leave stale values
        // in absent members.
        if (this.flagA.value) {
            this.rangeQ.decodeFrom(obj);
        }
        if (this.flagB.value) {
            this.rangeR.decodeFrom(obj);
        }
        if (this.flagC.value) {
            this.choiceS.decodeFrom(obj);
        }
        if (this.flagD.value) {
            this.rangeT.decodeFrom(obj);
        }
        if (this.flagE.value) {
            this.rangeU.decodeFrom(obj);
        }
        if (this.flagF.value) {
            this.rangeV.decodeFrom(obj);
        }
        if (this.flagG.value) {
            this.bitsW.decodeFrom(obj);
        }
        if (this.flagH.value) {
            this.choiceX.decodeFrom(obj);
        }
        if (this.flagI.value) {
            this.tableY.decodeFrom(obj);
        }
        if (this.flagJ.value) {
            this.listZ.decodeFrom(obj);
        }
        if (this.flagK.value) {
            this.listA.decodeFrom(obj);
        }
        if (this.flagL.value) {
            this.listB.decodeFrom(obj);
        }
        if (this.flagM.value) {
            this.mapC.decodeFrom(obj);
        }
        if (this.flagN.value) {
            this.listD.decodeFrom(obj);
        }
        if (this.flagO.value) {
            this.groupE.decodeFrom(obj);
        }
        if (this.flagP.value) {
            this.seqF.decodeFrom(obj);
        }
    }

    /**
     * Flags are written from their current values, so a caller must set a member's flag for that
     * member to be written. A filled member whose flag is false is left out, and a true flag
     * writes the member as it stands.
     */
    public final void encodeTo(BitStream obj) throws ASNException {
        super.encodeTo(obj);
        this.flagA.encodeTo(obj);
        this.flagB.encodeTo(obj);
        this.flagC.encodeTo(obj);
        this.flagD.encodeTo(obj);
        this.flagE.encodeTo(obj);
        this.flagF.encodeTo(obj);
        this.flagG.encodeTo(obj);
        this.flagH.encodeTo(obj);
        this.flagI.encodeTo(obj);
        this.flagJ.encodeTo(obj);
        this.flagK.encodeTo(obj);
        this.flagL.encodeTo(obj);
        this.flagM.encodeTo(obj);
        this.flagN.encodeTo(obj);
        this.flagO.encodeTo(obj);
        this.flagP.encodeTo(obj);
        // Member order and conditions here must match decodeFrom exactly.
        if (this.flagA.value) {
            this.rangeQ.encodeTo(obj);
        }
        if (this.flagB.value) {
            this.rangeR.encodeTo(obj);
        }
        if (this.flagC.value) {
            this.choiceS.encodeTo(obj);
        }
        if (this.flagD.value) {
            this.rangeT.encodeTo(obj);
        }
        if (this.flagE.value) {
            this.rangeU.encodeTo(obj);
        }
        if (this.flagF.value) {
            this.rangeV.encodeTo(obj);
        }
        if (this.flagG.value) {
            this.bitsW.encodeTo(obj);
        }
        if (this.flagH.value) {
            this.choiceX.encodeTo(obj);
        }
        if (this.flagI.value) {
            this.tableY.encodeTo(obj);
        }
        if (this.flagJ.value) {
            this.listZ.encodeTo(obj);
        }
        if (this.flagK.value) {
            this.listA.encodeTo(obj);
        }
        if (this.flagL.value) {
            this.listB.encodeTo(obj);
        }
        if (this.flagM.value) {
            this.mapC.encodeTo(obj);
        }
        if (this.flagN.value) {
            this.listD.encodeTo(obj);
        }
        if (this.flagO.value) {
            this.groupE.encodeTo(obj);
        }
        if (this.flagP.value) {
            this.seqF.encodeTo(obj);
        }
    }

    /**
     * Adds the base part and all sixteen flag lengths, then the length of each flagged member,
     * matching exactly what encodeTo writes.
     */
    public final long encodedLength() {
        long total = (super.encodedLength() + this.flagA.encodedLength() + this.flagB.encodedLength() + this.flagC.encodedLength() + this.flagD.encodedLength() + this.flagE.encodedLength() + this.flagF.encodedLength() + this.flagG.encodedLength() + this.flagH.encodedLength() + this.flagI.encodedLength() + this.flagJ.encodedLength() + this.flagK.encodedLength() + this.flagL.encodedLength() + this.flagM.encodedLength() + this.flagN.encodedLength() + this.flagO.encodedLength()) + this.flagP.encodedLength();
        if (this.flagA.value) {
            total += this.rangeQ.encodedLength();
        }
        if (this.flagB.value) {
            total += this.rangeR.encodedLength();
        }
        if (this.flagC.value) {
            total += this.choiceS.encodedLength();
        }
        if (this.flagD.value) {
            total += this.rangeT.encodedLength();
        }
        if (this.flagE.value) {
            total += this.rangeU.encodedLength();
        }
        if (this.flagF.value) {
            total += this.rangeV.encodedLength();
        }
        if (this.flagG.value) {
            total += this.bitsW.encodedLength();
        }
        if (this.flagH.value) {
            total += this.choiceX.encodedLength();
        }
        if (this.flagI.value) {
            total += this.tableY.encodedLength();
        }
        if (this.flagJ.value) {
            total += this.listZ.encodedLength();
        }
        if (this.flagK.value) {
            total += this.listA.encodedLength();
        }
        if (this.flagL.value) {
            total += this.listB.encodedLength();
        }
        if (this.flagM.value) {
            total += this.mapC.encodedLength();
        }
        if (this.flagN.value) {
            total += this.listD.encodedLength();
        }
        if (this.flagO.value) {
            total += this.groupE.encodedLength();
        }
        // When flagP is set, this branch returns the full sum directly; the final return covers
        // the case where it is not.
        if (this.flagP.value) {
            return total + this.seqF.encodedLength();
        }
        return total;
    }

    /**
     * Setters exist only for flags A to F and O. The other flags are set through their public
     * fields, for example flagI.value = true before encoding tableY.
     */
    public final void setFlagA(boolean value) {
        this.flagA.value = value;
    }

    public final void setFlagB(boolean value) {
        this.flagB.value = value;
    }

    public final void setFlagC(boolean value) {
        this.flagC.value = value;
    }

    public final void setFlagD(boolean value) {
        this.flagD.value = value;
    }

    public final void setFlagE(boolean value) {
        this.flagE.value = value;
    }

    public final void setFlagF(boolean value) {
        this.flagF.value = value;
    }

    public final void setFlagO(boolean value) {
        this.flagO.value = value;
    }

    /**
     * Reads tableY's elements array directly and casts the entry to FiveBitInteger. An index
     * outside the array throws ArrayIndexOutOfBoundsException, and an element of another type
     * throws ClassCastException, so call it only once tableY holds elements.
     */
    public final FiveBitInteger elementAt(int index) {
        return (FiveBitInteger) this.tableY.elements[index];
    }
}
