package com.cyvovel.ngtp.svc.asn2;

import java.io.UnsupportedEncodingException;

/**
 * The <code>PrintableString</code> class is a string of 7-bit characters
 * limited to the character set checked in {@link #prepare()}.
 *
 */
public final class PrintableString extends AbstractStringType {

    /**
     * Instantiates and returns a new ASN.1 string of the same
     * type as this string.
     *
     * @return  A new instantiated item of the same type as this
     *          string.
     */
    public final AbstractValue newInstance() throws Asn1Exception {
        return new PrintableString();
    }

    /**
     * Method for reading a chunk of the string.
     *
     * @param buffer The bit stream to read from.
     * @param length The number of characters to read.
     *
     * @return The characters read.
     */
    protected final String readChunk(BitBuffer buffer, final int length) throws Asn1Exception {
        StringBuffer sb = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            // Each character takes exactly 7 bits on the wire, so reading n characters consumes 7
            // * n bits. For example, 5 characters read 35 bits.
            int ch = buffer.readBits(7) & 0xff;
            sb.append((char)ch);
        }
        return sb.toString();
    }

    /**
     * Method for writing a chunk of the string.
     *
     * @param f The bit stream to write to.
     * @param offset The offset into the characters of the string at which
     *   the first character is taken.
     * @param length The number of characters to write.
     */
    protected final void writeChunk(BitBuffer f, int offset, long length) throws Asn1Exception {
        try {
            // The whole string is converted on every call and indexed from offset, so offset +
            // length must not exceed the byte count. Each byte goes out in 7 bits.
            byte[] b = stringValue.getBytes("US-ASCII");
            for(int i = 0; i < length; i++) {
                f.writeBits(b[offset + i], 7);
            }
        } catch (UnsupportedEncodingException e) {
            // US-ASCII is a charset every Java platform must support, so this path is not
            // expected. It is still mapped to Asn1Exception to fit the throws clause.
            throw new Asn1Exception(e.getMessage());
        }
    }

    /**
     * This method returns the bit length of the string.
     *
     * @return The bit length of the string.
     */
    protected final int readLength() throws Asn1Exception {
        try {
            byte[] b = stringValue.getBytes("US-ASCII");
            // The length is 7 bits per ASCII byte, matching readChunk and writeChunk. For example,
            // "ABC" gives 21.
            return b.length * 7;
        } catch (UnsupportedEncodingException e) {
            throw new Asn1Exception(e.getMessage());
        }
    }

    /**
     * Checks that the string only holds allowed characters:
     * <pre>"ABCDEFGHIJLKMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 '()+,-./:=?"</pre>
     *
     * @throws Asn1Exception If the string holds a character outside
     *                       that set.
     */
    protected final void prepare() throws Asn1Exception {
        // find any illegal characters from text
        for (int i = 0; i < stringValue.length(); i++) {
            // Each character is looked up in the allowed set. The first character not found aborts
            // with an exception naming it, so an empty string passes.
            boolean contains = "ABCDEFGHIJLKMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 '()+,-./:=?"
                       .indexOf(stringValue.charAt(i)) != -1;
            if (!contains) {
                throw new Asn1Exception("Value contains character not allowed in PrintableString: '" +
                        stringValue.charAt(i) + "'", (byte) 0);
            }
        }
    }


}
