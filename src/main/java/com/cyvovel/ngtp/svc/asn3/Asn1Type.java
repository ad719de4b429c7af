package com.cyvovel.ngtp.svc.asn3;

/**
 * Base of every codec type here. Subclasses call super.encode, super.decode and super.getBitLength
 * first, and this base class adds no bits.
 */
public class Asn1Type {

  public Asn1Type() {

  }

  public void encode(BitStream bitStream) throws CodecException {
    //Nothing to do in the base class. To be overridden in inheriting classes.
    
  }
  Asn1Type newInstance() throws CodecException {
    return new Asn1Type();
  }

  public void decode(BitStream bitStream) throws CodecException {
    // Nothing to do in the base class. To be overridden in inheriting classes.

  }

  public long getBitLength() {
		return 0;
	}

  // Smallest bit count whose power of two reaches maxValue
  static int bitsNeeded(long maxValue) {
		int bitCount = 0;
		while (maxValue > (1L << bitCount)){
			bitCount++;
		}
		return bitCount;
	}

  // Bits needed to encode any value of the inclusive range
  static int rangeBitsNeeded(long lowerBound, long upperBound) {
		// Values are counted inclusively, so 0..7 is 8 values and needs 3 bits. A single-value
		// range needs 0 bits.
		return bitsNeeded(1 + upperBound - lowerBound);
	}
}
