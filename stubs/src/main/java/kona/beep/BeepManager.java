// Stand-in for the kona beep API's BeepManager: sounds the head unit's beep.
package kona.beep;

import java.awt.Toolkit;

public class BeepManager {

	private static final BeepManager beep = new BeepManager();

	private BeepManager() {
	}

	public static BeepManager getBeep() {
		return beep;
	}

	/** @param beepType the head unit's sound, e.g. "CONF_1"; this machine has one beep for all */
	public void requestBeep(String beepType) throws BeepException {
		if (beepType == null) {
			throw new BeepException("No beep type");
		}
		Toolkit.getDefaultToolkit().beep();
	}
}
