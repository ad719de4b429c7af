/*
 * Holds one platform Location and exposes its coordinates, timestamp, speed and course by
 * delegation.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqLocation;

import javax.microedition.location.Location;
import javax.microedition.location.QualifiedCoordinates;

public class AqLocationImpl implements AqLocation
{
	private Location location;

	
	/**
	 * Package-private, so only code in this package, such as the location provider wrapper,
	 * creates it.
	 */
	AqLocationImpl(Location location)
	{
		this.location = location;
	}
	public QualifiedCoordinates getQualifiedCoordinates() 
	{
		return location.getQualifiedCoordinates();
	
	}

	public long getTimestamp()
	{
		return location.getTimestamp();
		
	}

	public float getSpeed()
	{
		return location.getSpeed();
	}

	public float getCourse()
	{
		return location.getCourse();
	}
	
	
}
