// Stand-in for the kona driver lockout: input that distracts the driver is locked out while the vehicle moves.
package kona.lockout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import konax.sensors.Data;
import konax.sensors.DataListener;
import konax.sensors.SensorConnection;
import konax.sensors.VehicleBus;

/** Locked out while the vehicle's sensor VehSpdDisp shows a speed above 0. */
public class Lockout {

	private boolean lockedOut;
	private final List<LockoutListener> listeners = new ArrayList<LockoutListener>();

	Lockout() throws LockoutException {
		try {
			SensorConnection speed = VehicleBus.open("VehSpdDisp");
			lockedOut = speed.getData(1)[0].getIntValues()[0] > 0;
			speed.setDataListener(new DataListener() {
				public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost) {
					speedChanged(data[0].getIntValues()[0] > 0);
				}
			}, 1);
		} catch (IOException e) {
			throw new LockoutException("No vehicle speed: " + e);
		}
	}

	public synchronized boolean getLockoutState() {
		return lockedOut;
	}

	public synchronized void registerLockoutListener(LockoutListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	private void speedChanged(boolean moving) {
		List<LockoutListener> told;
		synchronized (this) {
			if (moving == lockedOut) {
				return;
			}
			lockedOut = moving;
			told = new ArrayList<LockoutListener>(listeners);
		}
		for (Iterator<LockoutListener> it = told.iterator(); it.hasNext();) {
			it.next().onLockoutStateChange(moving);
		}
	}
}
