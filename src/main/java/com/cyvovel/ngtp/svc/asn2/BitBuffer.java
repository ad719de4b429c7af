/*
 * Reads and writes values bit by bit in a byte array, filling each byte from its most significant
 * bit down. bytePos and bitsLeft together form one cursor: bitsLeft is how many bits of
 * buffer[bytePos] are still free, or unread, and it resets to 8 when bytePos advances. Writes and
 * reads use the same cursor and move it forward only. The codec types call writeLong and readLong
 * for fixed-width fields and writeLength and readLength for length determinants.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class BitBuffer {
	private byte[] buffer;
	private int bytePos = 0;
	private boolean flag = false;
	private int bitsLeft = 8;

	public BitBuffer() {
		buffer = new byte[1024];
	}

	public BitBuffer(int size) {
		buffer = new byte[size];
	}

	/**
	 * Uses the given array as the buffer without copying it, so a decoder reads the caller's bytes
	 * in place.
	 */
	public BitBuffer(byte[] bytes) {
		buffer = bytes;
	}

	/**
	 * Counts a partly filled last byte as a whole byte, so encoding 3 bits yields a 1-byte array.
	 */
	public final byte[] toByteArray() {
		int i = bytePos;
		if (bitsLeft != 8)
			i++;
		byte[] bytes = new byte[i];
		for (int j = 0; j < i; j++)
			bytes[j] = buffer[j];

		return bytes;
	}

	private int bitsRemaining() {
		int i = buffer.length;
		int j = 8 - bitsLeft;
		// The buffer's total bits minus the bits already consumed. For example, with 2 bytes,
		// bytePos 1 and bitsLeft 5, the result is 16 - (8 + 3) = 5.
		return (i << 3) - ((bytePos << 3) + j);
	}

	private void nextByteIfFull() {
		if (bitsLeft == 0) {
			bitsLeft = 8;
			bytePos++;
		}
	}

	final void writeBits(byte toWrite, int length) throws Asn1Exception {
		do {
			if (bitsRemaining() < length)
				throw new Asn1Exception("Buffer full!", (byte) 0);
			byte maskingBits = 0;
			// Keeps only the low length bits of toWrite. Bits are ORed into the current byte, so
			// that byte must still be zero where they land.
			byte result = (byte) (0xFFFFFFFF << length);
			maskingBits = (byte) (toWrite & ~result);
			if (length <= bitsLeft) {
				// Example: with bitsLeft 8, length 3 and value 101b, the value is shifted left by
				// 5 and gives 10100000.
				byte shiftedBits = (byte) (maskingBits << bitsLeft - length);
				byte currentByte = buffer[bytePos];
				byte newByte = (byte) (currentByte | shiftedBits);
				buffer[bytePos] = newByte;
				bitsLeft -= length;
				nextByteIfFull();
				return;
			}
			// fill the rest of the current byte, then continue with the remaining low bits
			int diff = length - bitsLeft;
			// Writes the high bits that fit into this byte, then loops to write the low diff bits
			// into the next byte.
			writeBits((byte) (maskingBits >> length - bitsLeft), bitsLeft);
			toWrite = (byte) (maskingBits & ~(byte) (0xFFFFFFFF << diff));
			length = diff;
		} while (true);
	}

	final void writeByte(byte b) throws Asn1Exception {
		if (bitsRemaining() < 8)
			throw new Asn1Exception("Buffer full!", (byte) 0);
		// Fast path for a byte-aligned cursor; otherwise the byte is split across two bytes.
		if (bitsLeft == 8) {
			buffer[bytePos++] = b;
			return;
		} else {
			writeBits(b, 8);
			return;
		}
	}

	final byte readBits(int nofBits) throws Asn1Exception {
		if (bitsRemaining() < nofBits)
			throw new Asn1Exception("Not enough bits in buffer (" + nofBits
					+ ">" + bitsRemaining() + ")!", (byte) 0);
		if (nofBits <= bitsLeft) {
			byte currentByte = buffer[bytePos];
			byte shiftedByte = (byte) (currentByte >> bitsLeft - nofBits);
			// Returns only the low nofBits bits, so a result of fewer than 8 bits is never
			// negative.
			byte valFromBuffer = (byte) (shiftedByte & ~(byte) (0xFFFFFFFF << nofBits));
			bitsLeft -= nofBits;
			nextByteIfFull();
			return valFromBuffer;
		} else {
			int diff = nofBits - bitsLeft;
			byte byteFirstPart = readBits(bitsLeft);
			byte byteFirstPartShifted = (byte) (byteFirstPart << diff);
			// The first part supplies the high bits and the next byte supplies the low diff bits.
			return (byte) (byteFirstPartShifted | readBits(diff));
		}
	}

	final byte readByte() throws Asn1Exception {
		if (bitsRemaining() < 8)
			throw new Asn1Exception("Not enough bits in buffer (8>" + bitsRemaining() + ")!", (byte) 0);
		if (bitsLeft == 8)
			return buffer[bytePos++];
		else
			return readBits(8);
	}

	final long readLong(int nofBits) throws Asn1Exception {
		long result = 0L;
		// Reads whole octets first and then the leftover low bits, which matches the order
		// writeLong writes them. Example: 12 bits are one octet, then 4 bits, giving (octet << 4)
		// + bits.
		for (; nofBits > 0; nofBits -= 8) {
			if (nofBits < 8) {
				result = (result << nofBits) + readBits(nofBits);
				nofBits = 0;
			} else {
				byte octet = readByte();
				// Turns the signed byte into 0..255 so the high bit is not sign-extended into
				// result.
				int octetAs2ComplementInt = (octet & 0x80) == 0 ? octet
						: ((octet & 0x7F) + 128);
				result = (result << 8) + octetAs2ComplementInt;
			}
		}
		return result;
	}

	// length determinant: 0 + 7 bits, 10 + 14 bits, or 11 + 6-bit fragment count of 16K blocks
	final long readLength() throws Asn1Exception {

		byte bit1 = readBits(1);
		if (bit1 == 0)
			return readLong(7);
		byte bit2 = readBits(1);
		if (bit2 == 0)
			return readLong(14);
		long l = readLong(6);
		return l << 14;
	}

	final long writeLength(long count) throws Asn1Exception {

		if (count < 0L)
			throw new Asn1Exception("The count in length determinant cannot be negative (" + count + ")", (byte) 0);

		if (count < 128L) {
			writeBits((byte) 0, 1);
			writeLong(count, 7);
			return count;
		}
		if (count < 16384L) {
			writeBits((byte) 1, 1);
			writeBits((byte) 0, 1);
			writeLong(count, 14);
			return count;
		} else {
			writeBits((byte) 1, 1);
			writeBits((byte) 1, 1);
			int fragmentIdentifier = fragmentCount(count);
			writeBits((byte) fragmentIdentifier, 6);
			// Returns how many items this determinant covers, which can be fewer than count.
			// Example: for 40000, 40000 / 16384 = 2 is written as 11 000010 and 32768 is returned,
			// so the caller must write the rest.
			return (long) fragmentIdentifier << 14;
		}
	}

	private static int fragmentCount(long count) {
		return Math.min(4, (int) (count / 16384L));
	}

	/**
	 * Bits taken by the length determinants for count. Example: 40000 gives 8 + lengthSize(7232) =
	 * 8 + 16 = 24.
	 */
	static long lengthSize(long count) throws Asn1Exception {
		if (count < 128L)
			return 8L;
		if (count < 16384L)
			return 16L;
		else
			return 8L + lengthSize(count - (fragmentCount(count) << 14));
	}

	final void writeLong(long l, int nofBits) throws Asn1Exception {
		// A width of zero writes nothing. This lets a single-value range take no bits.
		if (nofBits <= 0)
			return;
		// Rejects any value that does not fit in nofBits unsigned bits, negative ones included.
		// Example: 300 in 8 bits fails because 300 & 0xFF is 44.
		if (l != (l & ~(0xFFFFFFFFFFFFFFFFL << nofBits)))
			throw new Asn1Exception(
					new StringBuffer().append("Integer value too big (").
							append(l).append(")!").toString(), (byte) 0);
		while (nofBits > 8) {
			// Writes the highest 8 bits that are left, most significant octet first.
			byte currOct = (byte) ((l & 0xffL << nofBits - 8) >> nofBits - 8);
			writeByte(currOct);
			nofBits -= 8;
		}
		byte b = (byte) (l & ~(0xFFFFFFFFFFFFFFFFL << nofBits));
		writeBits(b, nofBits);
	}
}
