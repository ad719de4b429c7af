package com.cyvovel.ngtp.dspt.asn;

/**
 * Constrained integer with a maximum size of 3.
 */
public final class ProtocolHeader extends ConstrainedInteger {
	{
		// Runs on every construction, so each instance carries the 3 limit.
		this.setMaxSize(3);
	}	
}
