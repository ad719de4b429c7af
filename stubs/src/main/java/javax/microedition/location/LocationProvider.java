// Stand-in for the location API's LocationProvider: the head unit's GPS, whose position the setting "location" gives.
package javax.microedition.location;

import konax.sensors.VehicleBus;

/** The setting "location" is "latitude longitude altitude speed(m/s) course(degrees)". */
public class LocationProvider {

	private LocationProvider() {
	}

	/**
	 * Ignores criteria; JSR-179 gives null when no provider meets them.
	 */
	public static LocationProvider getInstance(Criteria criteria) throws LocationException {
		if (VehicleBus.setting("location") == null) {
			throw new LocationException("The head unit has no location provider");
		}
		return new LocationProvider();
	}

	/** @param timeout seconds to wait for a fix, or -1 for the provider's default */
	public Location getLocation(int timeout) throws LocationException, InterruptedException {
		if (timeout == 0 || timeout < -1) {
			throw new IllegalArgumentException("timeout " + timeout);
		}
		String[] fix = VehicleBus.setting("location").trim().split("\\s+");
		return new Location(new QualifiedCoordinates(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]),
				Float.parseFloat(fix[2])), System.currentTimeMillis(), Float.parseFloat(fix[3]), Float.parseFloat(fix[4]));
	}
}
