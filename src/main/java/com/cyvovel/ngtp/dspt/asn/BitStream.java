package com.cyvovel.ngtp.dspt.asn;

/**
 * Internal helper class for bit-oriented data
 */
public final class BitStream {

	/** Offset to the next byte to read */
	private int bytePos;

	/** Bits left in current byte */
	private int freeBitsInByte;

	private boolean flag;

	private byte[] buffer;

	public BitStream() {
		bytePos = 0;
		flag = false;
		freeBitsInByte = 8;
		buffer = null;
		// The capacity is fixed at 1024 bytes; writes past it throw "Buffer full!" instead of
		// growing the buffer.
		buffer = new byte[1024];
	} // constructor

	public BitStream(byte[] bytes) {
		bytePos = 0;
		flag = false;
		freeBitsInByte = 8;
		buffer = null;
		// The array is used as given, without a copy, so reads and writes share it with the
		// caller.
		buffer = bytes;
	} // constructor

	/**
	 * Returns the buffer of bytes in the BitStream
	 */
	public final byte[] toByteArray() {
		// A partly written last byte is included, so 10 written bits give 2 bytes.
		int arraySize = bytePos;
		if (freeBitsInByte != 8)
			arraySize++;
		byte[] array = new byte[arraySize];
		for (int i = 0; i < arraySize; i++)
			array[i] = buffer[i];

		return array;
	} // toByteArray

	private int remainingBits() {
		// This is capacity minus consumed bits. A 1024-byte buffer at bytePos 2 with 5 free bits
		// gives 8192 - 19 = 8173.
		return (buffer.length << 3) - ((bytePos << 3) + (8 - freeBitsInByte));
	}

	/**
	 * Writes all the bits in <b>one</b> chunk of given length
	 */
	final void writeBits(byte c, int nbrBits) throws CodecException {
		while (true) {
			if (remainingBits() < nbrBits) {
				throw new CodecException("Buffer full!");
			}
			// Keeps only the low nbrBits bits of c.
			c &= ~(255 << nbrBits);
			if (nbrBits <= freeBitsInByte) {
				byte aux = (byte) (c << freeBitsInByte - nbrBits);
				// Bits are ORed in, so target bits must start as zero.
				buffer[bytePos] |= aux;
				freeBitsInByte -= nbrBits;
				if (freeBitsInByte == 0) {
					bytePos++;
					freeBitsInByte = 8;
				}
				break;
			}
			int remainingBits = nbrBits - freeBitsInByte;
			// The high part fills this byte's free bits and the loop writes the rest into the next
			// byte. For 5 bits with 3 free, the top 3 go now and the low 2 go next.
			writeBits((byte) (c >> nbrBits - freeBitsInByte), freeBitsInByte);
			c &= ~(255 << remainingBits);
			nbrBits = remainingBits;
		}
	}

	/**
	 * Write full byte
	 */
	final void writeByte(byte c) throws CodecException {
		if (remainingBits() < 8) {
			throw new CodecException("Buffer full!");
		}
		if (freeBitsInByte == 8)
			buffer[bytePos++] = c;
		else
			writeBits(c, 8);
	}

	final byte readBits(int nbrBits) throws CodecException {
		if (remainingBits() < nbrBits) {
			throw new CodecException("Not enough bits in buffer (" + nbrBits + ">" + remainingBits() + ")!");
		} else if (nbrBits <= freeBitsInByte) {
			// Masking removes the sign bits that the shift of a negative byte brings in; the
			// result is right-aligned.
			byte aux = (byte) (buffer[bytePos] >> (freeBitsInByte - nbrBits) &~ (-1 << nbrBits));
			freeBitsInByte -= nbrBits;
			if (freeBitsInByte == 0) {
				bytePos++;
				freeBitsInByte = 8;
			}

			return aux;
		} else {
			int remainingBits = nbrBits - freeBitsInByte;
			
			byte aux1 = readBits(freeBitsInByte);
			byte aux2 = readBits(remainingBits);
			// For 6 bits with 2 left, the 2 high bits are shifted left by 4 and ORed with the next
			// 4.
			byte aux = (byte) (aux1 << remainingBits);
			aux = (byte)(aux | aux2);
			
			return aux;			
		}
	}

	final byte readByte() throws CodecException {
		if (remainingBits() < 8)
			throw new CodecException("Not enough bits in buffer (8>" + remainingBits() + ")!");
		if (freeBitsInByte == 8)
			return buffer[bytePos++];
		else
			return readBits(8);
	}

	/**
	 * Reads all the bits in <b>one</b> chunk of given length
	 */
	final long readLongBits(int nbrBits) throws CodecException {
		long value = 0L;
		while (nbrBits > 0)
			if (nbrBits < 8) {
				value = (value << nbrBits) + readBits(nbrBits);
				nbrBits = 0;
			} else {
				byte aux = readByte();
				int aux2 = aux & 0x80;
				// Adds the byte as unsigned 0..255 so a set top bit cannot turn negative.
				value = (value << 8)
						+ (aux2 == 0 ? (aux & 0xff) : ((aux & 0x7f) + 128));
				nbrBits -= 8;
			}
		return value;
	}

	/**
	 * Reads a length determinant (7 or 14 bits long)
	 * 
	 * @return the count encoded in the length determinant
	 * @throws CodecException if the determinant uses an unsupported form
	 */
	final long readLengthDeterminant() throws CodecException {
		// A leading 0 means a 7-bit count (0..127) and 10 means a 14-bit count (up to 16383). 11
		// is rejected.
		byte aux = readBits(1);
		if (aux == 0)
			return readLongBits(7);
		aux = readBits(1);
		if (aux == 0)
			return readLongBits(14);
		else {
			throw new CodecException(
					"Length determinant encoding in 'infininte form' not implemented.");
		}
	}

	/**
	 * Writes a length determinant
	 * 
	 * @param length
	 *            count to be written
	 */
	final void writeLengthDeterminant(long length) throws CodecException {
		if (length < 0L)
			throw new CodecException("The count in length determinant cannot be negative (" + length + ")");
		if (length < 128L) {
			writeBits((byte) 0, 1);
			writeLongBits(length, 7);
			return;
		}
		// 200, for example, becomes bits 1 and 0 followed by 200 in 14 bits.
		if (length < 16384L) {
			writeBits((byte) 1, 1);
			writeBits((byte) 0, 1);
			writeLongBits(length, 14);
			return;
		} else {
			throw new CodecException("Length determinant encoding in 'infininte form' not implemented. Count=" +  length);
		}
	}

	/**
	 * Writes given value to bytes
	 * 
	 * @param c
	 *            number to be written to stream
	 * @param nbrBits
	 *            number of bits to be written
	 */
	final void writeLongBits(long c, int nbrBits) throws CodecException {
		if (nbrBits <= 0) {
			return;
		} else if (c != (c & ~(-1L << nbrBits))) {
			throw new CodecException("Integer value too big (" + c + ")!");
		} else {
			while (nbrBits > 8) {
				// Takes the next 8 bits from the top of what remains, most significant first.
				writeByte((byte) ((c & 255L << nbrBits - 8) >> nbrBits - 8));
				nbrBits -= 8;
			}

			writeBits((byte) (c & (~(-1L << nbrBits)) & 0xff), nbrBits);
			return;
		}
	}
}
