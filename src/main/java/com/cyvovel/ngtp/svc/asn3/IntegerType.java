/*
 * Codes a long value in one of three ways chosen by rangeKind: kinds 5 and 7 are rejected as
 * unbounded, kind 6 writes an octet count and then the offset from lowerBound in that many octets,
 * and any other kind writes the offset in a fixed width taken from the bounds. The constructor
 * starts at kind 5, which every coding method rejects, so rangeKind must change before the value
 * can be coded.
 */
package com.cyvovel.ngtp.svc.asn3;

public class IntegerType extends RangedInteger
{
  protected long value;

  public IntegerType() 	{
		rangeKind = 5;
	}

  public Asn1Type newInstance() throws CodecException {
		return new IntegerType();
	}

  public long getValue() {
    return value;
  }

  public void setValue(long iValue) {
		value = iValue;
	}

  public void encode(BitStream bitStream) throws CodecException {
		// For kind 7 a value above upperBound reports the range error; every other kind 5 or 7
		// case ends in the unsupported error.
		if ((rangeKind == 5) || (rangeKind == 7)) {
			if ((rangeKind == 7) && (value > upperBound)) {
				throw new CodecException("Integer is out of range." +
						" Expected value in range (MIN...." + upperBound + ")" +
						" but was " + String.valueOf(value));
			}
			throw new CodecException("Unbounded integer not supported!");
		}
		long temp;
		if (rangeKind != 6) {
			if ((value >= lowerBound) && (value <= upperBound)) {
				temp = value - lowerBound;
				bitStream.writeLong(temp, rangeBitsNeeded(lowerBound, upperBound));
				return;
			}
			throw new CodecException("Integer is out of range." +
			" Expected value in range (" +
			String.valueOf(lowerBound) +
			".." +
			String.valueOf(upperBound) +

			")" +
			" but was " +
			String.valueOf(value));
		}
    if (value < lowerBound) {
			throw new CodecException("Integer is out of range." +
					" Expected value in range (" + lowerBound + "..MAX" +
					")" +
					" but was " + String.valueOf(value));
		}
		temp = value - lowerBound;

		// Semi-constrained: length determinant in octets, then the offset value
		int intTemp;
		// Octet count for the offset: 300 needs bitsNeeded(301) = 9 bits, so (9 + 7) / 8 = 2
		// octets; a zero offset still takes one octet.
		if (temp>0){
			intTemp = (rangeBitsNeeded(0, temp) + 7) / 8;
		} else {
			intTemp = 1;
		}
		bitStream.writeLengthDeterminant(intTemp);
		bitStream.writeLong(temp, (intTemp << 3));
	}

  public void decode(BitStream bitStream) throws CodecException {
    long size;
		int bitSize;
		if ((rangeKind == 5) || (rangeKind == 7)) {
			size = bitStream.readLengthDeterminant();
			// The bytes are skipped before the throw, so the stream is left positioned past the
			// field.
			for (long i = 0; i < size; i++) {
				bitStream.readByte();
			}
			throw new CodecException("Unbounded integer not supported!");
		} else if (rangeKind == 6) {
			size = bitStream.readLengthDeterminant();
			if (size > 0) {
				value = lowerBound + bitStream.readLong((int) size << 3);
			}
		} else {
			bitSize = rangeBitsNeeded(lowerBound, upperBound);
			// A single-value range needs 0 bits, so nothing is read and value keeps whatever it
			// held before.
			if (bitSize > 0) {
				value = lowerBound + bitStream.readLong(bitSize);
			}
		}
   }

  public long getBitLength() {
		long length = 0;
		long temp = 0;
		if ((rangeKind == 5) || (rangeKind == 7)) {
			throw new CodecRuntimeException("Unbounded integer not supported!");
		}
		if (rangeKind == 6) {
			temp = value - lowerBound;

			int intTemp;
			if (temp > 0) {
				intTemp = (rangeBitsNeeded(0, temp) + 7) / 8;
			} else {
				intTemp = 1;
			}

			try {
				length = super.getBitLength() +
					BitStream.lengthDeterminantSize(intTemp) +
					(intTemp << 3);
			} catch (CodecException e) {
				throw new CodecRuntimeException(e.getMessage(), e);
			}
			return length;
		}
		length = super.getBitLength() + rangeBitsNeeded(lowerBound, upperBound);
    return length;
	}
}
