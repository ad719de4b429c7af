// Stand-in for the kona platform's PlatformException.
package kona.platform;

public class PlatformException extends Exception {

	public PlatformException(String message) {
		super(message);
	}
}
