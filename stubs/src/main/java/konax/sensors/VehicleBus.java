// Stand-in for the head unit's vehicle bus: the simulated vehicle behind the "sensor:" connections, and its settings.
package konax.sensors;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The simulated vehicle. Its settings file, vehicle.properties on the class path, gives the starting value of every
 * sensor channel ("sensor.<Sensor>" or "sensor.<Sensor>.<Channel>"; a value with a decimal point makes a double
 * channel, one without an int channel) and the head unit's other settings, which the platform stand-ins read
 * through {@link #setting(String)}. A system property "vehicle.<key>" overrides the file's key.
 */
public class VehicleBus {

	private static final Properties settings = new Properties();
	// sensor name -> its channels, sorted by channel name
	private static final Map<String, List<ChannelInfo>> sensors = new HashMap<String, List<ChannelInfo>>();
	// channel name -> its sensor's name, and its current value
	private static final Map<String, String> sensorOfChannel = new HashMap<String, String>();
	private static final Map<String, Double> values = new HashMap<String, Double>();
	private static final List<SensorConnection> connections = new CopyOnWriteArrayList<SensorConnection>();

	static {
		InputStream in = VehicleBus.class.getClassLoader().getResourceAsStream("vehicle.properties");
		if (in == null) {
			throw new IllegalStateException("vehicle.properties is not on the class path");
		}
		try {
			settings.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("vehicle.properties can't be read: " + e);
		}
		Map<String, ChannelInfo> channels = new TreeMap<String, ChannelInfo>();
		for (Iterator<String> keys = settingKeys("sensor.").iterator(); keys.hasNext();) {
			String key = keys.next();
			String[] parts = key.split("\\.");
			String value = setting(key).trim();
			String channel = parts.length > 2 ? parts[2] : parts[1];
			channels.put(channel, new ChannelInfo(channel,
					value.indexOf('.') >= 0 ? ChannelInfo.TYPE_DOUBLE : ChannelInfo.TYPE_INT));
			sensorOfChannel.put(channel, parts[1]);
			values.put(channel, Double.valueOf(value));
		}
		for (Iterator<ChannelInfo> it = channels.values().iterator(); it.hasNext();) {
			ChannelInfo info = it.next();
			String sensor = sensorOfChannel.get(info.getName());
			if (!sensors.containsKey(sensor)) {
				sensors.put(sensor, new ArrayList<ChannelInfo>());
			}
			sensors.get(sensor).add(info);
		}
	}

	private VehicleBus() {
	}

	/**
	 * @return the head unit's setting of that key: the system property "vehicle.<key>", else the settings file's
	 */
	public static String setting(String key) {
		return System.getProperty("vehicle." + key, settings.getProperty(key));
	}

	/** @return the keys of the settings file that start with the prefix, sorted */
	public static List<String> settingKeys(String prefix) {
		List<String> keys = new ArrayList<String>();
		for (Iterator<String> it = settings.stringPropertyNames().iterator(); it.hasNext();) {
			String key = it.next();
			if (key.startsWith(prefix)) {
				keys.add(key);
			}
		}
		Collections.sort(keys);
		return keys;
	}

	/**
	 * Sets a channel (for a sensor of one channel, the sensor's name) to a new value, as the vehicle would, and
	 * tells the listening connections of its sensor. An int channel takes the value rounded.
	 */
	public static void setValue(String channel, double value) {
		String sensor;
		Data[] sample;
		synchronized (VehicleBus.class) {
			sensor = sensorOfChannel.get(channel);
			if (sensor == null) {
				throw new IllegalArgumentException("The vehicle has no channel " + channel);
			}
			values.put(channel, Double.valueOf(value));
			sample = read(sensor);
		}
		for (Iterator<SensorConnection> it = connections.iterator(); it.hasNext();) {
			it.next().sampled(sensor, sample);
		}
	}

	/** Opens a connection to a sensor of the vehicle, as konax.io.Connector.open("sensor:<Name>") does. */
	public static SensorConnection open(String sensor) throws IOException {
		if (!sensors.containsKey(sensor)) {
			throw new IOException("The vehicle has no sensor " + sensor);
		}
		SensorConnection connection = new SensorConnection(sensor);
		connections.add(connection);
		return connection;
	}

	/** @return one Data per channel of the sensor, holding one sample of its current value */
	static synchronized Data[] read(String sensor) {
		List<ChannelInfo> channels = sensors.get(sensor);
		Data[] data = new Data[channels.size()];
		for (int i = 0; i < data.length; i++) {
			ChannelInfo info = channels.get(i);
			data[i] = new Data(info, new double[] {values.get(info.getName()).doubleValue()});
		}
		return data;
	}

	static void detach(SensorConnection connection) {
		connections.remove(connection);
	}
}
