/*
 * A ranged integer with range size 3 and bounds 0..7, eight values in all.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ThreeBitInteger2 extends RangedInteger
{
	public ThreeBitInteger2()
	{
		setRangeSize(3);
		setRange(0L,7L);
	}

}
