package com.cyvovel.ngtp.svc.asn2;

/**
 * Subclasses supply the character coding, and this class handles length prefixes and 16384-sized
 * chunks.
 */
public abstract class AbstractStringType extends AbstractStringValue {

    /**
     * Write a chunk of data of the implementing string type.
     * @exception Asn1Exception
     */
    protected abstract void writeChunk(BitBuffer out, int offset, long length)
        throws Asn1Exception;

    /**
     * Read a chunk of data of the implementing string type.
     * @exception Asn1Exception
     */
    protected abstract String readChunk(BitBuffer in, int length)
        throws Asn1Exception;

    /**
     * Get the length of the encoded characters
     * @return the length in bits
     * @throws Asn1Exception
     */
    protected abstract int readLength() throws Asn1Exception;

    /**
     * Prepare for encoding of the string.
     * @throws Asn1Exception
     */
    protected abstract void prepare() throws Asn1Exception;

    /**
     * Decode the string from the bitbuffer.
     * @throws Asn1Exception
     */
    public final void decode(BitBuffer in) throws Asn1Exception {
      int len = 0;
      StringBuffer sb = new StringBuffer();
      // The loop goes on while a chunk reaches 16384, so a long string arrives in several pieces.
      do {
        // constraint 1: fixed size, 4: variable size without bounds, otherwise bounded size
        if (constraint == 1)
          len = (int)upperBound + 1;
        else if (constraint == 4)
          len = (int)in.readLength();
        else
          len = (int)(lowerBound + in.readLong(bitsForRange(lowerBound, upperBound)));
        // A zero length reads no chunk and adds nothing.
        if (len > 0) {
          String s = readChunk(in, len);
          if (s != null)
            sb.append(s);
        }
      } while (len >= 16384);
      stringValue = sb.toString();
    }

    /**
     * Encode the string to the bit buffer
     * @throws Asn1Exception
     */
    public final void encode(BitBuffer out) throws Asn1Exception {
      // A null value throws before prepare, so nothing is written.
      if (stringValue == null)
        throw new Asn1Exception("Cannot encode null value", (byte) 0);
      prepare();
      int len = (int)stringValue.length();
      // l counts characters still to write, so len - l is where the next chunk starts.
      for (long l = len; l >= 0L;) {
        int chunkSize = (int)l;
        long chunkActualSize;
        if (constraint == 4) {
          // The returned count is what this chunk carries. It may be smaller than chunkSize.
          chunkActualSize = out.writeLength(chunkSize);
        }
        else if (constraint == 1) {
          int fixedLen = (int)upperBound + 1;
          if (chunkSize != fixedLen)
            throw new Asn1Exception("String is out of range. Expected " +
                fixedLen + " characters but was " + chunkSize, (byte) 0);
          chunkActualSize = chunkSize;
        }
        else {
          // Check the bounds
          if (chunkSize > upperBound || chunkSize < lowerBound)
            throw new Asn1Exception("String is out of range. Expected (" + lowerBound +
                ".." + upperBound + ") characters but was " + chunkSize, (byte) 0);
          // With bounds 2..10, length 5 writes 3 in bitsForRange(2, 10) = bitCount(9) = 4 bits.
          out.writeLong(chunkSize - lowerBound, bitsForRange(lowerBound, upperBound));
          chunkActualSize = chunkSize;
        }
        if (chunkActualSize > 0) {
          writeChunk(out, (int)(len - l), chunkActualSize);
          l -= chunkActualSize;
          // This stops once all is written and the last chunk was under 16384. A full last chunk
          // goes round once more and writes a zero length.
          if (l == 0 && chunkActualSize < 16384) {
            break;
          }
        }
        else
          break;
      }
    }

    /**
     * Find out the length of the encoded string without encoding it.
     * @return the length of the encoded string in bits
     */
    public final long getLength() {
      try {
        // readLength gives the character bits. The length prefix is added per constraint, and a
        // fixed size adds none.
        long l = readLength();
        if (constraint == 4)
          l += BitBuffer.lengthSize((long)stringValue.length());
        else if (constraint != 1)
          l += bitsForRange(lowerBound, upperBound);
        return l;
      }
      catch (Asn1Exception e) {
        throw new CodecRuntimeException(e.getMessage(), e);
      }
    }

}
