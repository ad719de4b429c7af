/*
 * Supplies location fixes, either fetched within a timeout or the last one known.
 */
package com.valmelia.sdp.interfaces;

import javax.microedition.location.LocationException;

public interface AqLocationProvider {
	public AqLocation getLocation(int timeout) throws SecurityException,
	IllegalArgumentException, LocationException;

	public AqLocation getLastKnownLocation();

}
