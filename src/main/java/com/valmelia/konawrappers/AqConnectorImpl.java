/*
 * Forwards Connector-style opens and stream opens to the platform konax.io.Connector. The three
 * open forms cast the result to SensorConnection, so a name that opens some other kind of
 * connection fails with ClassCastException, while the stream methods return the platform streams
 * as they are.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqConnector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import konax.io.Connector;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class AqConnectorImpl implements AqConnector
{
	final static Logger logger = LoggerFactory.getLogger(AqConnectorImpl.class);
	
	public AqConnectorImpl()
	{
		
	}
	/**
	 * Same cast rule for each overload; mode and timeouts pass straight to Connector.
	 */
	public SensorConnection open(String name)throws IOException
	{
		
		return (SensorConnection)Connector.open(name);
	}
	

	public SensorConnection open(String name,int mode)throws IOException
	{
		
		return (SensorConnection)Connector.open(name,mode);
	}
	
public SensorConnection open(String name,int mode,boolean timeouts)throws IOException
	{
		
		return (SensorConnection)Connector.open(name,mode,timeouts);
	}

/**
 * No cast here; any name Connector can open as a stream is accepted.
 */
public DataInputStream openDataInputStream(String name)throws IOException 
{
	return Connector.openDataInputStream(name);
}

public DataOutputStream openDataOutputStream(String name)throws IOException
{
	return Connector.openDataOutputStream(name);
}

public InputStream openInputStream(String name)throws IOException 
{
	return Connector.openInputStream(name);
}

public OutputStream openOutputStream(String name)throws IOException
{
	return Connector.openOutputStream(name);
}

}
