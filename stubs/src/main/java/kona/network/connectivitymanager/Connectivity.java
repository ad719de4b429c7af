// Stand-in for the kona Connectivity: brings the head unit's network (the setting "network") up and down.
package kona.network.connectivitymanager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import konax.sensors.VehicleBus;

/**
 * The head unit has the one network whose device type the setting "network" names (none if it is empty). Connecting
 * is asynchronous: the network comes up after the setting "network.connect_delay_ms", and then the listeners are told.
 */
public class Connectivity {

	private NetworkInfo network;
	private final List<OnConnectionChangeListener> listeners = new ArrayList<OnConnectionChangeListener>();

	Connectivity() {
	}

	private synchronized NetworkInfo network() throws ConnectivityManagerException {
		String deviceType = VehicleBus.setting("network");
		if (deviceType == null || deviceType.trim().length() == 0) {
			throw new ConnectivityManagerException("The head unit has no network");
		}
		if (network == null || !network.getDeviceType().equals(deviceType.trim())) {
			network = new NetworkInfo(deviceType.trim());
		}
		return network;
	}

	public void connectInternet() throws ConnectivityManagerException {
		connectInternet(network());
	}

	public void connectInternet(final NetworkInfo networkInfo) throws ConnectivityManagerException {
		if (networkInfo != network()) {
			throw new ConnectivityManagerException("No such network: " + networkInfo);
		}
		final long delay = Long.parseLong(VehicleBus.setting("network.connect_delay_ms"));
		if (delay <= 0) {
			change(networkInfo, true);
			return;
		}
		new Thread("connect " + networkInfo.getDeviceType()) {
			public void run() {
				try {
					Thread.sleep(delay);
					change(networkInfo, true);
				} catch (InterruptedException e) {
					// not connected
				}
			}
		}.start();
	}

	public void disconnectInternet(NetworkInfo networkInfo) throws ConnectivityManagerException {
		if (networkInfo == null || !networkInfo.isConnected()) {
			throw new ConnectivityManagerException("Not connected: " + networkInfo);
		}
		change(networkInfo, false);
	}

	public NetworkInfo getConnectedNetwork() throws ConnectivityManagerException {
		NetworkInfo networkInfo = network();
		if (!networkInfo.isConnected()) {
			throw new ConnectivityManagerException("No network is connected");
		}
		return networkInfo;
	}

	public synchronized void registerConnectionChangeListener(OnConnectionChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void unregisterConnectionChangeListener(OnConnectionChangeListener listener) {
		listeners.remove(listener);
	}

	private void change(NetworkInfo networkInfo, boolean connected) {
		List<OnConnectionChangeListener> told;
		synchronized (this) {
			if (networkInfo.isConnected() == connected) {
				return;
			}
			networkInfo.setConnected(connected);
			told = new ArrayList<OnConnectionChangeListener>(listeners);
		}
		for (Iterator<OnConnectionChangeListener> it = told.iterator(); it.hasNext();) {
			OnConnectionChangeListener listener = it.next();
			if (connected) {
				listener.connected(networkInfo);
			} else {
				listener.disconnected(networkInfo);
			}
		}
	}
}
