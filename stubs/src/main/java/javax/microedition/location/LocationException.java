// Stand-in for the location API's LocationException: no location can be had.
package javax.microedition.location;

public class LocationException extends Exception {

	public LocationException(String message) {
		super(message);
	}
}
