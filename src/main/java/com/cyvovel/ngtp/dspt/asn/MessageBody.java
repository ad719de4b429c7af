package com.cyvovel.ngtp.dspt.asn;

/**
 * Constrained integer with a maximum size of 1000.
 */
public final class MessageBody extends ConstrainedInteger {
	{
		// Runs on every construction, so each instance carries the 1000 limit.
		this.setMaxSize(1000);		
	}
}
