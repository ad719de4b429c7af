package com.cyvovel.ngtp.svc.asn;

import java.io.ByteArrayOutputStream;

/**
 * Bounded or unbounded octet string. Unbounded strings are encoded with
 * fragmentation, if necessary.  
 */
final public class BoundedLongField extends ConstrainedIntType {
	
	private BoundedInteger2 bounds = null;
	
	/**
	 * Octet count to encode; decodeFrom keeps it equal to bytes.length.
	 */
	private long size = 0;
	
	private byte[] bytes = null;

	
    public BoundedLongField() {
    	//
    	// Mode 4: length determinant coded, with fragmentation.
    	// Mode 1: fixed size, no length written. Other modes: length within the range.
    	mode = 4;
    }

    public final AbstractValue newValue() throws ASNException {
		return new BoundedLongField();	
    }

	/**
	 * Helper method
	 * @param longVal
	 */
	public final void setSize(int longVal) {
		// Kept in step with the superclass constraint, since mode 1 uses size as the fixed length.
		size = (long)longVal;
		super.setSize(longVal);
	}

	/**
	 * Helper method
	 * @param longVal
	 */
	public final void setMaxExclusive(long longVal) {
		size = longVal;
		super.setMaxExclusive(longVal);
	}

	/**
	 * Write all bytes from the given offset.
	 * @param b
	 * @param fromIndex
	 * @param byteCount
	 */
	private void writeBytes(BitStream b, int fromIndex, long byteCount) throws ASNException {
		for (int i = 0; i < byteCount; i++) {
			b.writeByte(bytes[fromIndex + i]);
		}
	}

	/**
	 * Encode the octet string.
	 * @param b
	 * @throws ASNException
	 */
    public final void encodeTo(BitStream b) throws ASNException {
		if (bytes == null) {
			throw new ASNException("Cannot encode null value");
		}
		// Counts from size rather than bytes.length, so size must not exceed the array.
		long octetsLeft = size;
		while (octetsLeft >= 0) {
			int index = (int)(size - octetsLeft);
			long determinant;
			if (mode == 4) {
				// In mode 4 each determinant sets how many octets this fragment carries.
				determinant = b.writeLengthDeterminant(octetsLeft);
			} else if (mode != 1) {
				// Ranged modes check bytes.length against minValue..maxValue.
				if (bytes.length > maxValue || bytes.length < minValue) {
					throw new ASNException("OctetString is out of range. Expected " +
							"(" + minValue + ".." + maxValue + ") octets " +
							"but was " + bytes.length);
				}
				b.writeLong((size - minValue), bitsForRange(minValue, maxValue));
				determinant = size;
			} else {
				// Mode 1 writes no length; the array must hold exactly size octets.
				if (bytes.length != size) {
					throw new ASNException("OctetString is out of range. Expected " + size + " octets " +
							"but was " + bytes.length);
				}
				determinant = size;
			}
			if (determinant > 0) {
				writeBytes(b, index, determinant);
				//
				// Decrease byte count and finalize
				octetsLeft -= determinant;
				// A mode-4 fragment of 16384 or more is followed by another determinant even when
				// nothing is left.
				if (octetsLeft == 0 && (determinant < 16384 || mode != 4)) {
					//
					// Finished
					return;
				}
			} else {
				//
				// Finished
				return;
			}
		}
	}

	/**
	 * Read into existing array
	 * @param b
	 * @param count
	 * @param existing
	 * @return a new array with the read bytes appended
	 * @throws ASNException 
	 */
	private static byte[] readAppend(BitStream b, int count, byte[] existing) throws ASNException {
		// A decoded length that turns negative through the int cast is rejected here.
		if (count < 0) {
			throw new ASNException("Invalid octet count (" + count + ")");
		}
		//
		// Collect the bytes in a buffer that grows with the data actually read
		ByteArrayOutputStream newBytes = new ByteArrayOutputStream();
		//
		// Copy existing bytes into the new buffer. Append normally.
		if (existing != null) {
			newBytes.write(existing, 0, existing.length);
		}
		for (int i = 0; i < count; i++) {
			byte thisByte = b.readByte();
			newBytes.write(thisByte);
		}
		// Always a new array, empty rather than null when nothing was read.
		return newBytes.toByteArray();
	}

	/**
	 * Decode the bytes from the stream
	 * @param b
	 * @throws ASNException
	 */
    public final void decodeFrom(BitStream b) throws ASNException {
    	int count = 0;
    	long countTotal = 0;
    	byte[] tmp = null;
		do {
			count = -1;
			if (mode == 4) {
				count = (int) b.readLengthDeterminant();
			} else if (mode != 1) {
				count = (int) (minValue + b.readUnsigned(bitsForRange(minValue, maxValue)));
			} else if (mode == 1) {
				// Mode 1 reads exactly size octets, so size must be set before decoding.
				count = (int) size;
			}
			tmp = readAppend(b, count, tmp);
			countTotal += count;
		} while (mode == 4 && count >= 16384);
		size = countTotal;
		bytes = tmp;
    }
    
    public final long encodedLength() {
    	long rv = super.encodedLength();
    	if (mode == 4) {
			try {
				// Needs bytes to be non-null in mode 4.
				rv += BitStream.lengthDeterminantBits(bytes.length);
			} catch (ASNException e) {
				throw new ASNRuntimeException(e.getMessage(), e);
			}
    	} else if (mode != 1) {
    		rv += bitsForRange(minValue, maxValue);
    	}
    	// Content is 8 bits per octet, e.g. size 4 adds 32 bits.
    	rv += (8 * size);
    	return rv;	
    }
	
}
