/*
 * Shared length handling for string types. Decode works out the character count from the range
 * kind and passes it to decodeValue. Encode checks the value, writes the matching length, then
 * calls encodeValue. Range kind 1 writes no length, kind 4 writes a length determinant, and any
 * other kind writes the length as an offset from lowerBound. Subclasses supply only per-character
 * coding, validation and the value's bit size.
 */
package com.cyvovel.ngtp.svc.asn3;

public abstract class StringTypeBase extends ASNStringType {
	
	protected abstract int valueBitLength() throws CodecException; 
	
	protected abstract void validate() throws CodecException; 
	
	protected abstract void encodeValue(BitStream stream) throws CodecException;

	protected abstract void decodeValue(BitStream stream, int lengthInBytes) throws CodecException; 
	
	public final void decode(BitStream stream) throws CodecException {
		int characters;
		switch (this.rangeKind) {
		case 1: // fixed size
			// Example: upperBound 7 means exactly 8 characters, with no length bits on the wire.
			characters = (int) this.upperBound + 1;
			break;

		default: // size constrained to lowerBound..upperBound
			// Example: bounds 1..255 and a read offset of 4 give 5 characters.
			characters = (int) (this.lowerBound + stream.readLong(rangeBitsNeeded(
							lowerBound, upperBound)));
			break;

		case 4: // unconstrained, length determinant
			characters = (int) stream.readLengthDeterminant();
			break;
		}

        decodeValue( stream, characters );
	}

	public final void encode(BitStream stream) throws CodecException {
		// A null value cannot be measured or validated, so encode stops here before writing
		// anything.
		if (this.value == null) {
			throw new CodecException("Cannot encode null value", (byte) 0);
		}
		validate();
		// The length written is value.length(), the count of Java chars, which decode then passes
		// on as the number of characters to read.
		int size = this.value.length();

		if (this.rangeKind == 4) {
			stream.writeLengthDeterminant(size);
		} else {
			if (this.rangeKind == 1) {
				int fixedSize = (int) this.upperBound + 1;
				if (size != fixedSize) {
					String msg = "String is out of range. Expected " + fixedSize
							+ " characters but was " + size;
					throw new CodecException(msg, (byte) 0);
				}
			} else {
				if (size > this.upperBound || size < this.lowerBound) {
					String msg = "String is out of range. Expected ("
							+ this.lowerBound + ".." + this.upperBound
							+ ") characters but was " + size;
					throw new CodecException(msg, (byte) 0);
				}
				// Example: bounds 1..255 and a 5-character value write the offset 4.
				stream.writeLong(size - this.lowerBound, rangeBitsNeeded(
								this.lowerBound, this.upperBound));
			}
		}
		
        encodeValue( stream );
	}

	public final long getBitLength() {
        int bitSize = 0;

		long toDeliver;

		try {
			// The value's own bits come from the subclass, and the length part is added below by
			// range kind. The checked exception is wrapped because getBitLength declares none.
			bitSize = valueBitLength();
		} catch (CodecException e) {
			throw new CodecRuntimeException(e.getMessage(),e);
		}

		switch (this.rangeKind) {
		case 1: // fixed size
			toDeliver = bitSize;
			break;

		default: // size constrained to lowerBound..upperBound
			// Example: a 5-character value in a 7-bit subclass with bounds 1..255 gives 35 bits
			// plus rangeBitsNeeded(1, 255).
			toDeliver = bitSize
					+ rangeBitsNeeded(this.lowerBound, this.upperBound);
			break;

		case 4: // unconstrained, length determinant
			try {
				toDeliver = bitSize
						+ BitStream.lengthDeterminantSize(this.value.length());
			} catch (CodecException e) {
				throw new CodecRuntimeException(e.getMessage(),e);
			}
			break;
		}

		return toDeliver;
	}
}
