/*
 * Holds a long and encodes it by kind, which the initializer sets to 5. Kinds 5 and 7 always
 * throw, in both directions. Kind 6 writes a length determinant with a byte count, followed by
 * value - lower in that many whole bytes. Any other kind checks lower..upper and writes value -
 * lower in the bit width bitsRequired gives for that range. decode follows the same branches and
 * adds lower back.
 */
package com.cyvovel.ngtp.dspt.asn;

//-----------------------------------------------
// IntegerValue
//-----------------------------------------------

public class IntegerValue extends RangedType {
	protected long value;

	{
		kind = 5;
	}

	public IntegerValue() {
		super();
	}
	
	public AsnType newInstance() throws CodecException {
		return new IntegerValue();
	}
	
	public long getValue(){
		return value;
	}

	public void setValue(long value){
		this.value = value;
	}
	
	public void encode(BitStream bs) throws CodecException {
		// kind 5: unbounded, kind 7: bounded above only, kind 6: bounded below only
		if (kind == 5 || kind == 7) {
			if (kind == 7 && value > upper)
				throw new CodecException("Integer is out of range. Expected value in range (MIN."
						+ "..." + upper + ") but was " + value);
			throw new CodecException("Unbounded integer not supported!");
		} else if (kind == 6) {
			if (value < lower)
				throw new CodecException("Integer is out of range. Expected value in range (" + lower
						+ "..MAX"
						+ ") but was " + value);
			else {
				long aux = value - lower;
				// Adding 7 before dividing by 8 rounds up to whole bytes, so 9 bits take 2 bytes.
				// An aux of 0 still takes one byte, so the determinant is never 0.
				int nByte = aux <= 0 ? 1 : (bitsRequired(0, aux) + 7) / 8;
				bs.writeLengthDeterminant(nByte);
				// nByte << 3 turns bytes into bits, so 2 bytes write aux in 16 bits.
				bs.writeLongBits(aux, nByte << 3);
			}
		} else if (value < lower || value > upper) {
			throw new CodecException("Integer is out of range. Expected value in range (" + lower
					+ ".." + upper + ") but was " + value);
		} else {
			long value2 = value - lower;
			bs.writeLongBits(value2, bitsRequired(lower, upper));
		}
	}

	public void decode(BitStream bs) throws CodecException {
		if (kind == 5 || kind == 7) {
			// the content is consumed from the stream before failing
			long nByte = bs.readLengthDeterminant();
			byte[] arr = new byte[(int) nByte];
			for (int i = 0; i < arr.length; i++) {
				arr[i] = bs.readByte();
			}
			throw new CodecException("Unbounded integer not supported!");
		} else if (kind == 6) {
			long nByte = bs.readLengthDeterminant();
			// A byte count of 0 reads nothing and leaves value as it was.
			if (nByte > 0L)
				value = lower + bs.readLongBits((int) nByte << 3);

		} else {
			int nBits = bitsRequired(lower, upper);
			// When nBits is 0, nothing is read and value keeps what it held.
			if (nBits > 0)
				value = lower + bs.readLongBits(nBits);
		}
	}
}
