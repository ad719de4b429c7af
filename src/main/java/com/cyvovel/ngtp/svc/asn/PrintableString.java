/*
 * String value coded as seven bits per character. Reading builds the text from successive 7-bit
 * groups, and writing emits the US-ASCII byte of each character, starting at a given offset. A
 * separate check rejects any character outside a fixed permitted set.
 */
package com.cyvovel.ngtp.svc.asn;

import java.io.UnsupportedEncodingException;

public final class PrintableString extends BaseStringType {
    public final AbstractValue newValue() throws ASNException {
        return new PrintableString();
    }

    protected final String readChars(BitStream bitStream0, int size) throws ASNException {
        int index = 0;
        StringBuffer buffList = new StringBuffer(size);
        while (index < size) {
            buffList.append((char) (bitStream0.readBits(7) & 0xff));
            index++;
        }
        return buffList.toString();
    }

    /**
     * Writes size characters starting at offset into the ASCII bytes. offset plus size must not
     * exceed the byte count, or the array access throws.
     */
    protected final void writeChars(BitStream bitStream0, int offset, long size) throws ASNException {
        try {
            byte[] bytes = text.getBytes("US-ASCII");
            int index = 0;
            while (index < size) {
                bitStream0.writeBits(bytes[index + offset], 7);
                index++;
            }
        } catch (UnsupportedEncodingException e) {
            // US-ASCII is a charset every Java platform must support, so this only rewraps the
            // checked exception.
            throw new ASNException(e.getMessage());
        }
    }

    /**
     * Returns seven times the ASCII byte count, so "AB" gives 14.
     */
    protected final int readLength() throws ASNException {
        try {
            return text.getBytes("US-ASCII").length * 7;
        } catch (UnsupportedEncodingException e) {
            throw new ASNException(e.getMessage());
        }
    }

    protected final void checkLength() throws ASNException {
        // Scans each character in turn and raises ASNException naming the first one not in the
        // permitted list. An empty string passes.
        for (int i = 0; i < text.length(); i++) {
            if ("ABCDEFGHIJLKMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 '()+,-./:=?".indexOf(text.charAt(i)) == -1) {
                throw new ASNException(new StringBuffer().append("Value contains character not allowed in PrintableString: '").append(text.charAt(i)).append("'").toString(), (byte) 0);
            }
        }
    }
}
