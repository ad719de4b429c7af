/*
 * RangedInteger subtype whose encode and decode touch no bits, so choosing it adds nothing to the
 * stream.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class NullType extends RangedInteger {

public final Asn1Type newInstance() throws CodecException 	{
		return new NullType();
	}

	public final void encode(BitStream bitStream) throws CodecException 	{
	}

	public final void decode(BitStream bitStream) throws CodecException 	{
	}
}
