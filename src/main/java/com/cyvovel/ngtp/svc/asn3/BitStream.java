package com.cyvovel.ngtp.svc.asn3;

/**
 * Bit-level buffer for packed encoding. Bits fill each byte from the most significant bit
 * downward. bytePos is the current byte and bitPos is the number of free bits left in it, from 8
 * (untouched) to 1. The capacity is fixed, and overflowing it throws instead of growing the
 * buffer.
 */
public final class BitStream
{

    /**
     * Current position of the stream in the buffer (byte number)
     */
    private int bytePos = 0;

    /**
     * Contains if a byte is padded at the end
     *
     */
    private boolean padded = false;

    /**
     * Current bit position of the stream
     */
    private int bitPos = 8; // The current bit position; initiated to beginning of a byte

    /**
     * Buffer of encoded data
     *
     */
    private byte[] buffer = null;

    /**
     * Creates a new stream with an default buffer size
     *
     */
    public BitStream()
    {
        buffer = new byte[1024];
    }

    /**
     * Creates a stream with a preallocated buffer
     *
     * @param  size  the buffer size in bytes
     */
    public BitStream(int size)
    {
        buffer = new byte[size];
    }

    /**
     * Creates a stream from a buffer
     *
     * @param  buffer  the buffer to create the stream from
     */
    public BitStream(byte[] buffer)
    {
        // Uses the given array without copying it. Reads start at its first byte, and writes OR
        // straight into it.
        this.buffer = buffer;
    }

    /**
     * Returns the byte buffer associated with the bitstream
     *
     * @return  the buffer of the stream
     */
    public final byte[] toByteArray()
    {
        // A partly filled last byte is included. For example, bytePos 2 and bitPos 5 give 3 bytes.
        int len = bytePos;
        if (bitPos != 8)
        {
            len++;
        }
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++)
        {
            bytes[i] = buffer[i];
        }
        return bytes;
    }

    /**
     * Returns the number of bits remaining in the stream
     *
     * @return  the number of bits left in the stream
     */
    private int bitsRemaining()
    {
        // Total bits minus consumed bits. Example: a 4-byte buffer with bytePos 1 and bitPos 3
        // gives 32 - (8 + 5) = 19.
        return ((buffer.length << 3) - ((bytePos << 3) + (8 - bitPos)));
    }

    /**
     * Moves to the next byte once the current byte is fully used
     */
    private void advanceByte()
    {
        // Moves on only when the byte is full, so bitPos stays between 1 and 8 between calls.
        if (bitPos == 0)
        {
            bitPos = 8;
            bytePos++;
        }
    }

    /**
     * Writes one or several bits to the stream
     *
     * @param  val   an unsigned byte containing the bit(s) to write
     * @param  len   the number of bits to write
     *
     * @exception  CodecException
     */
    final void writeBits(final byte val, int len)
        throws CodecException
    {
        if (bitsRemaining() < len)
        {
            throw new CodecException("Buffer full!", (byte) 0);
        }

        // Keeps only the low len bits of val. For example, len 3 and val 0xFF give 0x07. Bits are
        // ORed into the buffer, so the target bits must still be zero.
        byte value = (byte)(val & ~((byte)-1 << len));

        // The bits fit in the current byte. They are shifted to sit just below the bits already
        // used. Example: bitPos 5, len 3 and 0b101 become 0b10100.
        if (len <= bitPos)
        {
            value = (byte)(value << (bitPos - len));
            buffer[bytePos] |= value;

            bitPos -= len;

            advanceByte();
        }
        else
        {
            // The bits straddle a byte boundary. The top bitPos bits finish the current byte, and
            // the remaining newLen low bits start the next one. Example: len 6 with bitPos 2
            // writes 2 bits, then 4.
            int newLen = len - bitPos;
            writeBits((byte)(value >> (len - bitPos)), bitPos);
            len = newLen;

            value = (byte)(value & ~((byte)-1 << len));
            writeBits(value, len);
        }
    }

    /**
     * Writes a full byte to the stream.
     *
     * @param  value  the byte to write
     *
     * @exception  CodecException
     */
    final void writeByte(final byte value)
        throws CodecException
    {
        if (bitsRemaining() < 8)
        {
            throw new CodecException("Buffer full!", (byte) 0);
        }

        if (bitPos == 8)
        {
            buffer[bytePos++] = value;
        }
        else
        {
            writeBits(value, 8);
        }
    }

    /**
     * Reads one or several bits into a byte.
     *
     * @param   len  the number of bits to read.
     * @return       a byte representing the len bits read.
     *
     * @exception  CodecException
     *                  if not enough bits can be read
     */
    final byte readBits(final int len)
        throws CodecException
    {
        byte bit = 0;

        if (bitsRemaining() < len)
            throw new CodecException("Not enough bits in buffer (" + len + ">" + bitsRemaining() + ")!", (byte) 0);

        if (len <= bitPos)
        {
            // Shifts the wanted bits down and masks them, so the result is right-aligned. Example:
            // bitPos 8 and len 3 on 0b10110000 give 0b101.
            bit = (byte)((byte)((buffer[bytePos] >> (bitPos - len)) & ~((byte)-1 << len)));
            bitPos -= len;

            advanceByte();
        }
        else
        {
            // Reads the rest of the current byte, shifts it up by newlen, and ORs in the bits
            // taken from the next byte. The result is a byte, so len must not exceed 8.
            int newlen = len - bitPos;
            bit = (byte)((byte)(readBits((byte)bitPos) << newlen) | readBits((byte)newlen));
        }

        return bit;
    }

    /**
     * Reads a full byte.
     *
     * @return  a byte
     * @exception  CodecException
     *                 if not enough bits can be read
     */

    final byte readByte()
        throws CodecException
    {
        if (bitsRemaining() < 8)
        {
            throw new CodecException("Not enough bits in buffer (" + 8 + ">" + bitsRemaining() + ")!", (byte) 0);
        }

        // The aligned case reads the byte directly. Otherwise the byte straddles two buffer bytes
        // and is assembled bit by bit.
        if (bitPos == 8)
        {
            //no byte alignment needed - simply return the byte
            return buffer[bytePos++];
        }
        else
        {
            //byte alignment needed
            byte value = readBits(8);
            return value;
        }
    }

    /**
     * Reads len bits and returns them as a long
     *
     * @param   len  the number of bits to read.
     * @return       a long representing the len bits read.
     *
     * @exception  CodecException
     */
    final long readLong(int len)
        throws CodecException
    {
        long value = 0;
        long longValue = 0;
        byte leadingByte = 0x0;

        // Builds the value big-endian, taking whole bytes first and any remaining bits last.
        while (len > 0)
        {
            if (len < 8) //read less than a byte
            {
                longValue = readBits(len);
                value = (value << len) + longValue;
                len = 0;
            }
            else // read a full byte
            {
                leadingByte = readByte();
                // readByte returns a signed byte, so a set top bit is rebuilt as its unsigned
                // value. Example: 0xC8 (-56) becomes 128 + 72 = 200.
                if ((leadingByte & 0x80) == 0)
                    value = (value << 8) + leadingByte;
                else
                {
                    value = (value << 8) + (128 + (leadingByte & 0x7f));
                }
                len -= 8;
            } //else
        } // while len > 0

        return value;
    }

    /**
     * Reads the length of a bitstring, octetstring or sequenceof
     *
     * @return  a long
     * @exception  CodecException
     */
    final long readLengthDeterminant()
        throws CodecException
    {
        // A leading 0 is followed by a 7-bit count (0 to 127). A leading 10 is followed by a
        // 14-bit count (0 to 16383). A leading 11 throws. writeLengthDeterminant and
        // lengthDeterminantSize use the same limits, so all three must change together.
        byte firstBit;
        firstBit = readBits(1);

        if (firstBit == 0)
        {
            return readLong(7);
        }
        else
        {
            byte secondBit;
            secondBit = readBits(1);

            if (secondBit == 0)
            {
                return readLong(14);
            }
        }
        throw new CodecException("Length determinant encoding in 'infininte form' not implemented.", (byte) 0);
    }

    /**
     * Writes the length determinant for bitstrings, octetstrings, sequenceof
     *
     * @param  count the count to write
     *
     * @exception  CodecException
     */
    final void writeLengthDeterminant(long count)
        throws CodecException
    {
        if (count < 0)
            throw new CodecException("The count in length determinant cannot be negative (" + count + ")", (byte) 0);

        if (count < 0x80)
        {
            //Encode in one byte
            writeBits((byte) 0, 1);
            writeLong(count, 7);

            return;
        }

        if (count < 0x4000)
        {
            //Encode in two bytes
            writeBits((byte) 1, 1);
            writeBits((byte) 0, 1);
            writeLong(count, 14);

            return;
        }

        throw new CodecException
            ("Length determinant encoding in 'infininte form' not implemented. Count=" + count, (byte) 0);
    }

    /**
     * Calculates the size of the length determinent field
     *
     * @param count Value to calulate lengdeterminant for
     * @return Length determinant size in bits
     * @throws CodecException
     */
    static long lengthDeterminantSize(long count)
        throws CodecException
    {
        // The sizes include the prefix bits: 1 + 7 = 8 and 2 + 14 = 16.
        if (count < 0x80)
        {
            return 8;
        }

        if (count < 0x4000)
        {
            return 16;
        }

        throw new CodecException
            ("Length determinant encoding in 'infininte form' not implemented. Count=" + count, (byte) 0);
    }

    /**
     * Writes an integer <BR>
     * There should be a more compact algorithm for this...
     *
     * @param  val   the integer to write
     * @param  len  the number of bits to write
     *
     * @exception  CodecException
     */
    final void writeLong(long val, int len)
        throws CodecException
    {
        // A len of 0 or less writes nothing, even when val is nonzero.
        if (len <= 0)
        {
            return;
        }

        //Check for too many bits. There is no Java type for an 64 bit unsigned long
        if (val != (val & ~((-1l) << len)))
        {
            // Any bit set at or above position len is rejected, and so is any negative val.
            // Example: len 7 with val 200 throws.
            throw new CodecException("Integer value too big (" + val+ ")!", (byte) 0);
        }

        // Writes whole bytes most significant first, then the last 1 to 8 low bits. Example: len
        // 14 with val 300 writes 4, then the 6 bits of 44.
        while (len > 8)
        {
            writeByte((byte)((val & ((long)0xFF << (len - 8))) >> (len - 8)));

            len -= 8;
        }
        writeBits((byte)(val & (~((-1l) << len) & 0xFF)), len);
    }
}
