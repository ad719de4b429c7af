/*
 * A ranged integer with range size 4 and bounds 0..3.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class PriorityInteger extends RangedInteger
{
	public PriorityInteger()
	{
		setRangeSize(4);
		setRange(0L,3L);
	}

}
