package com.cyvovel.ngtp.dspt.asn;

import java.io.ByteArrayOutputStream;

public final class OctetStringType extends RangedType {
	private IntegerValue lengthCoder = null;
	/**
	 * Byte count. setMaxSize fixes it for fixed kind, setBytes sets it for the other kinds, and
	 * decode reads it for unconstrained and ranged kinds.
	 */
	private long length = 0L;
	private byte[] bytes = null;
	static {
		char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	}
	/**
	 * Constructor. Creates an ASNOctetString whose length is coded with a length determinant.
	 */
	public OctetStringType() {
		this.kind = KIND_UNCONSTRAINED;
	}

	public final AsnType newInstance() throws CodecException {
		return new OctetStringType();
	}

	/**
	 * Specifies the bytes which should be encoded.
	 * 
	 * @param bytes
	 *            the bytes to be encoded.
	 */
	public final void setBytes(byte[] bytes) {
		// For fixed kind the configured length is kept, so encode can reject an array of another
		// size.
		if (kind != RangedType.KIND_FIXED) {
			this.length = bytes.length;
		}
		this.bytes = bytes;
	}

	/**
	 * Returns the bytes as held by this class.
	 * 
	 * @return The bytes as held by this class.
	 */
	public final byte[] getBytes() {
		return bytes;
	}

	public final void setMaxSize(int size) {
		this.length = size;
		super.setMaxSize(size);
	}

	public final void setMaxSize(long size) {
		this.length = size;
		super.setMaxSize(size);
	}

	private void writeBytes(BitStream buffer) throws CodecException {
		for (int i = 0; i < bytes.length; ++i) {
			buffer.writeByte(bytes[i]);
		}
	}

	/**
	 * Encodes this ASNOctetString to the specified BitStream.
	 * 
	 * @param buffer
	 *            The BitStream to which data is written.
	 * 
	 * @exception CodecException
	 *                If the value is null or its length does not fit the
	 *                size used for this ASNOctetString.
	 */
	public final void encode(BitStream buffer)
			throws CodecException {
		if (bytes == null) {
			throw new CodecException("Cannot encode null value", (byte) 0);
		}
		if (kind == KIND_UNCONSTRAINED) {
			buffer.writeLengthDeterminant((long) bytes.length);
		} else if (kind != KIND_FIXED) {
			if (bytes.length > upper || bytes.length < lower) {
				throw new CodecException("OctetString is out of range. Expected (" + lower + ".." + upper + ") octets but was " + bytes.length, (byte) 0);
			} else {
				// The length is sent as an offset from lower: for range 1..32, 5 bytes go out as 4
				// in 5 bits.
				buffer.writeLongBits(length - lower, bitsRequired(lower, upper));
			}
		} else if (bytes.length != length) {
			throw new CodecException("OctetString is out of range. Expected " + length + " octets but was " + bytes.length, (byte) 0);
		}

		writeBytes(buffer);
	}

	private void readBytes(BitStream buffer) throws CodecException {
		// Rejects a decoded length that is negative or too large for a byte array.
		if (length < 0 || length > Integer.MAX_VALUE) {
			throw new CodecException("OctetString length out of range: " + length, (byte) 0);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (long i = 0; i < length; ++i) {
			out.write(buffer.readByte());
		}
		bytes = out.toByteArray();
	}

	public final void decode(BitStream buffer)
			throws CodecException {
		// Fixed kind reads no length; length keeps the size given to setMaxSize.
		if (kind == KIND_UNCONSTRAINED) {
			length = buffer.readLengthDeterminant();
		} else if (kind != KIND_FIXED) {
			length = lower + buffer.readLongBits(bitsRequired(lower, upper));
			if (length > upper) {
				throw new CodecException("OctetString is out of range. Expected (" + lower + ".." + upper + ") octets but was " + length, (byte) 0);
			}
		}

		readBytes(buffer);
	}
}
