package com.valmelia.sdp.interfaces;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import konax.sensors.SensorConnection;

/**
 * Provides a factory for creating instances of the classes of
 * the generic connectivity framework. The open*(*) methods of this
 * class are semantically equivalent to the open(*) methods of the class
 * Connection.
 */
public interface AqConnector {

	/**
	 * @param url
	 * @return SensorConnection
	 * @throws IOException
	 */
	public SensorConnection open(String url) throws IOException;

	/**
	 * @param url
	 * @param mode
	 * @return SensorConnection
	 * @throws IOException
	 */
	public SensorConnection open(String url, int mode) throws IOException;

	/**
	 * @param url
	 * @param mode
	 * @param timeouts
	 * @return SensorConnection
	 * @throws IOException
	 */
	public SensorConnection open(String url, int mode, boolean timeouts)
			throws IOException;

	/**
	 * @param url
	 * @return DataInputStream
	 * @throws IOException
	 */
	public DataInputStream openDataInputStream(String url) throws IOException;

	/**
	 * @param url
	 * @return DataOutputStream
	 * @throws IOException
	 */
	public DataOutputStream openDataOutputStream(String url) throws IOException;

	/**
	 * @param url
	 * @return InputStream
	 * @throws IOException
	 */
	public InputStream openInputStream(String url) throws IOException;

	/**
	 * @param url
	 * @return OutputStream
	 * @throws IOException
	 */
	public OutputStream openOutputStream(String url) throws IOException;
}
