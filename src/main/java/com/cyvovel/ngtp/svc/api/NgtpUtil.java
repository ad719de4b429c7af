package com.cyvovel.ngtp.svc.api;

import java.util.Date;

/**
 * Converts between java.util.Date and NGTP time, which counts whole seconds from 2000-01-01 00:00
 * UTC.
 */
public class NgtpUtil {

    /**
     * Convenience/helper method to convert a {@link Date} to NGTP compatible epoch time
     * @param timestamp
     * @return seconds since NGTP time zero
     */
    public static int date2Ngtp(Date timestamp) {
    	long millis = timestamp.getTime();
    	// NGTP time counts seconds since 2000-01-01 00:00 UTC.
    	// Timestamps before that cannot be represented.
        final long timeZero = 946684800000L;
		if ( millis < timeZero ) {
			throw new IllegalArgumentException("Supplied timestamp is not a valid NGTP time: " + millis);
		}
		
		// Sub-second milliseconds are truncated, so 1,500 ms after time zero gives 1. The int cast
		// wraps for timestamps more than Integer.MAX_VALUE seconds past time zero.
		return (int)( ( millis - timeZero )/ 1000);
    }
    
    
    /**
     * Convenience/helper method to convert NGTP compatible epoch time to a {@link Date} 
     * @param ngtpTime
     * @return the matching {@link Date}
     */
    public static Date ngtp2Date(int ngtpTime) {
    	// The long cast must come before the multiply; otherwise any value above 2,147,483 seconds
    	// (about 24.8 days) overflows int.
    	return new Date(((long)ngtpTime * 1000L) + 946684800000L);
    }
	
}
