// Stand-in for the kona TelematicManager: the telematics unit's identity (from the settings) and its connection log.
package kona.automotive;

import java.util.Date;

import kona.network.connectivitymanager.ConnectivityManager;
import kona.network.connectivitymanager.NetworkInfo;
import kona.network.connectivitymanager.OnConnectionChangeListener;

import konax.sensors.VehicleBus;

/** The data log and the histogram follow the connections and disconnections of the head unit's network. */
public class TelematicManager {

	private static final StringBuffer dataLog = new StringBuffer();
	private static int connects;
	private static int disconnects;

	static {
		ConnectivityManager.getConnectivityManager().getConnectivity().registerConnectionChangeListener(
				new OnConnectionChangeListener() {
					public void connected(NetworkInfo networkInfo) {
						logged(networkInfo, true);
					}

					public void disconnected(NetworkInfo networkInfo) {
						logged(networkInfo, false);
					}
				});
	}

	private static synchronized void logged(NetworkInfo networkInfo, boolean connected) {
		if (connected) {
			connects++;
		} else {
			disconnects++;
		}
		dataLog.append(new Date()).append(' ').append(networkInfo.getDeviceType())
				.append(connected ? " connected\n" : " disconnected\n");
	}

	public String getDataLog() throws TelematicException {
		synchronized (TelematicManager.class) {
			return dataLog.toString();
		}
	}

	public String getHistogram() throws TelematicException {
		synchronized (TelematicManager.class) {
			return "connected " + connects + "\ndisconnected " + disconnects + "\n";
		}
	}

	public void clearHistogram() throws TelematicException {
		synchronized (TelematicManager.class) {
			connects = 0;
			disconnects = 0;
		}
	}

	public String getESN() throws TelematicException {
		return setting("esn");
	}

	public int getsubStatus() throws TelematicException {
		return Integer.parseInt(setting("subscription_status"));
	}

	public String getMDN() throws TelematicException {
		return setting("mdn");
	}

	public String getMEID() throws TelematicException {
		return setting("meid");
	}

	public String getMIN() throws TelematicException {
		return setting("min");
	}

	private static String setting(String key) throws TelematicException {
		String value = VehicleBus.setting(key);
		if (value == null) {
			throw new TelematicException("The telematics unit has no " + key);
		}
		return value;
	}
}
