/*
 * Converts a string value to and from UTF-16BE through a BitStream, writing and reading two bytes
 * per UTF-16 code unit; valueBitLength reports the same encoded size in bits, and decodeValue
 * takes a count of characters, not bytes.
 */
package com.cyvovel.ngtp.svc.asn3;

import java.io.UnsupportedEncodingException;

public final class WideStringType extends StringTypeBase {

    public Asn1Type newInstance() throws CodecException {
        return new WideStringType();
    }

    protected void encodeValue(final BitStream stream) throws CodecException {
        byte[] asBytes;

        try {
            asBytes = value.getBytes("UTF-16BE");
        } catch (UnsupportedEncodingException e) {
            throw new CodecException(e.getMessage());
        }

        // Bytes are written one at a time in big-endian order, the layout decodeValue reads back.
        for (int i = 0; i < asBytes.length; i++) {
            stream.writeByte(asBytes[i]);
        }
    }

    protected void decodeValue(final BitStream stream, final int characters) throws CodecException {
        byte byte1 = 0;
        StringBuffer sb = new StringBuffer(characters);
        char c;

        for (int i = 0; i < characters; i++) {
            byte1 = stream.readByte();
            // Masking with 0xff stops a negative byte from sign-extending into the upper bits of
            // the char.
            c = (char) (byte1 & 0xff);

            // each character is two bytes, high byte first (UTF-16BE)
            byte byte2 = stream.readByte();
            // For example, bytes 0x00 then 0x41 give (0x00 << 8) | 0x41 = 0x0041.
            c = (char) (c << 8 | byte2 & 0xff);

            sb.append(c);
        }

        value = sb.toString();
    }

    protected int valueBitLength() throws CodecException {
        int bitSize = 0;

        try {
            bitSize = value.getBytes("UTF-16BE").length;
            // Converts bytes to bits: a two-character value is 4 bytes, so 32 bits.
            bitSize <<= 3;
        } catch (UnsupportedEncodingException e) {
            throw new CodecException(e.getMessage());
        }

        return bitSize;
    }

    protected void validate() throws CodecException {
    }
}
