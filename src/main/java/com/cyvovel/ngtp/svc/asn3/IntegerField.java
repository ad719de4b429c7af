/*
 * String type that codes each character in 7 bits. encodeValue writes the US-ASCII bytes of value,
 * decodeValue reads a given number of 7-bit codes back into characters, and validate limits
 * characters to a fixed printable set. StringTypeBase writes and reads the length prefix around
 * these methods.
 */
package com.cyvovel.ngtp.svc.asn3;

import java.io.UnsupportedEncodingException;

public class IntegerField extends StringTypeBase {
	
	public final Asn1Type newInstance() throws CodecException {
		return new IntegerField();
	}
	
	protected final void decodeValue(BitStream stream, int characters)
			throws CodecException {
		StringBuffer sb = new StringBuffer(characters);

		for (int i = 0; i < characters; i++) {
			byte character;
			// Only 7 bits are read per character, so the decoded codes fall in 0..127.
			character = stream.readBits(7);
			sb.append((char) (character & 0xff));
		}

		this.value = sb.toString();
	}

	protected final void encodeValue(BitStream stream) throws CodecException {
		byte bytes[];
		try {
			bytes = value.getBytes("US-ASCII");

			for (int i = 0; i < bytes.length; i++) {
				// The low 7 bits of each byte are written, one character after another, with no
				// padding between them.
				stream.writeBits(bytes[i], 7);
			}
		} catch (UnsupportedEncodingException e) {
			throw new CodecException(e.getMessage());
		}
	}

	protected final void validate() throws CodecException {
		char character;

		for (int i = 0; i < value.length(); i++) {
			character = value.charAt(i);
			// StringTypeBase.encode calls this check before writing, so any character outside this
			// set fails the whole encode.
			if ("ABCDEFGHIJLKMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 '()+,-./:=?"
					.indexOf(character) == -1) {
				String msg = "Value contains character not allowed in PrintableString: '"
						+ value.charAt(i) + "'";
				throw new CodecException(msg, (byte) 0);
			}
		}
	}

	protected final int valueBitLength() throws CodecException {
		int bitSize = 0;

		byte characters[];
		try {
			characters = value.getBytes("US-ASCII");
			// Length times 8 minus length gives 7 bits per character; for example, 5 characters
			// give 40 - 5 = 35 bits.
			bitSize = (characters.length << 3) - characters.length;
		} catch (UnsupportedEncodingException e) {
			throw new CodecException(e.getMessage());
		}

		return bitSize;
	}
}
