// Stand-in for the kona driver lockout API's LockoutException.
package kona.lockout;

public class LockoutException extends Exception {

	public LockoutException(String message) {
		super(message);
	}
}
