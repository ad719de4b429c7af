/*
 * Encodes a string as UTF-8 bytes behind length prefixes written by BitBuffer, splitting long
 * strings into fragments. encode checks the character count against the bounds and writes the
 * bytes fragment by fragment. getLength predicts the size as 8 bits per byte plus the prefix size.
 * decode joins the fragments and rejects a total above the byte cap. stringValue must be set
 * before encode or getLength is called.
 */
package com.cyvovel.ngtp.svc.asn2;

import java.io.UnsupportedEncodingException;

public final class StringValue extends AbstractStringValue
{
	public final AbstractValue createValue() throws Asn1Exception
	{
		return new StringValue();
	}

	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		byte abyte0[] = null;
		
		// a UTF-8 encoded character takes at most 3 bytes per UTF-16 unit
		long maxBytes = -1L;
		// Under constraint 1 the string has exactly upperBound+1 characters, so upperBound 9 caps
		// decode at 30 bytes. Constraint 4, as set by the parent constructor, leaves maxBytes at
		// -1, so only the int limit applies.
		if (constraint == 1)
			maxBytes = 3L * (upperBound + 1L);
		else if (constraint != 4)
			maxBytes = 3L * upperBound;
		
		// a length of 16384 or more announces a further fragment
		int i;
		do
		{
			long len = buffer.readLength();
			long total = (abyte0 != null ? (long)abyte0.length : 0L) + len;
			// The running total is checked before any array is allocated, so an announced length
			// that is too large fails without allocating.
			if (len < 0L || len > Integer.MAX_VALUE
					|| total > Integer.MAX_VALUE
					|| (maxBytes >= 0L && total > maxBytes))
				throw new Asn1Exception((new StringBuffer())
						.append("String length is out of range: ")
						.append(total).toString(), (byte) 0);
			i = (int)len;
			int j = i;
			byte abyte1[] = abyte0;
			int k = 0;
			if (abyte1 != null)
			{
				j += abyte1.length;
				k = abyte1.length;
			}
			// Each fragment grows the array after copying the old bytes first. For example,
			// fragments of 16384 and then 3616 give 20000 bytes, and the loop stops at the shorter
			// one.
			byte abyte2[] = new byte[j];
			if (abyte1 != null)
				System.arraycopy(abyte1, 0, abyte2, 0, abyte1.length);
			for (int l = 0; l < i; l++)
				abyte2[k + l] = buffer.readByte();
			abyte0 = abyte2;
		} while (i >= 0x4000);
		try
		{
			stringValue = new String(abyte0, "UTF-8");
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			throw new Asn1Exception(unsupportedencodingexception.getMessage());
		}
	}

	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		switch (constraint) {
		case 1:
			// This counts UTF-16 units, not UTF-8 bytes, so the bounds limit characters while
			// decode's cap limits bytes.
			if (stringValue.length() != (int)upperBound + 1)
				throw new Asn1Exception((new StringBuffer())
						.append("String is out of range. Expected ")
						.append((int)upperBound + 1).append(" characters but was ")
						.append(stringValue.length()).toString(), (byte) 0);
			break;
		case 4:
			break;
		default:
			if (stringValue.length() > upperBound || stringValue.length() < lowerBound)
				throw new Asn1Exception((new StringBuffer())
						.append("String is out of range. Expected (")
						.append(lowerBound).append("..").append(upperBound)
						.append(") characters but was ")
						.append(stringValue.length()).toString(), (byte) 0);
		}
		byte abyte0[];
		try {
			abyte0 = stringValue.getBytes("UTF-8");
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			throw new Asn1Exception(unsupportedencodingexception.getMessage());
		}
		// each length written may cover only part of the bytes; the rest follow in further fragments
		int i = abyte0.length;
		long l1;
		do {
			// writeLength returns how many bytes this fragment covers, and j is the offset of the
			// first byte not yet written.
			l1 = buffer.writeLength((long)i);
			int j = abyte0.length - i;
			for (int l = 0; l < l1; l++)
				buffer.writeByte(abyte0[j + l]);
		} while ((i = (int)(i - l1)) > 0);
	}

	@Override
	public final long getLength()
	{
		int i;
		try {
			i = 8 * stringValue.getBytes("UTF-8").length;
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			throw new CodecRuntimeException(unsupportedencodingexception
					.getMessage(), unsupportedencodingexception);
		}
		long l1;
		try {
			l1 = BitBuffer.lengthSize((long)(i / 8));
		} catch (Asn1Exception asn1exception) {
			throw new CodecRuntimeException(asn1exception.getMessage(),
					asn1exception);
		}
		return (long)i + l1;
	}

}
