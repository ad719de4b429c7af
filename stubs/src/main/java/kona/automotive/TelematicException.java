// Stand-in for the kona telematics API's TelematicException.
package kona.automotive;

public class TelematicException extends Exception {

	public TelematicException(String message) {
		super(message);
	}
}
