// Stand-in for the kona DeviceInput: keeps the listeners of the head unit's hard keys; steps() plays a turn of its knob.
package kona.deviceinput;

import java.util.ArrayList;
import java.util.List;

public class DeviceInput {

	private static final DeviceInput instance = new DeviceInput();

	private final List<KeyListener> listeners = new ArrayList<KeyListener>();

	private DeviceInput() {
	}

	public static DeviceInput getInstance() {
		return instance;
	}

	public synchronized void registerKeyListener(KeyListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Tells every listener that the key or knob keycode was turned by steps (on the caller's thread). */
	public void steps(int keycode, int steps) {
		KeyListener[] told;
		synchronized (this) {
			told = listeners.toArray(new KeyListener[listeners.size()]);
		}
		for (int i = 0; i < told.length; i++) {
			told[i].onSteps(keycode, steps);
		}
	}
}
