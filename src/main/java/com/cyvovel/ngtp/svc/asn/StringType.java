/*
 * A UTF-8 string element whose length prefix may be split into fragments. decodeFrom reads a
 * length determinant, appends that many bytes, and repeats while a fragment held 16384 or more
 * bytes. encodeTo checks the character count against the mode and bounds, then writes the bytes
 * through repeated length determinants.
 */
package com.cyvovel.ngtp.svc.asn;

import java.io.UnsupportedEncodingException;

public final class StringType extends AbstractStringType {
	public final AbstractValue newValue() throws ASNException {
		return new StringType();
	}

	public final void decodeFrom(final BitStream vBitStream) throws ASNException {
		int lLength;
		byte[] lValue = null;
		// The byte cap comes from the character limit and is clamped so it fits an int-sized
		// array.
		long lMax = Math.min(maxByteLength(), (long) Integer.MAX_VALUE);
		// a fragment of 16K or more is followed by another one
		do {
			lLength = (int) vBitStream.readLengthDeterminant();
			byte[] lTmp = lValue;
			int lOffset = 0;
			if (lTmp != null) {
				lOffset = lTmp.length;
			}
			// A negative length or a total above the cap is rejected before allocation. The long
			// sum keeps the check from overflowing an int.
			if (lLength < 0 || (long) lOffset + lLength > lMax) {
				throw new ASNException(
						new StringBuffer()
								.append("String is out of range. Encoded length exceeds ")
								.append(lMax).append(" bytes").toString(), (byte) 0);
			}
			int lSize = lOffset + lLength;
			// The array is reallocated for each fragment and the earlier bytes are copied in, so
			// copying grows with the number of fragments.
			lValue = new byte[lSize];
			if (lTmp != null) {
				System.arraycopy(lTmp, 0, lValue, 0, lTmp.length);
			}
			for (int lCount = 0; lCount < lLength; lCount++) {
				lValue[(lOffset + lCount)] = vBitStream.readByte();
			}
		} while (lLength >= 16384);
		try {
			text = new String(lValue, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ASNException(e.getMessage());
		}
	}

	public final void encodeTo(final BitStream vBitStream) throws ASNException {
		switch (mode) {
		case 1:
			// Mode 1 requires exactly maxValue+1 UTF-16 chars; for example, maxValue 3 requires a
			// length of 4.
			if (text.length() != (int) maxValue + 1)
				throw new ASNException(
						new StringBuffer()
								.append("String is out of range. Expected ")
								.append((int) maxValue + 1).append(" characters but was ")
								.append(text.length()).toString(), (byte) 0);
			break;
		// Mode 4 skips the length check altogether.
		case 4:
			break;
		default:
			// Any other mode checks the char count, not the byte count, against minValue..maxValue
			// inclusive.
			if ((text.length() > maxValue) || (text.length() < minValue)) {
				throw new ASNException(
						new StringBuffer()
								.append("String is out of range. Expected (")
								.append(minValue).append("..").append(maxValue)
								.append(") characters but was ").append(text.length())
								.toString(), (byte) 0);
			}
			break;
		}
		byte[] lValues;
		try {
			lValues = text.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ASNException(e.getMessage());
		}
		int lLen = lValues.length;
		long lLengthWritten;
		do {
			// The returned value is how many bytes this fragment carries; lOffset is the number of
			// bytes already written.
			lLengthWritten = vBitStream.writeLengthDeterminant(lLen);
			int lOffset = lValues.length - lLen;
			for (int i = 0; i < lLengthWritten; i++) {
				vBitStream.writeByte(lValues[(lOffset + i)]);
			}
			// The loop repeats while bytes remain or the last fragment was 16384 or more, matching
			// decodeFrom's stop rule; in the second case another determinant follows with lLen 0.
			lLen = (int) (lLen - lLengthWritten);
		} while (lLen > 0 || lLengthWritten >= 16384);
	}

	private long maxByteLength() {
		// a UTF-16 character takes at most three bytes in UTF-8
		switch (mode) {
		case 1:
			// Example: maxValue 9 in mode 1 means 10 chars, so at most 30 bytes.
			return ((int) maxValue + 1) * 3L;
		case 2:
			return maxValue * 3L;
		default:
			return Long.MAX_VALUE;
		}
	}

	public final long encodedLength() {
		int lLength;
		try {
			lLength = text.getBytes("UTF-8").length;
		} catch (UnsupportedEncodingException e) {
			throw new ASNRuntimeException(e.getMessage(), e);
		}
		// The bit count is bytes times eight plus the determinant's bits. Checked failures are
		// wrapped as runtime exceptions because this method declares none.
		int lSum = lLength << 3;
		try {
			return lSum + BitStream.lengthDeterminantBits(lLength);
		} catch (ASNException e) {
			throw new ASNRuntimeException(e.getMessage(), e);
		}
	}
}
