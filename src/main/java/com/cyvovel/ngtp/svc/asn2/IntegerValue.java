/*
 * Integer coder that chooses its wire form by constraint code. With explicit bounds it writes
 * value minus lowerBound in a fixed width. With only a lower bound (6) it writes an octet count
 * followed by the offset in that many octets. The unbounded codes 5 and 7 always throw when
 * encoding, decoding or measuring, so a range must be set before use.
 */
package com.cyvovel.ngtp.svc.asn2;

public class IntegerValue extends ChoiceBase {

	protected long value;

	// constraint 5: unbounded, 6: lower bound only, 7: upper bound only
	public IntegerValue() {
		// Starts unbounded, so encode throws until setRange or setRangeSize is called.
		constraint = 5;
	}

	public AbstractValue createValue() throws Asn1Exception {
		return new IntegerValue();
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public void encode(BitBuffer buf) throws Asn1Exception {
		if (constraint == 5 || constraint == 7) {
			// Both branches throw; the only difference is the message for a value above the upper
			// bound.
			if (constraint == 7 && value > upperBound)
				throw new Asn1Exception(new StringBuffer().append("Integer is out of range. Expected value in range (MIN....").append(upperBound).append(") but was ").append(value).toString(), (byte) 0);
			else
				throw new Asn1Exception("Unbounded integer not supported!", (byte) 0);
		}
		if (constraint == 6) {
			if (value < lowerBound)
				throw new Asn1Exception(new StringBuffer().append("Integer is out of range. Expected value in range (").append(lowerBound).append("..MAX").append(") but was ").append(value).toString(), (byte) 0);
			long offset = value - lowerBound;
			int octets = 1;
			// Example: offset 300 needs bitCount(301) = 9 bits, so (9 + 7) / 8 = 2 octets. An
			// offset of 0 still takes 1 octet.
			if (offset > 0L)
				octets = (bitsForRange(0L, offset) + 7) / 8;
			buf.writeLength(octets);
			// Example: range 0..4095 writes 12 bits, and range -1..65534 writes value + 1 in 16
			// bits.
			buf.writeLong(offset, octets << 3);
		} else if (value < lowerBound || value > upperBound)
			throw new Asn1Exception(new StringBuffer().append("Integer is out of range. Expected value in range (").append(lowerBound).append("..").append(upperBound).append(") but was ").append(value).toString(), (byte) 0);
		else
			buf.writeLong(value - lowerBound, bitsForRange(lowerBound, upperBound));
	}

	public void decode(BitBuffer buf) throws Asn1Exception {
		if (constraint == 5 || constraint == 7) {
			long length = buf.readLength();
			// Consumes the encoded bytes before throwing, which leaves the buffer cursor past the
			// field.
			byte bytes[] = new byte[(int) length];
			for (int i = 0; i < bytes.length; i++)
				bytes[i] = buf.readByte();
			throw new Asn1Exception("Unbounded integer not supported!", (byte) 0);
		}
		if (constraint == 6) {
			long length = buf.readLength();
			// A zero octet count leaves value unchanged.
			if (length > 0L)
				value = lowerBound + buf.readLong((int) length << 3);
		} else {
			int bits = bitsForRange(lowerBound, upperBound);
			if (bits > 0)
				value = lowerBound + buf.readLong(bits);
		}
	}

	public long getLength() {
		if (constraint == 5 || constraint == 7)
			throw new CodecRuntimeException("Unbounded integer not supported!");
		if (constraint == 6) {
			long offset = value - lowerBound;
			int i = 1;
			if (offset > 0L)
				i = (bitsForRange(0L, offset) + 7) / 8;
			try {
				// Example: 2 octets cost lengthSize(2) = 8 bits plus 16 bits, 24 in all. The
				// checked exception is rethrown unchecked because getLength declares none.
				return super.getLength() + BitBuffer.lengthSize(i) + (i << 3);
			} catch (Asn1Exception asn1exception) {
				throw new CodecRuntimeException(asn1exception.getMessage(), asn1exception);
			}
		} else {
			return super.getLength() + bitsForRange(lowerBound, upperBound);
		}
	}
}
