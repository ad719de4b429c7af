// Stand-in for the kona connectivity manager's OnConnectionChangeListener: told when a network connects or disconnects.
package kona.network.connectivitymanager;

public interface OnConnectionChangeListener {

	void connected(NetworkInfo networkInfo);

	void disconnected(NetworkInfo networkInfo);
}
