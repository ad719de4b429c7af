/*
 * Holds a byte array and its count, and encodes them in one of three forms chosen by constraint.
 * Form 4 writes length determinants through BitBuffer writeLength and can split the bytes into
 * chunks. Form 1 writes only the bytes and requires exactly octetCount of them. Other values write
 * the count minus lowerBound in bitsForRange(lowerBound, upperBound) bits. decode mirrors encode,
 * appending each chunk to the bytes read so far, and getLength sums the bits of the same layout on
 * top of super.getLength().
 */
package com.cyvovel.ngtp.svc.asn2;

public final class OctetStringType extends ChoiceBase {

    private IntegerValue sizeValue = null;
    private long octetCount = 0;
    private byte[] octets = null;

    public OctetStringType() {
        super();
        constraint = 4; // Default to unconstrained, variable length.
    }

    /**
     * Always return a OctetString object
     */
    public final AbstractValue createValue() throws Asn1Exception {
        return new OctetStringType();
    }

    /**
     * Set the length of the octet string
     */
    public final void setRangeSize(int len) {
        octetCount = len;
        super.setRangeSize(len);
    }

    public final void setRangeSize(long len) {
        octetCount = len;
        super.setRangeSize(len);
    }

    /**
     * Set the octets to encode
     */
    public final void setBytes(byte[] bytes) {
        // For fixed-size strings, the count set through setRangeSize is kept, so encode can reject
        // arrays of another length.
        if (constraint != 1)
            octetCount = bytes.length;
        octets = bytes;
    }

    public final byte[] getBytes() {
        return octets;
    }

    private void writeOctets(BitBuffer out, int offset, long length)
    throws Asn1Exception {
        for (int i = 0; i < length; i++) {
            out.writeByte(octets[offset + i]);
        }
    }

    /**
     * Encode an OCTET STRING in ASN.1 form.
     *
     * @param out the buffer to write the octets to
     */
    public final void encode(BitBuffer out) throws Asn1Exception {
        if (octets == null)
            throw new Asn1Exception("Cannot encode null value", (byte) 0);
        long len = octetCount;
        // l counts bytes not yet written, and len - l is the offset of the next chunk. In form 4,
        // writeLength reports how many bytes this chunk covers. For 20000 bytes, a returned 16384
        // leaves l = 3616 for a second chunk, which ends the loop. A chunk of 0 bytes also ends
        // it.
        for (long l = len; l >= 0L;) {
            long chunkSize = l;
            long chunkActualSize;
            if (constraint == 4) {
                chunkActualSize = out.writeLength(chunkSize);
            }
            else if (constraint == 1) {
                if (octets.length != octetCount) {
                    throw new Asn1Exception("OctetString is out of range. Expected " +
                            octetCount + " octets but was " + octets.length, (byte) 0);
                }
                chunkActualSize = octetCount;
            }
            else {
                // Check the bounds
                if (octets.length > upperBound || octets.length < lowerBound)
                    throw new Asn1Exception("OctetString is out of range. Expected (" + lowerBound +
                            ".." + upperBound + ") octets but was " + octets.length, (byte) 0);
                // octetCount here equals octets.length, because setBytes sets it whenever the
                // constraint is not fixed.
                out.writeLong(this.octetCount - lowerBound, bitsForRange(lowerBound, upperBound));
                chunkActualSize = octetCount;
            }
            if (chunkActualSize > 0) {
                writeOctets(out, (int)(len - l), chunkActualSize);
                l -= chunkActualSize;
                // A form 4 chunk of 16384 or more must be followed by another length, even when no
                // bytes remain, to match the decode loop.
                if (l == 0 && (chunkActualSize < 16384 || constraint != 4)) {
                    break;
                }
            }
            else
                break;
        }
    }

    /**
     * Returns a new array made of data, or nothing if data is null, followed by length bytes read
     * from in.
     */
    private static byte[] readOctets(BitBuffer in, int length, byte[] data)
    throws Asn1Exception {
        int tmplen = length;
        int offset = 0;
        if (data != null) {
            tmplen += data.length;
            offset = data.length;
        }
        byte[] ret = new byte[tmplen];
        if (data != null)
            System.arraycopy(data, 0, ret, 0, data.length);
        for (int i = 0; i < length; i++)
            ret[offset + i] = in.readByte();
        return ret;
    }

    public final void decode(BitBuffer in) throws Asn1Exception {
        long totalLen = 0;
        byte[] data = null;
        int len = 0;
        do {
            if (constraint == 4)
                len = (int)in.readLength();
            else if (constraint == 1)
                len = (int)octetCount;
            else
                len = (int)(lowerBound + in.readLong(bitsForRange(lowerBound, upperBound)));
            data = readOctets(in, len, data);
            totalLen += len;
        } while (constraint == 4 && len >= 16384);
        this.octetCount = totalLen;
        this.octets = data;
    }

    /**
     * Get the length in bits of the encoded OctetString.
     *
     */
    public final long getLength() {
        long l = super.getLength();
        if (constraint == 4)
            try {
                // lengthSize throws a checked exception, which getLength cannot declare, so it is
                // rethrown unchecked.
                l += BitBuffer.lengthSize(octetCount);
            }
            catch (Asn1Exception e) {
                throw new CodecRuntimeException(e.getMessage(), e);
            }
        else if (constraint != 1)
            l += bitsForRange(lowerBound, upperBound);
        // Each octet adds 8 bits. A fixed string of 3 octets adds 24 bits to super.getLength().
        l += (octetCount * 8);
        return l;
    }
}
