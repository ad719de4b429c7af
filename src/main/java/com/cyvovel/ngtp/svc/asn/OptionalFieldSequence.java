/*
 * Sequence that writes eighteen BooleanValue presence flags and then its fields in a fixed order.
 * The eight Int4Type fields are always written; each of the other eighteen fields is written only
 * when its own flag is true. decodeFrom, encodeTo and encodedLength all walk the same list with
 * the same flag tests after the ExtensibleBase part. A field added, moved or given another flag in
 * one of them must be changed the same way in the other two, or the bit stream falls out of step.
 * Callers set flags through the setPart methods or the public fields, then fill the matching field
 * before encoding.
 */
package com.cyvovel.ngtp.svc.asn;

public final class OptionalFieldSequence extends ExtensibleBase
{

    // Presence Flags
    public BooleanValue partA = new BooleanValue();
    /**
     * Flags gate fields in this pairing: partA narrowV, partB oneByteW, partC enumeratedY, partD
     * boundedZ, partE flaggedA, partF flaggedB, partG fourCountC, partH extendedD, partI boundedG,
     * partJ boundedH, partK boundedI, partL boundedJ, partM boundedK.
     */
    public BooleanValue partB = new BooleanValue();
    public BooleanValue partC = new BooleanValue();
    public BooleanValue partD = new BooleanValue();
    public BooleanValue partE = new BooleanValue();
    public BooleanValue partF = new BooleanValue();
    public BooleanValue partG = new BooleanValue();
    public BooleanValue partH = new BooleanValue();
    public BooleanValue partI = new BooleanValue();
    public BooleanValue partJ = new BooleanValue();
    public BooleanValue partK = new BooleanValue();
    public BooleanValue partL = new BooleanValue();
    public BooleanValue partM = new BooleanValue();
    /**
     * partQ sits between partM and partN in the flag order and gates the private sevenBitR. Within
     * this class only decodeFrom sets either of them.
     */
    private BooleanValue partQ = new BooleanValue();
    /**
     * partN gates flaggedL, partO timeM and partP boundedN.
     */
    public BooleanValue partN = new BooleanValue();
    public BooleanValue partO = new BooleanValue();
    public BooleanValue partP = new BooleanValue();
    /**
     * partQ2 is the last flag; it gates hourMinuteP, the final field of the encoding.
     */
    public BooleanValue partQ2 = new BooleanValue();

    /**
     * Int4Type fields have no flag and are always coded; int4R through int4U come directly after
     * the flags.
     */
    public Int4Type int4R = new Int4Type();

    public Int4Type int4S = new Int4Type();

    public Int4Type int4T = new Int4Type();

    public Int4Type int4U = new Int4Type();

    /**
     * Written only when partA is true; setValue fills it but leaves partA unchanged.
     */
    public BitFieldNarrow narrowV = new BitFieldNarrow();

    public OneByteInteger oneByteW = new OneByteInteger();

    public Int4Type int4X = new Int4Type();

    public ThreeBitEnumerated enumeratedY = new ThreeBitEnumerated();

    /**
     * Each BoundedInteger2 field gets its range in the constructor, and encodeTo throws for a
     * value outside that range.
     */
    public BoundedInteger2 boundedZ = new BoundedInteger2();

    public FlaggedSequence flaggedA = new FlaggedSequence();

    public FlaggedSequence flaggedB = new FlaggedSequence();

    public FourCountSequence fourCountC = new FourCountSequence();

    public ExtendedSequence extendedD = new ExtendedSequence();

    public Int4Type int4E = new Int4Type();

    public Int4Type int4F = new Int4Type();

    public BoundedInteger2 boundedG = new BoundedInteger2();

    public BoundedInteger2 boundedH = new BoundedInteger2();

    public BoundedInteger2 boundedI = new BoundedInteger2();

    public BoundedInteger2 boundedJ = new BoundedInteger2();

    public BoundedInteger2 boundedK = new BoundedInteger2();

    private SevenBitInteger sevenBitR = new SevenBitInteger();

    public FlaggedSequence flaggedL = new FlaggedSequence();

    public TimeSequence timeM = new TimeSequence();

    /**
     * The range -60..195 spans 256 values: -60 is written as offset 0 and 21 as offset 81.
     */
    public BoundedInteger2 boundedN = new BoundedInteger2();

    public Int4Type int4O = new Int4Type();

    public HourMinute hourMinuteP = new HourMinute();

    /**
     * Instantiates a new optional field sequence.
     */
    public OptionalFieldSequence()
    {
        // Ranges must be in place before any encode or decode, since BoundedInteger2 derives its
        // written width and offset from minValue and maxValue.
        boundedZ.setRange(0, 255);
        boundedG.setRange(0, 16383);
        boundedH.setRange(0, 255);
        boundedI.setRange(0, 16383);
        boundedJ.setRange(0, 100);
        boundedK.setRange(0, 4095);
        boundedN.setRange(-60, 195);
    }

    @Override
    public final void decodeFrom(BitStream params) throws ASNException
    {
        // The base part comes first, then all eighteen flags, so every flag is known before any
        // gated field is read.
        super.decodeFrom(params);
        partA.decodeFrom(params);
        partB.decodeFrom(params);
        partC.decodeFrom(params);
        partD.decodeFrom(params);
        partE.decodeFrom(params);
        partF.decodeFrom(params);
        partG.decodeFrom(params);
        partH.decodeFrom(params);
        partI.decodeFrom(params);
        partJ.decodeFrom(params);
        partK.decodeFrom(params);
        partL.decodeFrom(params);
        partM.decodeFrom(params);
        // partQ is read between partM and partN; this position must match encodeTo.
        partQ.decodeFrom(params);
        partN.decodeFrom(params);
        partO.decodeFrom(params);
        partP.decodeFrom(params);
        partQ2.decodeFrom(params);

        int4R.decodeFrom(params);

        int4S.decodeFrom(params);

        int4T.decodeFrom(params);

        int4U.decodeFrom(params);

        // A gated field is read only when its flag came in as true; a false flag means the stream
        // holds no bits for that field.
        if (partA.value)
        {
            narrowV.decodeFrom(params);
        }

        if (partB.value)
        {
            oneByteW.decodeFrom(params);
        }

        // int4X sits between the partB and partC fields and is read whatever the flags say.
        int4X.decodeFrom(params);

        if (partC.value)
        {
            enumeratedY.decodeFrom(params);
        }

        if (partD.value)
        {
            boundedZ.decodeFrom(params);
        }

        if (partE.value)
        {
            flaggedA.decodeFrom(params);
        }

        if (partF.value)
        {
            flaggedB.decodeFrom(params);
        }

        if (partG.value)
        {
            fourCountC.decodeFrom(params);
        }

        if (partH.value)
        {
            extendedD.decodeFrom(params);
        }

        int4E.decodeFrom(params);

        int4F.decodeFrom(params);

        if (partI.value)
        {
            boundedG.decodeFrom(params);
        }

        if (partJ.value)
        {
            boundedH.decodeFrom(params);
        }

        if (partK.value)
        {
            boundedI.decodeFrom(params);
        }

        if (partL.value)
        {
            boundedJ.decodeFrom(params);
        }

        if (partM.value)
        {
            boundedK.decodeFrom(params);
        }

        if (partQ.value)
        {
            sevenBitR.decodeFrom(params);
        }

        if (partN.value)
        {
            flaggedL.decodeFrom(params);
        }

        if (partO.value)
        {
            timeM.decodeFrom(params);
        }

        if (partP.value)
        {
            boundedN.decodeFrom(params);
        }

        // int4O comes after boundedN and before hourMinuteP, and is always read.
        int4O.decodeFrom(params);

        if (partQ2.value)
        {
            hourMinuteP.decodeFrom(params);
        }
    }

    @Override
    public final void encodeTo(BitStream params) throws ASNException
    {
        // Writes in exactly the order decodeFrom reads: first the flags, then the fields, under
        // the same flag tests.
        super.encodeTo(params);
        partA.encodeTo(params);
        partB.encodeTo(params);
        partC.encodeTo(params);
        partD.encodeTo(params);
        partE.encodeTo(params);
        partF.encodeTo(params);
        partG.encodeTo(params);
        partH.encodeTo(params);
        partI.encodeTo(params);
        partJ.encodeTo(params);
        partK.encodeTo(params);
        partL.encodeTo(params);
        partM.encodeTo(params);
        partQ.encodeTo(params);
        partN.encodeTo(params);
        partO.encodeTo(params);
        partP.encodeTo(params);
        partQ2.encodeTo(params);

        int4R.encodeTo(params);

        int4S.encodeTo(params);

        int4T.encodeTo(params);

        int4U.encodeTo(params);

        // A field whose flag is false is skipped even if it holds a value, so filling a field
        // alone does not put it into the stream.
        if (partA.value)
        {
            narrowV.encodeTo(params);
        }

        if (partB.value)
        {
            oneByteW.encodeTo(params);
        }

        int4X.encodeTo(params);

        if (partC.value)
        {
            enumeratedY.encodeTo(params);
        }

        if (partD.value)
        {
            boundedZ.encodeTo(params);
        }

        if (partE.value)
        {
            flaggedA.encodeTo(params);
        }

        if (partF.value)
        {
            flaggedB.encodeTo(params);
        }

        if (partG.value)
        {
            fourCountC.encodeTo(params);
        }

        if (partH.value)
        {
            extendedD.encodeTo(params);
        }

        int4E.encodeTo(params);

        int4F.encodeTo(params);

        if (partI.value)
        {
            boundedG.encodeTo(params);
        }

        if (partJ.value)
        {
            boundedH.encodeTo(params);
        }

        if (partK.value)
        {
            boundedI.encodeTo(params);
        }

        if (partL.value)
        {
            boundedJ.encodeTo(params);
        }

        if (partM.value)
        {
            boundedK.encodeTo(params);
        }

        if (partQ.value)
        {
            sevenBitR.encodeTo(params);
        }

        if (partN.value)
        {
            flaggedL.encodeTo(params);
        }

        if (partO.value)
        {
            timeM.encodeTo(params);
        }

        if (partP.value)
        {
            boundedN.encodeTo(params);
        }

        int4O.encodeTo(params);

        if (partQ2.value)
        {
            hourMinuteP.encodeTo(params);
        }
    }

    @Override
    public final long encodedLength()
    {
        // Sums the same parts under the same flag tests as encodeTo, so it tracks the current
        // flags rather than which fields hold values.
        long result = super.encodedLength();
        result += partA.encodedLength();
        result += partB.encodedLength();
        result += partC.encodedLength();
        result += partD.encodedLength();
        result += partE.encodedLength();
        result += partF.encodedLength();
        result += partG.encodedLength();
        result += partH.encodedLength();
        result += partI.encodedLength();
        result += partJ.encodedLength();
        result += partK.encodedLength();
        result += partL.encodedLength();
        result += partM.encodedLength();
        result += partQ.encodedLength();
        result += partN.encodedLength();
        result += partO.encodedLength();
        result += partP.encodedLength();
        result += partQ2.encodedLength();
        result += int4R.encodedLength();
        result += int4S.encodedLength();
        result += int4T.encodedLength();
        result += int4U.encodedLength();

        // For example, with only partA and partD true, the result is the base part, the eighteen
        // flags, the eight Int4Type fields, narrowV and boundedZ.
        if (partA.value)
        {
            result += narrowV.encodedLength();
        }

        if (partB.value)
        {
            result += oneByteW.encodedLength();
        }

        result += int4X.encodedLength();

        if (partC.value)
        {
            result += enumeratedY.encodedLength();
        }

        if (partD.value)
        {
            result += boundedZ.encodedLength();
        }

        if (partE.value)
        {
            result += flaggedA.encodedLength();
        }

        if (partF.value)
        {
            result += flaggedB.encodedLength();
        }

        if (partG.value)
        {
            result += fourCountC.encodedLength();
        }

        if (partH.value)
        {
            result += extendedD.encodedLength();
        }

        result += int4E.encodedLength();

        result += int4F.encodedLength();

        if (partI.value)
        {
            result += boundedG.encodedLength();
        }

        if (partJ.value)
        {
            result += boundedH.encodedLength();
        }

        if (partK.value)
        {
            result += boundedI.encodedLength();
        }

        if (partL.value)
        {
            result += boundedJ.encodedLength();
        }

        if (partM.value)
        {
            result += boundedK.encodedLength();
        }

        if (partQ.value)
        {
            result += sevenBitR.encodedLength();
        }

        if (partN.value)
        {
            result += flaggedL.encodedLength();
        }

        if (partO.value)
        {
            result += timeM.encodedLength();
        }

        if (partP.value)
        {
            result += boundedN.encodedLength();
        }

        result += int4O.encodedLength();

        if (partQ2.value)
        {
            result += hourMinuteP.encodedLength();
        }
        return result;
    }


    /**
     * These setters change presence only; the gated field keeps its own value. There are no
     * setters for partA, partB and partL, which are public and set directly, or for the private
     * partQ.
     */
    public final void setPartC(final boolean b)
    {
        partC.value = b;
    }

    public final void setPartD(final boolean b)
    {
        partD.value = b;
    }

    public final void setPartE(final boolean b)
    {
        partE.value = b;
    }

    public final void setPartF(final boolean b)
    {
        partF.value = b;
    }

    public final void setPartG(final boolean b)
    {
        partG.value = b;
    }

    public final void setPartH(final boolean b)
    {
        partH.value = b;
    }

    public final void setPartI(final boolean b)
    {
        partI.value = b;
    }

    public final void setPartJ(final boolean b)
    {
        partJ.value = b;
    }

    public final void setPartK(final boolean b)
    {
        partK.value = b;
    }

    public final void setPartM(final boolean b)
    {
        partM.value = b;
    }

    public final void setPartN(final boolean b)
    {
        partN.value = b;
    }

    public final void setPartO(final boolean b)
    {
        partO.value = b;
    }

    public final void setPartP(final boolean b)
    {
        partP.value = b;
    }

    public final void setPartQ2(final boolean b)
    {
        partQ2.value = b;
    }

    /**
     * Sets the value.
     * 
     * @param value
     *            the new value
     */
    public final void setValue(long value)
    {
        // Only narrowV is changed; partA must also be true for it to be encoded.
        narrowV.setValue(value);
    }
}
