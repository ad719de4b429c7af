package com.cyvovel.ngtp.svc.asn;

/**
 * Utility class for ASN1 PER bitstream encoding and decoding. Holds a local buffer to
 * where we write data from value trees.
 */
final public class BitStream {

	/*
	 * The byte buffer 
	 */
	private byte[] buffer = null;
	
	/*
	 * The "next" byte in the buffer
	 */
	private int bytePos = 0;
	/*
	 * Are we in aligned mode?
	 */
	private boolean aligned = false;
	
	/*
	 * Number of bits left in the present byte.
	 */
	private int bitsLeft = 8;
	
	/**
	 * Create an empty stream using the default size
	 */
	public BitStream() {
		buffer = new byte[1024];
	}
	
	/**
	 * Create an empty stream of the given buffer size
	 * @param size
	 */
	public BitStream(int size) {
		buffer = new byte[size];
	}
	
	/**
	 * Create a bit stream filled with the given data
	 * @param data
	 */
	public BitStream(byte[] data) {
		// Wraps data without copying, so reads and writes act on the caller's array.
		buffer = data;
	}

	/**
	 * Get the encoded content
	 * @return the bytes written so far, including a partly written last byte
	 */
	public final byte[] toByteArray() {
		int last = bytePos;
		// Count a partly filled byte; e.g. 10 bits written gives bytePos 1, bitsLeft 6, so 2
		// bytes.
		if (bitsLeft != 8) {
			last++;
		}
		byte[] b = new byte[last];
		for (int i = 0; i < b.length; i++) {
			b[i] = buffer[i];
		}
		return b;
	}
	
	/**
	 * Return the current number of bits left in the buffer
	 * @return the number of unused bits
	 */
	private int availableBits() {
		// e.g. 4-byte buffer, bytePos 1, bitsLeft 3: 32 - (8 + 5) = 19 bits free.
		return (buffer.length << 3) - ((bytePos << 3) + (8 - bitsLeft));
	}
	
	/**
	 * Advance to the next byte in the buffer
	 */
	private void advanceByte() {
		// Moves on only once the byte is full, so bitsLeft stays within 1..8 between calls.
		if (bitsLeft == 0) {
			bitsLeft = 8;
			bytePos++;
		}
	}
	
	/**
	 * Write the given number of right-justified bits from the given byte
	 * @param b
	 * @param bitsToWrite
	 * @throws ASNException
	 */
	final void writeBits(byte b, int bitsToWrite) throws ASNException {
		if (availableBits() < bitsToWrite) {
			throw new ASNException("Buffer full!");
		}
		// Keep only the low bitsToWrite bits, e.g. 3 bits masks with 0x07, so stray high bits
		// never reach other fields.
		b = (byte)(b & (~((byte)0xff << bitsToWrite)));
		if (bitsToWrite <= bitsLeft) {
			byte mask = (byte)(int)(b << bitsLeft - bitsToWrite);
			// Bits are ORed in, so target bits must still be zero.
			buffer[bytePos] = (byte)(buffer[bytePos] | mask);
			bitsLeft = bitsLeft - bitsToWrite;
			advanceByte();
		} else {
			// Network order is MSB first. Fill the present byte with the most significant bits first.
			int remainingBits = bitsToWrite - bitsLeft;
			// e.g. bitsLeft 3 and 5 bits to write: the top 3 fill this byte, the low 2 start the
			// next.
			writeBits((byte)(int)(b >> remainingBits), bitsLeft);
			// Remove the bits already written and write the rest right justified
			b = (byte)(b & (~((byte)0xff << remainingBits)));
			writeBits(b, remainingBits);
		}
	}
	
	/**
	 * Write the given byte to the buffer
	 * @param b
	 * @throws ASNException
	 */
	final void writeByte(byte b) throws ASNException {
		if (availableBits() < 8) {
			throw new ASNException("Buffer full!");
		}
		if (bitsLeft == 8) {
			buffer[bytePos++] = b;
		} else {
			writeBits(b, 8);
		}
	}
	
	/**
	 * Read the given number of bits, right justified, from the stream.
	 * @param bits
	 * @return the bits read
	 * @throws ASNException
	 */
	final byte readBits(int bits) throws ASNException {
		if (availableBits() < bits) {
			throw new ASNException("Not enough bits in buffer (" + bits + ">" + availableBits() + ")!");
		}
		byte b;
		if (bits <= bitsLeft) {
			// Mask after shifting, because shifting a negative byte copies its sign bit into the
			// high bits.
			b = (byte)((byte)(buffer[bytePos] >> (bitsLeft - bits)) & ~((byte)0xff << bits));
			bitsLeft -= bits;
			advanceByte();
		} else {
			// Number of bits to take from the next byte
			int shiftLeft = bits - bitsLeft;
			// Network order is MSB first. The bits left in the present byte are the high part.
			byte rightMost = readBits(bitsLeft);
			b = (byte)((byte)(rightMost << shiftLeft) | readBits(shiftLeft));
		}
		return b;
	}
	
	/**
	 * Read a whole byte
	 * @return the byte read
	 * @throws ASNException
	 */
	final byte readByte() throws ASNException {
		if (availableBits() < 8) {
			throw new ASNException("Not enough bits in buffer (" + 8 + ">" + availableBits() + ")!");
		}
		if (bitsLeft == 8) {
			return buffer[bytePos++];
		}
		return readBits(8);
	}
	
	/**
	 * Read an unsigned numeric value
	 * @param bits
	 * @return the value read
	 * @throws ASNException
	 */
	final long readUnsigned(int bits) throws ASNException {
		long l = 0;
		int bitsLeft = bits;
		while (bitsLeft > 0) {
			if (bitsLeft < 8) {
				// Fewer than 8 bits come back masked, so the value is never negative.
				int thisByte = readBits(bitsLeft);
				l = (l << bitsLeft) + thisByte;
				bitsLeft = 0;
			} else {
				byte b = readByte();
				// To unsigned
				int thisByte = ((b & 0x80) == 0 ? b : (128 + (b & 0x7f)));
				l = (l << 8) + thisByte;
				bitsLeft -= 8;
			}
		}
		return l;
	}

	/**
	 * Read a length determinant.
	 * @return the length, or the fragment size for fragmented lengths
	 * @throws ASNException
	 */
	final long readLengthDeterminant() throws ASNException {
		// Forms: 0 + 7 bits (<128), 10 + 14 bits (<16384), 11 + 6-bit count of 16K blocks.
		byte firstBit = readBits(1);
		if (firstBit == 0) {
			return readUnsigned(7);
		}
		byte secondBit = readBits(1);
		if (secondBit == 0) {
			return readUnsigned(14);
		}
		// Fragmented length: a 6 bit count of 16K blocks
		long thirdByte = readUnsigned(6);
		return thirdByte << 14;
	}

	/**
	 * Write a length determinant to the buffer.
	 * @param longVal
	 * @return the number of octets covered by the written determinant
	 * @throws ASNException 
	 */
	final long writeLengthDeterminant(long longVal) throws ASNException {
		if (longVal < 0) {
			throw new ASNException("The count in length determinant cannot be negative (" + longVal + ")");
		}
		// Returns the octets this determinant covers; a fragmented length covers only k * 16384,
		// e.g. 40000 covers 32768.
		if (longVal < 128) {
			writeBits((byte)0, 1);
			writeLong(longVal, 7);
		} else if (longVal < 16384) {
			writeBits((byte)1, 1);
			writeBits((byte)0, 1);
			writeLong(longVal, 14);
		} else {
			writeBits((byte)1, 1);
			writeBits((byte)1, 1);
			// Write the number of 16K blocks in this fragment
			int k = fragmentCount(longVal);
			writeBits((byte)k, 6);
			return k << 14;
		}
		return longVal;
	}

	/**
	 * Return the number of 16K blocks to write for lengths >= 16384, at most 4
	 * @param length
	 * @return the block count
	 */
	private static int fragmentCount(long length) {
		// e.g. 100000 / 16384 = 6, capped at 4, so 65536 octets.
		return Math.min(4, (int)(length / 16384));
	}
	
	/**
	 * Return the number of bits it takes to encode the given length. Lengths below
	 * 128 take 8 bits (1 octet), lengths below 16K take 16 bits (2 octets), and
	 * longer lengths take one more octet per 16K fragment.
	 * @param length
	 * @return the number of bits
	 */
	static long lengthDeterminantBits(long length) throws ASNException {
		if (length < 128) {
			return 8;
		} else if (length < 16384) {
			return 16;
		} else {
			// e.g. 40000: 8 + bits for 7232 = 8 + 16 = 24.
			return 8 + lengthDeterminantBits(length - (fragmentCount(length) << 14));
		}
	}
	
	/**
	 * Write the given value to n bits in the buffer.
	 * @param longVal
	 * @param bits
	 * @throws ASNException
	 */
	final void writeLong(long longVal, int bits) throws ASNException {
		// Zero bits writes nothing and skips the range check.
		if (bits <= 0) {
			return;
		}
		// Value must fit unsigned in bits; negatives fail here.
		if (longVal != (longVal & (~(-1L << bits)))) {
			throw new ASNException("Integer value too big (" + longVal + ")!");
		}
		// Write byte by byte
		int bitsLeft = bits;
		while (bitsLeft > 8) {
			// Whole high bytes first, then 1 to 8 low bits; e.g. 14 bits writes bits 13..6, then
			// 5..0.
			writeByte((byte)((longVal & (0xFFL << (bitsLeft - 8))) >> (bitsLeft - 8)));
			bitsLeft -= 8;
		}
		writeBits((byte)(longVal & (~(-1L << bitsLeft) & 0xFFL)), bitsLeft);
	}
}
