package com.cyvovel.ngtp.dspt.asn;

/**
 * The root of all ASN.1 data types used in this application.
 * 
 */
public class AsnType {
	
	public AsnType() {
	}
	/**
	 * Encodes this AsnType instance into the specified BitStream.
	 * 
	 * @param buffer
	 *            the buffer to write to.
	 * @throws CodecException
	 *             if anything goes wrong.
	 */
	public void encode(BitStream buffer) throws CodecException {
	}

	/**
	 * Decodes this AsnType instance from the specified BitStream.
	 * 
	 * @param buffer
	 *            the buffer to read from.
	 * 
	 * @throws CodecException
	 *             if anything goes wrong.
	 */
	public void decode(BitStream buffer) throws CodecException {
	}

	/**
	 * Returns the number of bits needed to represent all values of this
	 * AsnType.
	 * 
	 * @param lower
	 *            the lower bound of this AsnType's range.
	 * @param upper
	 *            the upper bound of this AsnType's range.
	 * @return the number of bits needed to represent all values of this
	 *         AsnType.
	 */
	static int bitsRequired(long lower, long upper) {
		// The count of distinct values; the result is the smallest n with 2^n at least that count.
		// For 0..255 the count is 256 and n is 8; 0..999 gives 10; a single-value range needs 0
		// bits.
		long range = upper - lower + 1;
		int bits = 0;
		while (range > (1L << bits)) {
			bits += 1;
		}
		return bits;
	}

	/**
	 * Creates and returns a new instance of this AsnType.
	 * 
	 * @return a new instance.
	 * @throws CodecException
	 *             if a new instance could not be created.
	 */
	AsnType newInstance() throws CodecException {
		return new AsnType();
	}
}
