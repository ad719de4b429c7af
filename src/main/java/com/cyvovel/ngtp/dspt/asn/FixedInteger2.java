/*
 * setMaxSize(2) bounds the value to 0..1, which codes in one bit.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class FixedInteger2 extends ConstrainedInteger {
	public FixedInteger2()
	{
		setMaxSize(2);
		
	}

}
