/*
 * A ranged integer with range size 3; its bounds are not set here.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ThreeBitEnum extends RangedInteger
{
	public ThreeBitEnum()
	{
		setRangeSize(3);
	}

}
