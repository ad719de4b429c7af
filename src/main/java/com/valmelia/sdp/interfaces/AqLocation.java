/*
 * Read-only view of one location fix: coordinates, course, speed and timestamp.
 */
package com.valmelia.sdp.interfaces;

import javax.microedition.location.QualifiedCoordinates;

public interface AqLocation {

	public float getCourse();
	
	QualifiedCoordinates getQualifiedCoordinates();

	public long getTimestamp();
	
	public float getSpeed();
}
