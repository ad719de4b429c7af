// Stand-in for the kona PhoneManager: the head unit's phone; this machine has no line, so a call is logged.
package kona.phone;

import kona.logger.Log;

public class PhoneManager {

	private static final PhoneManager phone = new PhoneManager();

	private PhoneManager() {
	}

	public static PhoneManager getPhoneInstance() {
		return phone;
	}

	public void dial(String number) throws PhoneException {
		if (number == null || !number.matches("\\+?[0-9*#]+")) {
			throw new PhoneException("Not a phone number: " + number);
		}
		Log.createLogger("PhoneManager").info("Dialling " + number);
	}
}
