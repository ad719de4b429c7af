/*
 * Codes the characters of a PrintableString at 7 bits each; the length is handled outside these
 * methods. validate limits value to letters, digits, space and the punctuation in its character
 * list.
 */
package com.cyvovel.ngtp.dspt.asn;

import java.io.UnsupportedEncodingException;

public final class PrintableStringType extends AbstractStringType {
	public final AsnType newInstance()
			throws CodecException {
		return new
PrintableStringType();
	}

	protected final void readContent(BitStream buffer, int length)
			throws CodecException {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; ++i) {
			// The caller supplies length, so this loop reads exactly 7 × length bits.
			char c = (char) (buffer.readBits(7) & 0x00FF);
			sb.append(c);
		}
		value = sb.toString();
	}
	protected final void writeContent(BitStream buffer)
			throws CodecException {
		byte[] bytes = null;
		try {
			// US-ASCII is a charset every Java platform must support, and characters it cannot map
			// become '?' bytes. Each byte's low 7 bits are written, so 'A' (65) goes out as
			// 1000001.
			bytes = value.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException uee) {
			throw new CodecException(uee.getMessage());
		}
		for (int i = 0; i < bytes.length; ++i) {
			buffer.writeBits(bytes[i], 7);
		}
	}

	protected final void validate()
			throws CodecException {
		for (int i = 0; i < value.length(); ++i) {
			boolean isValid = "ABCDEFGHIJLKMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 '()+,-./:=?".indexOf(value.charAt(i)) != -1 ? true : false;
			// The check stops at the first disallowed character and reports it in the exception.
			if (!isValid) {
				throw new CodecException("Value contains character not allowed in PrintableString: '" + value.charAt(i) + "'", (byte) 0);
			}
		}
	}
}
