package com.cyvovel.ngtp.svc.asn2;

public class IntegerValue extends ChoiceBase {

	protected long value;

	// rangeKind 5: unbounded, 6: lower bound only, 7: upper bound only
	public IntegerValue() {
		rangeKind = 5;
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
		if (rangeKind == 5 || rangeKind == 7) {
			if (rangeKind == 7 && value > max)
				throw new Asn1Exception(new StringBuffer().append("Integer is out of range. Expected value in range (MIN....").append(max).append(") but was ").append(value).toString(), (byte) 0);
			else
				throw new Asn1Exception("Unbounded integer not supported!", (byte) 0);
		}
		if (rangeKind == 6) {
			if (value < min)
				throw new Asn1Exception(new StringBuffer().append("Integer is out of range. Expected value in range (").append(min).append("..MAX").append(") but was ").append(value).toString(), (byte) 0);
			long offset = value - min;
			int octets = 1;
			if (offset > 0L)
				octets = (rangeBits(0L, offset) + 7) / 8;
			buf.writeLength(octets);
			buf.writeLong(offset, octets << 3);
		} else if (value < min || value > max)
			throw new Asn1Exception(new StringBuffer().append("Integer is out of range. Expected value in range (").append(min).append("..").append(max).append(") but was ").append(value).toString(), (byte) 0);
		else
			buf.writeLong(value - min, rangeBits(min, max));
	}

	public void decode(BitBuffer buf) throws Asn1Exception {
		if (rangeKind == 5 || rangeKind == 7) {
			long length = buf.readLength();
			byte bytes[] = new byte[(int) length];
			for (int i = 0; i < bytes.length; i++)
				bytes[i] = buf.readByte();
			throw new Asn1Exception("Unbounded integer not supported!", (byte) 0);
		}
		if (rangeKind == 6) {
			long length = buf.readLength();
			if (length > 0L)
				value = min + buf.readLong((int) length << 3);
		} else {
			int bits = rangeBits(min, max);
			if (bits > 0)
				value = min + buf.readLong(bits);
		}
	}

	public long getLength() {
		if (rangeKind == 5 || rangeKind == 7)
			throw new CodecRuntimeException("Unbounded integer not supported!");
		if (rangeKind == 6) {
			long offset = value - min;
			int i = 1;
			if (offset > 0L)
				i = (rangeBits(0L, offset) + 7) / 8;
			try {
				return super.getLength() + BitBuffer.lengthSize(i) + (i << 3);
			} catch (Asn1Exception asn1exception) {
				throw new CodecRuntimeException(asn1exception.getMessage(), asn1exception);
			}
		} else {
			return super.getLength() + rangeBits(min, max);
		}
	}
}
