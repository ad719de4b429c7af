/*
 * Wraps a platform LocationProvider, built directly or from Criteria, and fetches fixes from it.
 * Each successful fix is wrapped and remembered, so getLastKnownLocation can return the newest
 * fix.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.common.SDPClientRuntimeException;
import com.valmelia.sdp.interfaces.AqLocation;
import com.valmelia.sdp.interfaces.AqLocationProvider;

import javax.microedition.location.Criteria;
import javax.microedition.location.Location;
import javax.microedition.location.LocationException;
import javax.microedition.location.LocationProvider;

public class AqLocationProviderImpl implements AqLocationProvider
{
	private LocationProvider lpInstance;
	private Criteria criteria;
	private AqLocation lastLocation;
	private AqLocation currentLocation;
	
	public AqLocationProviderImpl(LocationProvider lpInstance)
	{
		this.lpInstance= lpInstance;
	}

	public AqLocationProviderImpl(Criteria criteria)throws LocationException
	{
		this.criteria = criteria;
		lpInstance = javax.microedition.location.LocationProvider.getInstance(criteria);
	}
	
	/**
	 * Blocks up to the given timeout; a LocationException is thrown before any field changes, so
	 * stored fixes are kept on failure.
	 */
	public AqLocation getLocation(int timeout) throws SecurityException,IllegalArgumentException, LocationException 
	{
		try			
		{
			Location location =lpInstance.getLocation(timeout);
			AqLocationImpl locImpl = new AqLocationImpl(location);
			// The previous newest fix moves to lastLocation before the new one replaces it.
			lastLocation = currentLocation;
			currentLocation = locImpl;
			return  locImpl;
		}
		catch (InterruptedException e)			
		{
			throw new SDPClientRuntimeException(e);
		}
	}

	/**
	 * Returns the newest fix from getLocation, or null before the first successful call.
	 */
	public AqLocation getLastKnownLocation()
	{
		return currentLocation;
	}
}
