// Stand-in for the kona phone API's PhoneException.
package kona.phone;

public class PhoneException extends Exception {

	public PhoneException(String message) {
		super(message);
	}
}
