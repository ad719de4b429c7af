// Stand-in for the kona connectivity manager's ConnectivityManagerException.
package kona.network.connectivitymanager;

public class ConnectivityManagerException extends Exception {

	public ConnectivityManagerException(String message) {
		super(message);
	}
}
