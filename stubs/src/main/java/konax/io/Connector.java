// Stand-in for the konax generic connection framework's Connector: "sensor:<Name>" opens a sensor of the simulated vehicle.
package konax.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import konax.sensors.VehicleBus;

public class Connector {

	private static final String SENSOR = "sensor:";

	private Connector() {
	}

	/** @return a konax.sensors.SensorConnection for "sensor:<Name>"; no other scheme opens a connection */
	public static Object open(String name) throws IOException {
		if (!name.startsWith(SENSOR)) {
			throw new IOException("No connection for " + name);
		}
		return VehicleBus.open(name.substring(SENSOR.length()));
	}

	public static Object open(String name, int mode) throws IOException {
		return open(name);
	}

	public static Object open(String name, int mode, boolean timeouts) throws IOException {
		return open(name);
	}

	public static InputStream openInputStream(String name) throws IOException {
		return new URL(name).openStream();
	}

	public static DataInputStream openDataInputStream(String name) throws IOException {
		return new DataInputStream(openInputStream(name));
	}

	public static OutputStream openOutputStream(String name) throws IOException {
		URL url = new URL(name);
		if ("file".equals(url.getProtocol())) {
			return new FileOutputStream(url.getPath());
		}
		URLConnection connection = url.openConnection();
		connection.setDoOutput(true);
		return connection.getOutputStream();
	}

	public static DataOutputStream openDataOutputStream(String name) throws IOException {
		return new DataOutputStream(openOutputStream(name));
	}
}
