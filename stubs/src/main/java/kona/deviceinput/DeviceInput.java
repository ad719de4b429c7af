// Stand-in for the kona DeviceInput: keeps the listeners of the head unit's hard keys (this machine has none to press).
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
}
