// Stand-in for the kona driver lockout's LockoutManager: hands out the head unit's Lockout.
package kona.lockout;

public class LockoutManager {

	private static Lockout lockout;

	private LockoutManager() {
	}

	public static synchronized Lockout getLockout() throws LockoutException {
		if (lockout == null) {
			lockout = new Lockout();
		}
		return lockout;
	}
}
