package com.valmelia.sdp.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvovel.ngtp.dspt.api.Timestamp;
import com.valmelia.sdp.common.factory.SDPCommonFactory;
import com.valmelia.sdp.common.util.EncodableString;

import konax.io.Connector;
import konax.sensors.SensorConnection;
import konax.sensors.VehicleBus;

import org.junit.Test;

/**
 * The SDP client's helpers: the characters NGTP text may carry, sensor data as text, PerformanceSRT values, the SVC
 * version and the clock.
 */
public class SDPCommonHelpersTest {

	@Test
	public void encodableStringReplacesEachIllegalCharacter() {
		// Each illegal character becomes one '?', so the length is kept: ü, ß and '!' give the
		// three '?' in the expected text.
		assertEquals("Gr??e, 60 mph? (A-Z/a-z)", EncodableString.process("Grüße, 60 mph! (A-Z/a-z)"));
		// The ends of each range are listed (0 and 9, A and Z, a and z), so a range check that is
		// off by one fails here.
		String legal = " '()+,-./09:=?AZaz";
		for (int i = 0; i < legal.length(); i++) {
			assertTrue(legal.charAt(i) + " is legal", EncodableString.isLegal(legal.charAt(i)));
		}
		// These sit next to legal characters, such as '@' before 'A', '[' after 'Z', '`' before
		// 'a' and '{' after 'z'.
		String illegal = "!\"&*;<>@[`{";
		for (int i = 0; i < illegal.length(); i++) {
			assertFalse(illegal.charAt(i) + " is not legal", EncodableString.isLegal(illegal.charAt(i)));
		}
	}

	@Test
	public void dataToStringJoinsSamplesAndChannels() throws Exception {
		// The value is set through a static method and outlives this test, so the finally block
		// puts 0.0 back.
		VehicleBus.setValue("VehPerfAccel_X", 0.5);
		try {
			SensorConnection acceleration = (SensorConnection) Connector.open("sensor:VehicleAcceleration");
			// Samples are joined by spaces and channels by '|': two samples of the channel set to
			// 0.5, then two of one still at 0.0.
			assertEquals("0.5 0.5|0.0 0.0", SDPCommonUtil.dataToString(acceleration.getData(2)));
			assertEquals("800", SDPCommonUtil.dataToString(((SensorConnection) Connector.open("sensor:EngineRPM"))
					.getData(1)));
		} finally {
			VehicleBus.setValue("VehPerfAccel_X", 0.0);
		}
	}

	@Test
	public void performanceDataOfEachType() {
		AqPerformanceSRTData time = AqPerformanceSRTData.createAqPerformanceSRTData(18, 12.3);
		assertEquals(1, time.getDataType());
		assertEquals(12.3, time.getDoubleValue(), 0);
		AqPerformanceSRTData speed = AqPerformanceSRTData.createAqPerformanceSRTData(24, 104);
		assertEquals(0, speed.getDataType());
		assertEquals(104, speed.getIntValue());
		AqPerformanceSRTData none = AqPerformanceSRTData.getDefaultPerformanceSRTData(30);
		assertEquals(30, none.getAttribute());
		// The default holds 255, and its double value is a tenth of that: 255 / 10 = 25.5.
		assertEquals(255, none.getIntValue());
		assertEquals(25.5, none.getDoubleValue(), 0);
	}

	@Test
	public void defaultSvcVersionAndTheClock() {
		WCarSvcVersion version = WCarSvcVersion.getDefaultWCarSvcVersion();
		assertEquals(2, version.getMajor());
		assertEquals(2, version.getMinor());

		// Read before the factory's clock, so now can only be equal or later; the date is read
		// after it, so it cannot be earlier than now.
		long before = System.currentTimeMillis();
		long now = SDPCommonFactory.getCurrentTimeMs();
		assertTrue(now >= before && SDPCommonFactory.getCurrentDate().getTime() >= now);
		Timestamp ngtp = SDPCommonFactory.getNGTPTimestamp();
		assertTrue(Timestamp.isValidNgtpTime(ngtp.getJavaMillis()));
		// A slack of 2000 ms rather than equality, so the timestamp need not hold the very
		// millisecond of now.
		assertEquals(now, ngtp.getJavaMillis(), 2000);
	}
}
