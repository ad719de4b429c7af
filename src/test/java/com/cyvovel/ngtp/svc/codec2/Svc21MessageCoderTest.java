package com.cyvovel.ngtp.svc.codec2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import com.cyvovel.ngtp.svc.api.DecodeException;
import com.cyvovel.ngtp.svc.api.EncodeException;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.MessageCoderFactory;
import com.cyvovel.ngtp.svc.api.PersonName;
import com.cyvovel.ngtp.svc.api.Phone;
import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.PostalAddress;
import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.RoTrigger;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.TyreStatus;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.api.VehicleStatus;
import com.cyvovel.ngtp.svc.api.Waypoint;
import com.cyvovel.ngtp.svc.asn2.BitBuffer;
import com.cyvovel.ngtp.svc.asn2.OctetStringType;

/** SVC 2.1 coder, reached through the factory as the program reaches it: each job encodes, decodes and compares. */
public class Svc21MessageCoderTest {

	private final MessageCoder coder = MessageCoderFactory.getMessageCoder(new Version(2, 1));

	private SvcMessage roundTrip(SvcMessage msg) throws Exception {
		return coder.decode(coder.encode(msg));
	}

	@Test
	public void genericTextGoesUpAndDown() throws Exception {
		assertEquals(new Version(2, 1), coder.getVersion());
		char[] longText = new char[20000];
		Arrays.fill(longText, 'x');
		String[] texts = { "Grüße, 10:45 ✓", "", new String(longText) };
		for (int i = 0; i < texts.length; i++) {
			SvcUplinkMessage up = coder.createUplinkMessage(texts[i]);
			up.setApplicationAck(Boolean.FALSE);
			up.setTestCallFlag(true);
			SvcUplinkMessage upOut = (SvcUplinkMessage) roundTrip(up);
			assertTrue(upOut.isGenericText());
			assertEquals(texts[i], upOut.getGenericText());
			assertEquals(Boolean.FALSE, upOut.getApplicationAck());
			assertTrue(upOut.isTestCallFlag());
			assertFalse(upOut.isApplicationAckRequired());
			assertNull(upOut.getVehicleStatus());

			SvcDownlinkMessage down = coder.createDownlinkMessage(texts[i]);
			down.setApplicationAckRequired(true);
			down.setServiceDataUpdateRequest(true);
			SvcDownlinkMessage downOut = (SvcDownlinkMessage) roundTrip(down);
			assertEquals(texts[i], downOut.getGenericText());
			assertNull(downOut.getApplicationAck());
			assertTrue(downOut.isApplicationAckRequired());
			assertTrue(downOut.isServiceDataUpdateRequest());
			assertFalse(downOut.isServiceDataUpdateResponse());
			assertFalse(downOut.isRemoteOperationUpdateRequest());
		}
		SvcUplinkMessage empty = (SvcUplinkMessage) roundTrip(coder.createUplinkMessage());
		assertFalse(empty.isGenericText());
		assertNull(empty.getGenericText());
	}

	@Test
	public void remoteOperationRequestListGoesDown() throws Exception {
		RoRequestList list = coder.createRemoteOperationRequestList(new Version(3, 4), "Unlock 1", Integer.valueOf(5), Integer.valueOf(-1));
		Date deadline = new Date(1300000000000L);
		list.getExecutionTrigger().setNoLaterThan(deadline);
		// the coders take (timeout, initial wait, frequency, occurs)
		RoRequest first = list.addRemoteOperationRequest(true, false, 10, 20, 30, 40, Integer.valueOf(3));
		first.addOperationDescription("Doors", 7, "locked");
		RoRequest second = list.addRemoteOperationRequest(false, true, 1023, 0, 0, -1, null);
		char[] longName = new char[200];
		Arrays.fill(longName, 'H');
		second.addOperationDescription(new String(longName), 31, null);

		SvcDownlinkMessage out = (SvcDownlinkMessage) roundTrip(coder.createDownlinkMessage(list));
		assertTrue(out.isRemoteOperationUpdateRequest());
		RoRequestList got = out.getRemoteOperationRequestList();
		assertEquals(new Version(3, 4), got.getOperationScriptVersion());
		assertEquals("Unlock 1", got.getName());
		assertEquals(Integer.valueOf(5), got.getFrequency());
		assertEquals(Integer.valueOf(-1), got.getOccurs());
		assertEquals(RoTrigger.NO_LATER_THAN, got.getExecutionTrigger().getTrigger());
		assertEquals(deadline, got.getExecutionTrigger().getNoLaterThan());
		RoRequest[] ops = got.getRemoteOperations();
		assertEquals(2, ops.length);
		assertRequest(ops[0], true, false, 10, 20, 30, 40, Integer.valueOf(3), "Doors", 7, "locked");
		assertRequest(ops[1], false, true, 1023, 0, 0, -1, null, new String(longName), 31, null);

		RoRequestList bare = coder.createRemoteOperationRequestList(new Version(1, 0), null, null, null);
		bare.getExecutionTrigger().setAtConvenicence();
		bare.addRemoteOperationRequest(false, false, 0, 0, 0, 0, null).addOperationDescription("A", 0, null);
		RoRequestList bareOut = ((SvcDownlinkMessage) roundTrip(coder.createDownlinkMessage(bare))).getRemoteOperationRequestList();
		assertNull(bareOut.getName());
		assertNull(bareOut.getFrequency());
		assertNull(bareOut.getOccurs());
		assertEquals(RoTrigger.AT_CONVENIENCE, bareOut.getExecutionTrigger().getTrigger());
	}

	private static void assertRequest(RoRequest r, boolean stop, boolean wait, int timeout, int initialWait, int frequency,
			int occurs, Integer states, String component, int type, String state) {
		assertEquals(stop, r.stopIfFail());
		assertEquals(wait, r.waitForPreviousCommand());
		assertEquals(timeout, r.getOperationTimeout());
		assertEquals(initialWait, r.getInitialWaitTime());
		assertEquals(frequency, r.getFrequency());
		assertEquals(occurs, r.getOccurs());
		assertEquals(states, r.getRequiredVehicleStates());
		assertEquals(component, r.getOperationDesc().getComponent());
		assertEquals(type, r.getOperationDesc().getRemoteOperationType());
		assertEquals(state, r.getOperationDesc().getState());
	}

	@Test
	public void remoteOperationResponseListGoesUp() throws Exception {
		Date last = new Date(1300000000000L);
		RoResponseList list = coder.createRemoteOperationResponseList(new Version(1, 2), Integer.valueOf(9), last);
		list.addRemoteServiceResponse(4, new Date(1300000100000L), "Door open (rear)").addOperationDescription("Doors", 7, "locked");
		list.addRemoteServiceResponse(65535, new Date(1300000200000L), null).addOperationDescription("Horn", 3, null);

		SvcUplinkMessage out = (SvcUplinkMessage) roundTrip(coder.createUplinkMessage(list, true));
		assertEquals(Boolean.TRUE, out.getApplicationAck());
		assertTrue(out.isRemoteOperationUpdateResponse());
		RoResponseList got = out.getRemoteOperationResponseList();
		assertEquals(new Version(1, 2), got.getOperationScriptVersion());
		assertEquals(Integer.valueOf(9), got.getTimesExecuted());
		assertEquals(last, got.getLastExecuted());
		RoResponse[] rs = got.getRemoteOperationResponse();
		assertEquals(2, rs.length);
		assertEquals(4, rs[0].getTimesExecuted());
		assertEquals(new Date(1300000100000L), rs[0].getLastExecuted());
		assertEquals("Door open (rear)", rs[0].getErrorDesc());
		assertEquals("Doors", rs[0].getOperationDesc().getComponent());
		assertEquals(7, rs[0].getOperationDesc().getRemoteOperationType());
		assertEquals("locked", rs[0].getOperationDesc().getState());
		assertEquals(65535, rs[1].getTimesExecuted());
		assertFalse(rs[1].existsErrorDesc());
		assertNull(rs[1].getOperationDesc().getState());

		RoResponseList bare = coder.createRemoteOperationResponseList(new Version(0, 127), null, null);
		bare.addRemoteServiceResponse(0, last, null).addOperationDescription("A", 0, null);
		RoResponseList bareOut = ((SvcUplinkMessage) roundTrip(coder.createUplinkMessage(bare, false))).getRemoteOperationResponseList();
		assertFalse(bareOut.existsTimesExecuted());
		assertFalse(bareOut.existsLastExecuted());
		assertEquals(new Version(0, 127), bareOut.getOperationScriptVersion());
	}

	@Test
	public void vehicleStatusGoesUp() throws Exception {
		VehicleStatus status = new VehicleStatus();
		status.setFuelAmount(Float.valueOf(42.3f));
		status.setBatteryVoltage(Float.valueOf(12.6f));
		status.setOdometer(Integer.valueOf(123456));
		TyreStatus tyres = new TyreStatus();
		tyres.setFrontLeftPressure(220);
		tyres.setFrontLeftStatus(1);
		tyres.setFrontRightPressure(230);
		tyres.setRearLeftStatus(2);
		tyres.setRearRightPressure(32767);
		tyres.setRearRightStatus(7);
		status.setTyreStatus(tyres);
		SvcUplinkMessage up = coder.createUplinkMessage();
		up.setVehicleStatus(status);

		VehicleStatus got = ((SvcUplinkMessage) roundTrip(up)).getVehicleStatus();
		assertEquals(Float.valueOf(42.3f), got.getFuelAmount());
		assertEquals(Float.valueOf(12.6f), got.getBatteryVoltage());
		assertEquals(Integer.valueOf(123456), got.getOdometer());
		assertEquals(tyres, got.getTyreStatus());

		VehicleStatus fuelOnly = new VehicleStatus();
		fuelOnly.setFuelAmount(Float.valueOf(0.04f));
		up.setVehicleStatus(fuelOnly);
		got = ((SvcUplinkMessage) roundTrip(up)).getVehicleStatus();
		assertEquals(Float.valueOf(0f), got.getFuelAmount());
		assertNull(got.getBatteryVoltage());
		assertNull(got.getOdometer());
		assertNull(got.getTyreStatus());
		up.setVehicleStatus(null);
		assertNull(((SvcUplinkMessage) roundTrip(up)).getVehicleStatus());
	}

	@Test
	public void pointsOfInterestWithPhonesGoDown() throws Exception {
		PointOfInterest full = new PointOfInterest("Dinner", "Food", "Free text", new PersonName("Doe", "Jane", "Q", "Dr", "Jr"),
				"Acme", new PostalAddress("Main St", "12b", "Springfield", "IL", "62701", "US"), new Phone("+1 555-0100", 1), null,
				new Phone("555 0102", 3), new Phone("0103", 2), "http://a.example", "jane@example.com", new Waypoint(100, -200),
				Boolean.TRUE, "http://enh.example");
		full.addPOIAttribute("stars", "4");
		full.addPOIAttribute("open", "9-17");
		PointOfInterest bare = new PointOfInterest("Only", null, null, new PersonName(null, "Bo", null, null, null), null,
				new PostalAddress(null, null, "Town", null, null, null), null, null, null, null, null, null, null, null, null);
		SvcDownlinkMessage down = coder.createDownlinkMessage();
		down.setPointOfInterests(new PointOfInterest[] { full, bare });

		PointOfInterest[] got = ((SvcDownlinkMessage) roundTrip(down)).getPointOfInterests();
		assertEquals(2, got.length);
		assertEquals(full.toString().replaceAll("@\\w+", ""), got[0].toString().replaceAll("@\\w+", ""));
		assertPhone(full.getPhone1(), got[0].getPhone1());
		assertNull(got[0].getPhone2());
		assertPhone(full.getPhone3(), got[0].getPhone3());
		assertPhone(full.getPhone4(), got[0].getPhone4());
		assertEquals("stars", got[0].getPOIAttributes()[0].getKey());
		assertEquals("4", got[0].getPOIAttributes()[0].getValue());
		assertEquals("9-17", got[0].getPOIAttributes()[1].getValue());
		assertEquals("Only", got[1].getSubject());
		assertEquals("Bo", got[1].getName().getFirstName());
		assertNull(got[1].getName().getFamilyName());
		assertEquals("Town", got[1].getAddress().getCity());
		assertNull(got[1].getAddress().getStreet());
		assertNull(got[1].getCategory());
		assertNull(got[1].getPhone1());
		assertNull(got[1].getPOIAttributes());
		assertEquals(Boolean.FALSE, got[1].getUseAsDestination());
		assertNull(((SvcDownlinkMessage) roundTrip(coder.createDownlinkMessage())).getPointOfInterests());
	}

	private static void assertPhone(Phone expected, Phone actual) {
		assertEquals(expected.getPhoneNumber(), actual.getPhoneNumber());
		assertEquals(expected.getType(), actual.getType());
	}

	@Test
	public void errorPaths() throws Exception {
		assertDecodeFails(null);
		assertDecodeFails(new byte[0]);
		byte[] bytes = coder.encode(coder.createUplinkMessage("Hello there"));
		assertDecodeFails(Arrays.copyOf(bytes, bytes.length - 3));

		assertEncodeFails(otherCodersMessage());
		RoRequestList noTrigger = coder.createRemoteOperationRequestList(new Version(1, 0), null, null, null);
		noTrigger.addRemoteOperationRequest(false, false, 1, 1, 1, 1, null).addOperationDescription("A", 0, null);
		assertEncodeFails(coder.createDownlinkMessage(noTrigger));
		RoRequestList outOfRange = coder.createRemoteOperationRequestList(new Version(1, 0), null, Integer.valueOf(1024), null);
		outOfRange.getExecutionTrigger().setNow();
		outOfRange.addRemoteOperationRequest(false, false, 1, 1, 1, 1, null).addOperationDescription("A", 0, null);
		assertEncodeFails(coder.createDownlinkMessage(outOfRange));
		RoRequestList notPrintable = coder.createRemoteOperationRequestList(new Version(1, 0), "Türen!", null, null);
		notPrintable.getExecutionTrigger().setNow();
		notPrintable.addRemoteOperationRequest(false, false, 1, 1, 1, 1, null).addOperationDescription("A", 0, null);
		assertEncodeFails(coder.createDownlinkMessage(notPrintable));

		coder.setEncodeBufferSize(2);
		assertEncodeFails(coder.createUplinkMessage("Hello there"));
		coder.setEncodeBufferSize(0);
		assertEquals(bytes.length, coder.encode(coder.createUplinkMessage("Hello there")).length);

		try {
			RoRequestList now = coder.createRemoteOperationRequestList(new Version(1, 0), null, null, null);
			now.getExecutionTrigger().setNow();
			now.getExecutionTrigger().getNoLaterThan();
			fail("a trigger set to now has no deadline");
		} catch (RuntimeException expected) {
		}
	}

	private static SvcMessage otherCodersMessage() {
		return (SvcMessage) java.lang.reflect.Proxy.newProxyInstance(SvcMessage.class.getClassLoader(),
				new Class[] { SvcUplinkMessage.class }, (p, m, a) -> null);
	}

	private void assertDecodeFails(byte[] bytes) {
		try {
			coder.decode(bytes);
			fail("decoded " + Arrays.toString(bytes));
		} catch (DecodeException expected) {
		}
	}

	private void assertEncodeFails(SvcMessage msg) {
		try {
			coder.encode(msg);
			fail("encoded " + msg);
		} catch (EncodeException expected) {
		}
	}

	@Test
	public void anOctetStringReadsBackAsWritten() throws Exception {
		OctetStringType sent = new OctetStringType();
		sent.setBytes(new byte[] { 1, (byte) 0xff, 0 });
		BitBuffer out = new BitBuffer();
		sent.encode(out);
		OctetStringType got = new OctetStringType();
		got.decode(new BitBuffer(out.toByteArray()));
		assertTrue(Arrays.equals(new byte[] { 1, (byte) 0xff, 0 }, got.getBytes()));
	}
}
