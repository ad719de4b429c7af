// Stand-in for the kona driver lockout's LockoutListener: told when the lockout starts or ends.
package kona.lockout;

public interface LockoutListener {

	void onLockoutStateChange(boolean lockedOut);
}
