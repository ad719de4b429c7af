/*
 * Codes a byte array whose size is conveyed according to rangeKind. Kind 4, set by the
 * constructor, writes a length determinant; kind 1 expects exactly the stored length with no
 * prefix; any other kind writes a bounded size offset. In every case the octets follow, one byte
 * each. The length field holds the octet count that decode reads and getBitLength counts.
 */
package com.cyvovel.ngtp.svc.asn3;

import java.io.ByteArrayOutputStream;

public final class OctetStringValue extends RangedInteger {

  private IntegerType lengthValue = null;
  private long length = 0;
  private byte[] octets = null;

  public OctetStringValue() {
    rangeKind = 4;
  }

  public final Asn1Type newInstance() throws CodecException {
		return new OctetStringValue();
	}

  /**
   * Both overloads record the bound as the expected octet count; the int one passes it to
   * setUpperBound and the long one to setValueCount.
   */
  public final void setUpperBound(int upperBoundLength) {
		length = upperBoundLength;
		super.setUpperBound(upperBoundLength);
	}

  public final void setUpperBound(long upperBoundLength) {
		length = upperBoundLength;
		super.setValueCount(upperBoundLength);
	}

  private void encodeOctets(BitStream bitStream) throws CodecException {
    for (int i=0;i<octets.length;i++){
      bitStream.writeByte(octets[i]);
    }
  }

  public final void encode(BitStream bitStream) throws CodecException {
    // Encoding requires octets to have been set, since the field starts as null.
    if (octets == null) {
      throw new CodecException("Cannot encode null value");
    } else {
      if (rangeKind == 4) {
        bitStream.writeLengthDeterminant(octets.length);
      } else if (rangeKind != 1) {
        if ((octets.length > upperBound) || (octets.length < lowerBound)) {
          throw new CodecException("OctetString is out of range." + " Expected (" + lowerBound + ".." + upperBound + ") octets" + " but was " + String.valueOf(octets.length));
        }
        bitStream.writeLong(length - lowerBound, rangeBitsNeeded(lowerBound, upperBound));
      } else if (octets.length != length) {
        throw new CodecException("OctetString is out of range." + " Expected " + length + " octets" + " but was " + String.valueOf(octets.length));
      }

    }
    encodeOctets(bitStream);
  }

  private void decodeOctets(BitStream bitStream) throws CodecException {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    for (long i=0;i<length;i++){
      buffer.write(bitStream.readByte());
    }
    octets = buffer.toByteArray();
  }

  public final void decode(BitStream bitStream) throws CodecException {
    if (rangeKind == 4) {
      length = bitStream.readLengthDeterminant();
    } else if (rangeKind != 1) {
      // With bounds 0..1024 the prefix is bitsNeeded(1025) = 11 bits; a prefix above upperBound -
      // lowerBound is rejected before any octet is read.
      long temp = bitStream.readLong(rangeBitsNeeded(lowerBound, upperBound));
      if (temp < 0 || temp > upperBound - lowerBound) {
        throw new CodecException("OctetString is out of range." + " Expected (" + lowerBound + ".." + upperBound + ") octets" + " but was " + String.valueOf(lowerBound + temp));
      }
      length = lowerBound + temp;
    }
    decodeOctets(bitStream);
  }

  public final long getBitLength() {
    // This local shadows the length field; this.length below is the octet count.
    long length = super.getBitLength();
    if (rangeKind == 4) {
      try {
        length += BitStream.lengthDeterminantSize(octets.length);
      } catch (CodecException ce) {
        throw new CodecRuntimeException(ce.getMessage(), ce);
      }
    } else if (rangeKind != 1) {
      length += rangeBitsNeeded(lowerBound, upperBound);
    }
    length += 8 * this.length;
    return length;
  }

}
