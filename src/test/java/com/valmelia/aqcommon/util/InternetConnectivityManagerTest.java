package com.valmelia.aqcommon.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valmelia.konawrappers.AqConnectivityManagerImpl;

import org.junit.After;
import org.junit.Test;

/**
 * Bringing the Internet up on the head unit's network, waiting for it with a timeout.
 */
public class InternetConnectivityManagerTest {

	private final AqConnectivityManagerImpl connectivity = new AqConnectivityManagerImpl();

	@After
	public void disconnect() throws Exception {
		System.clearProperty("vehicle.network");
		System.clearProperty("vehicle.network.connect_delay_ms");
		// Leave the connection down for the next test.
		connectivity.disconnectInternet(connectivity.getConnectedNetwork());
	}

	@Test
	public void connectsWithinTheTimeoutOnly() {
		// An empty network name means no network at all, and both ways of connecting fail.
		System.setProperty("vehicle.network", "");
		assertFalse("no network", InternetConnectivityManager.connectWithListener(connectivity, 1));
		assertFalse("no network", InternetConnectivityManager.connectNoListener(connectivity));

		System.setProperty("vehicle.network", "cellular");
		// The network comes up 2 s after asking. A 1 s wait fails and a 5 s wait succeeds; once it
		// is up, even a 1 s wait succeeds at once.
		System.setProperty("vehicle.network.connect_delay_ms", "2000");
		assertFalse("up after the timeout", InternetConnectivityManager.connectWithListener(connectivity, 1));
		assertTrue("up within the timeout", InternetConnectivityManager.connectWithListener(connectivity, 5));
		assertTrue("already up", InternetConnectivityManager.connectWithListener(connectivity, 1));
	}
}
