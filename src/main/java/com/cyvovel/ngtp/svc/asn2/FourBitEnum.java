/*
 * A ranged integer with range size 4; its bounds are not set here.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class FourBitEnum extends RangedInteger
{
	public FourBitEnum()
	{
		setRangeSize(4);
	}

}
