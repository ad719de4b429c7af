package com.valmelia.aqcommon.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valmelia.sdp.common.factory.SDPFactory;
import com.valmelia.sdp.interfaces.AqConnectivityManager;
import com.valmelia.sdp.interfaces.AqOnOffControl;
import com.valmelia.sdp.interfaces.AqRecordStore;

import javax.microedition.location.Criteria;

import kona.performancesrt.PerformanceSRTManager;
import kona.platform.PlatformInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The factory that FactoryOfFactories hands out (ProductionFactory, set by SDPCommon.properties) gives each kona
 * wrapper, and each one works over the head unit.
 */
public class FactoryOfFactoriesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Put back the locale and the value at 18 that other tests expect, and stop using the
	 * temporary record store folder.
	 */
	@After
	public void restoreTheHeadUnit() {
		System.clearProperty("vehicle.rms.dir");
		PlatformInfo.setLocale("en_US");
		PerformanceSRTManager.setValue(18, 25.5);
	}

	@Test
	public void handsOutEachWrapperOverThePlatform() throws Exception {
		SDPFactory factory = FactoryOfFactories.getSDPClientFactory();
		// The factory is created once and handed out again on every call.
		assertSame(factory, FactoryOfFactories.getSDPClientFactory());

		// Set before the store is opened, so the record lands in the temporary folder.
		System.setProperty("vehicle.rms.dir", folder.getRoot().getPath());
		AqRecordStore store = factory.getRecordStore("wrappers");
		store.openRecordStore(true);
		// Offset 0, length 4: all of "kept".
		int id = store.addRecord("kept".getBytes(), 0, 4);
		assertArrayEquals("kept".getBytes(), store.getRecord(id));
		store.closeRecordStore();

		assertEquals("42.3314 -83.0458 183.0",
				factory.getLocationProvider(new Criteria()).getLocation(1).getQualifiedCoordinates().toString());
		assertEquals("A1000012345678", factory.getTelematicManager().getMEID());
		assertEquals("1C3CDZAB0DN000001", factory.getComponentManager().getVehicleId());
		assertNotNull(factory.getTheftAlarmComponent());
		assertNotNull(factory.getPollingDurationOne());
		assertNotNull(factory.getPollingIntervalSeven());

		AqConnectivityManager connectivity = factory.getConnectivityManager();
		connectivity.connectInternet();
		assertTrue(connectivity.getConnectedNetwork().isConnected());
		connectivity.disconnectInternet(connectivity.getConnectedNetwork());

		assertEquals(800, factory.getConnector().open("sensor:EngineRPM").getData(1)[0].getIntValues()[0]);
		assertEquals("not purchased", 10, new JSONObject(factory.getAppManager().getDRM("gskills")).getInt("errorCode"));
		assertTrue(factory.getApPhoneManager().dial("3135550100"));
		// Only a dialable number is accepted; text gives false, not an exception.
		assertFalse(factory.getApPhoneManager().dial("no number"));

		AqOnOffControl onOff = factory.getAqOnOffControl();
		assertTrue(onOff.registerSDPsyncBusy());
		assertTrue(onOff.busySdpSyncDone());

		// A value set on the platform shows through the wrapper at once.
		PerformanceSRTManager.setValue(18, 12.3);
		assertEquals(12.3, factory.getAqPerformanceSRTManager().getPerformanceData(18).getDoubleValue(), 0);
		PlatformInfo.setLocale("fr_CA");
		assertEquals("fr_CA", factory.getPlatformInfo().getCurrentLocale().toString());
		// fr_CA maps to HMI language 2.
		assertEquals(2, factory.getHMILanguage());
	}
}
