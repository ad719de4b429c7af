// Stand-in for the kona connectivity manager's NetworkInfo: one network of the head unit and whether it is connected.
package kona.network.connectivitymanager;

public class NetworkInfo {

	private final String deviceType;
	private boolean connected;

	NetworkInfo(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public synchronized boolean isConnected() {
		return connected;
	}

	synchronized void setConnected(boolean connected) {
		this.connected = connected;
	}
}
