/*
 * setMaxSize(9) bounds the value to 0..8, and nine values need 4 bits.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class FixedInteger9 extends ConstrainedInteger {
	public FixedInteger9()
	{
		setMaxSize(9);
		
	}

}
