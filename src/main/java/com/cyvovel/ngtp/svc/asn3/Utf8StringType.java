package com.cyvovel.ngtp.svc.asn3;

/**
 * To represent a UTF8String.
 */
public final class Utf8StringType
    extends ASNStringType
{
    /**
     * Factory method for creating Utf8StringType.
     */
    public final Asn1Type newInstance()
        throws CodecException
    {
        return new Utf8StringType();
    }

    /**
     * Reads the length determinant and that many bytes, and sets the value
     * from the UTF-8 decoded bytes.
     * 
     * @param stream A bitstream to read from.
     */
    public final void decode(BitStream stream)
        throws CodecException
    {
        // The length counts UTF-8 bytes, not characters. The determinant caps it at 16383.
        int len = (int)stream.readLengthDeterminant();
        byte[] strAsChars = new byte[len];
        //Read utf-8 bytes.
        for (int i = 0; i < len; i++)
        {
            strAsChars[i] = stream.readByte();
        }
        //Try to convert the bytes into a string.
        try
        {
            value = new String(strAsChars, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException uee)
        {
            throw new CodecException(uee.getMessage());
        }
    }

    /**
     * Checks the string length against the range, then writes the length
     * of the UTF-8 encoded string followed by its bytes.
     * 
     * @param stream A bitstream to write to.
     */
    public final void encode(BitStream stream)
        throws CodecException
    {
        //Make a byte array of the correctly encoded utf string.
        byte[] strAsChars;
        // The range checks use value.length(), which counts UTF-16 chars, while the written length
        // counts UTF-8 bytes. A string inside its range can still pass 16383 bytes and throw when
        // the length is written.
        switch (rangeKind)
        {
        // Kind 1 requires exactly upperBound + 1 characters. For example, upperBound 9 requires
        // 10.
        case 1:
            int upBound = (int)upperBound + 1;
            if (value.length() != upBound)
            {
                throw new CodecException(
                    "String is out of range. Expected " + upBound + " characters but was " + value.length(), (byte) 0);
            }
            break;
        case 4:

            break; // No validation needed
        default:
            // Any other kind requires a length from lowerBound to upperBound inclusive.
            if (value.length() > upperBound || value.length() < lowerBound)
            {
                throw new CodecException("String is out of range. Expected (" + lowerBound + ".." + upperBound + ") characters but was " + value.length(), (byte) 0);
            }
            break;
        }

        try
        {
            strAsChars = value.getBytes("UTF-8");
        }
        catch (java.io.UnsupportedEncodingException uee)
        {
            throw new CodecException(uee.getMessage());
        }

        //First write the length determinant and then the actual values.
        stream.writeLengthDeterminant(strAsChars.length);
        for (int i = 0; i < strAsChars.length; i++)
        {
            stream.writeByte(strAsChars[i]);
        }
    }

    /**
     * Must match what encode writes: 8 bits per UTF-8 byte plus an 8- or 16-bit determinant. For
     * example, a 2-byte string gives 16 + 8 = 24. The method declares no checked exceptions, so
     * failures are rethrown as CodecRuntimeException.
     */
    public final long getBitLength()
    {
        byte[] strAsChars;
        try
        {
            strAsChars = value.getBytes("UTF-8");
        }
        catch (java.io.UnsupportedEncodingException uee)
        {
            throw new CodecRuntimeException(uee.getMessage(), uee);
        }

        // field value length
        int lengthInBits = strAsChars.length << 3;
        // add the length determinant size
        try
        {
            lengthInBits += BitStream.lengthDeterminantSize(strAsChars.length);
        }
        catch (CodecException e)
        {
            throw new CodecRuntimeException(e.getMessage(), e);
        }
        return lengthInBits;
    }
}
