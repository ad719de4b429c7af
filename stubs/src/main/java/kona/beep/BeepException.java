// Stand-in for the kona beep API's BeepException.
package kona.beep;

public class BeepException extends Exception {

	public BeepException(String message) {
		super(message);
	}
}
