package com.cyvovel.ngtp.svc.asn3;

/**
 * Encodes the index in a width fixed by the bounds, then the chosen value.
 */
public class ChoiceType extends RangedInteger {
    protected int choiceIndex = -1;
    protected Asn1Type chosen = null;
    private IntegerType optionalRange = null;

    public Asn1Type newInstance()
        throws CodecException
    {
        return new ChoiceType();
    }

    public final int getChoice()
    {
        return choiceIndex;
    }

    public final void encode(BitStream bitstream)
        throws CodecException
    {
        // With lower bound 0, an unselected choice (index -1) fails here before any write.
        if(choiceIndex < lowerBound || choiceIndex > upperBound)
            throw new CodecException("Illegal choice value", (byte) 0);
        bitstream.writeLong(choiceIndex, rangeBitsNeeded(lowerBound, upperBound));
        chosen.encode(bitstream);
    }

    public final void decode(BitStream bitstream)
        throws CodecException
    {
        int i = (int)bitstream.readLong(rangeBitsNeeded(lowerBound, upperBound));
        select(i);
        chosen.decode(bitstream);
    }

    public final void select(int choice)
        throws CodecException
    {
        if(choice < lowerBound || choice > upperBound)
        {
            throw new CodecException((new StringBuffer()).append("Choice value: ").append(choice).append(" must be between ").append(lowerBound).append(" - ").append(upperBound).toString(), (byte) 0);
        } else
        {
            // Set before newInstance, which subclasses switch on.
            choiceIndex = choice;
            chosen = newInstance();
            return;
        }
    }

    public final long getBitLength()
    {
        long l = 0L;
        l += rangeBitsNeeded(lowerBound, upperBound);
        // Before select, only the index bits count.
        if(chosen != null)
            l += chosen.getBitLength();
        return l;
    }

    public ChoiceType()
    {
    }
}
