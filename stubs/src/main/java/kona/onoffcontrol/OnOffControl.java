// Stand-in for the kona OnOffControl: the busy flags that keep the telematics unit on while an SMS or SDP sync runs.
package kona.onoffcontrol;

public class OnOffControl {

	private static final OnOffControl instance = new OnOffControl();

	private boolean smsBusy;
	private boolean sdpSyncBusy;

	private OnOffControl() {
	}

	public static OnOffControl getInstance() throws OnOffControlException {
		return instance;
	}

	/** @return false if the flag was already set */
	public synchronized boolean registerSMSbusy() throws OnOffControlException {
		boolean was = smsBusy;
		smsBusy = true;
		return !was;
	}

	/** @return false if the flag was not set */
	public synchronized boolean busySMSDone() throws OnOffControlException {
		boolean was = smsBusy;
		smsBusy = false;
		return was;
	}

	public synchronized boolean registerSDPsyncBusy() throws OnOffControlException {
		boolean was = sdpSyncBusy;
		sdpSyncBusy = true;
		return !was;
	}

	public synchronized boolean busySdpSyncDone() throws OnOffControlException {
		boolean was = sdpSyncBusy;
		sdpSyncBusy = false;
		return was;
	}
}
