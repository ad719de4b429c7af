// Stand-in for the location API's QualifiedCoordinates: a position on the earth.
package javax.microedition.location;

/**
 * No getters, unlike JSR-179, where it extends Coordinates; only toString gives the values here.
 */
public class QualifiedCoordinates {

	private final double latitude;
	private final double longitude;
	private final float altitude;

	QualifiedCoordinates(double latitude, double longitude, float altitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
	}

	public String toString() {
		return latitude + " " + longitude + " " + altitude;
	}
}
