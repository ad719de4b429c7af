// Stand-in for the kona app manager's AppManagerException.
package kona.appManager;

public class AppManagerException extends Exception {

	public AppManagerException(String message) {
		super(message);
	}
}
