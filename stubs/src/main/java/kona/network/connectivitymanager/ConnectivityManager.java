// Stand-in for the kona ConnectivityManager: hands out the head unit's Connectivity.
package kona.network.connectivitymanager;

public class ConnectivityManager {

	private static final ConnectivityManager instance = new ConnectivityManager();
	private final Connectivity connectivity = new Connectivity();

	private ConnectivityManager() {
	}

	public static ConnectivityManager getConnectivityManager() {
		return instance;
	}

	public Connectivity getConnectivity() {
		return connectivity;
	}
}
