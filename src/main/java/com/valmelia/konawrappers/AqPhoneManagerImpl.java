/*
 * Places a phone call through the platform PhoneManager and reports success as a boolean instead
 * of throwing.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqPhoneManager;

import kona.logger.Log;
import kona.phone.PhoneException;
import kona.phone.PhoneManager;

import net.sf.microlog.core.Logger;

public class AqPhoneManagerImpl implements AqPhoneManager
{

	Logger logger = Log.createLogger(this.getClass().getName());
	
	/**
	 * True only when dial returns normally; PhoneException and any other Throwable are logged and
	 * give false.
	 */
	public boolean dial(String phNumber)
	{
		try 
		{
			PhoneManager.getPhoneInstance().dial(phNumber);
			return true;
		} 
		catch (PhoneException p)
		{
			logger.error("PhoneException "+p);
			return false;
		}
		catch( Throwable e )
		{
			logger.error( " ", e );
			return false;
		}
	}
}
