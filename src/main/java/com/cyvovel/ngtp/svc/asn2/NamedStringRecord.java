/*
 * Wraps one StringValue label, bounded 0..131071, and encodes it right after the base part with no
 * presence flag.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class NamedStringRecord extends ConstructedType
{
	public StringValue label = new StringValue();

	public NamedStringRecord()
	{
		label.setRange(0L, 131071L);
	}

	public final void decode(BitBuffer buffer) throws Asn1Exception
	{
		super.decode(buffer);
		label.decode(buffer);
	}

	public final void encode(BitBuffer buffer) throws Asn1Exception
	{
		super.encode(buffer);
		label.encode(buffer);
	}

	public final long getLength()
	{
		// The length is the base bits plus the label's byte bits and its length prefix.
		long l1 = super.getLength();
		l1 += label.getLength();
		return l1;
	}
}
