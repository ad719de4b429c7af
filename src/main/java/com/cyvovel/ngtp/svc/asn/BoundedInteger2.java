/*
 * Integer value whose coding depends on the inherited mode, minValue and maxValue. The constructor
 * sets mode 5. Modes 5 and 7 cannot be encoded. Mode 6 writes a length determinant and then the
 * offset from minValue in whole octets. Any other mode writes the offset from minValue in the
 * width bitsForRange(minValue, maxValue) gives. decodeFrom and encodedLength make the same choice
 * by mode, so the three methods must be changed together.
 */
package com.cyvovel.ngtp.svc.asn;

public class BoundedInteger2 extends ConstrainedIntType
{

    protected long value;

    public BoundedInteger2()
    {
        mode = 5;
    }

    @Override
    public AbstractValue newValue() throws ASNException
    {
        return new BoundedInteger2();
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        this.value = value;
    }

    @Override
    public void encodeTo(BitStream b) throws ASNException
    {
        boolean error = false;


        // Modes 5 and 7 always throw here: mode 7 with a value above maxValue reports the range,
        // and every other case reports that unbounded integers are not supported.
        if(mode == 5 || mode == 7)
        {
            error = (mode == 7 && value > maxValue);
            if (error) {
                throw new ASNException("Integer is out of range. Expected value in range (MIN...." + maxValue + ") but was " + value, (byte)0);
            } else {
                throw new ASNException("Unbounded integer not supported!", (byte)0);
            }
        }
        else if (mode == 6)
        {
            if (value < minValue)
            {
                throw new ASNException("Integer is out of range. Expected value in range (" + minValue + "..MAX) but was " + value, (byte)0);
            }
            // With only a lower bound, the offset takes as many octets as it needs, and at least
            // one. For example, with minValue 10 and value 300 the offset is 290; if
            // bitsForRange(0, 290) gives 9, then i is 2, and 16 bits follow a length of 2.
            long l = value - minValue;
            int i = l > 0L ? (bitsForRange(0L, l) + 7) / 8 : 1;
            b.writeLengthDeterminant(i);
            b.writeLong(l, i << 3);
            return;
        }
        // Constrained case: with range -60..195 and value 20, the offset 80 is written in the
        // number of bits bitsForRange(-60, 195) gives.
        error = (value < minValue || value > maxValue);

        if (error)
        {
            throw new ASNException("Integer is out of range. Expected value in range (" + minValue + ".." + maxValue + ") but was " + value, (byte)0);
        } else {
            b.writeLong(value - minValue, bitsForRange(minValue, maxValue));
        }
    }

    @Override
    public void decodeFrom(BitStream b) throws ASNException
    {
        // The length and the octets it counts are consumed before throwing, so the stream is left
        // past the unsupported field.
        if(mode == 5 || mode == 7)
        {
            long length = b.readLengthDeterminant();
            for(long i = 0; i < length; i++)
            {
                b.readByte();
            }
            throw new ASNException("Unbounded integer not supported!", (byte)0);
        }
        else
        {
            if(mode == 6)
            {
                long l = b.readLengthDeterminant();
                // A zero length leaves value unchanged; encodeTo in this class always writes at
                // least one octet.
                if(l > 0)
                {
                    value = minValue + b.readUnsigned((int) l << 3);
                }
            }
            else
            {
                // When bitsForRange gives zero bits, nothing is read and value keeps its previous
                // content.
                int i = bitsForRange(minValue, maxValue);
                if(i > 0)
                {
                    value = minValue + b.readUnsigned(i);
                }
            }
        }
    }

    @Override
    public long encodedLength()
    {
        // The result is counted in bits: the inherited length plus what encodeTo writes. Modes 5
        // and 7 throw unchecked because this method declares no checked exception.
        if (mode == 5 || mode == 7)
        {   
            throw new ASNRuntimeException("Unbounded integer not supported!");
        }
        
        if(mode == 6)
        {
            long l = value - minValue;
            int i = l > 0L ? (bitsFor(l) + 7) / 8 : 1;
            try
            {
                // The checked exception from lengthDeterminantBits is rewrapped as
                // ASNRuntimeException for the same reason.
                return super.encodedLength() + BitStream.lengthDeterminantBits(i) + (i << 3);
            }
            catch(ASNException e)
            {
                throw new ASNRuntimeException(e.getMessage(), e);
            }
        }
        else
        {
            return super.encodedLength() + bitsForRange(minValue, maxValue);
        }
    }

}
