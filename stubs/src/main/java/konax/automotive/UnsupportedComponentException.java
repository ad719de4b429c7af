// Stand-in for the konax automotive UnsupportedComponentException: the vehicle has no component of that name.
package konax.automotive;

public class UnsupportedComponentException extends Exception {

	public UnsupportedComponentException(String message) {
		super(message);
	}
}
