package com.cyvovel.ngtp.svc.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvovel.ngtp.svc.api.DecodeException;
import com.cyvovel.ngtp.svc.api.DoorStatus;
import com.cyvovel.ngtp.svc.api.ElectricVehicleStatus;
import com.cyvovel.ngtp.svc.api.EncodeException;
import com.cyvovel.ngtp.svc.api.ExtendedVehicleStatus;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.MessageCoderFactory;
import com.cyvovel.ngtp.svc.api.PersonName;
import com.cyvovel.ngtp.svc.api.Phone;
import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.PositionQuality;
import com.cyvovel.ngtp.svc.api.PostalAddress;
import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.RoTrigger;
import com.cyvovel.ngtp.svc.api.RoType;
import com.cyvovel.ngtp.svc.api.StringAttribute;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.TyreStatus;
import com.cyvovel.ngtp.svc.api.VehicleStatus;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.api.Waypoint;
import com.cyvovel.ngtp.svc.api.WindowStatus;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * The default SVC coder (2.2): each job is encoded, decoded, and must give back what was set.
 */
public class Svc22MessageCoderTest {

    /**
     * The default coder, which the first test pins to version 2.2.
     */
    private final MessageCoder coder = MessageCoderFactory.getDefaultMessageCoder();

    private SvcMessage roundTrip(SvcMessage message) throws Exception {
        return coder.decode(coder.encode(message));
    }

    @Test
    public void uplinkGenericTextAsGSkillsSendsIt() throws Exception {
        assertEquals(new Version(2, 2), coder.getVersion());
        SvcUplinkMessage uplink = coder.createUplinkMessage();
        // The quotes and colons of the JSON text come back as sent.
        uplink.setGenericText("{\"event\":\"lap\",\"time\":\"1:02.3\"}");
        uplink.setApplicationAck(Boolean.TRUE);
        uplink.setTestCallFlag(true);

        SvcUplinkMessage decoded = (SvcUplinkMessage) roundTrip(uplink);
        assertTrue(decoded.isGenericText());
        assertEquals("{\"event\":\"lap\",\"time\":\"1:02.3\"}", decoded.getGenericText());
        assertEquals(Boolean.TRUE, decoded.getApplicationAck());
        assertTrue(decoded.isTestCallFlag());
        assertFalse(decoded.isApplicationAckRequired());
        assertFalse(decoded.isRemoteOperationUpdateResponse());
        assertNull(decoded.getVehicleStatus());
        assertNull(decoded.getWaypoints());
    }

    @Test
    public void downlinkGenericTextAsGSkillsReadsIt() throws Exception {
        // Non-ASCII letters survive in downlink generic text too.
        SvcDownlinkMessage downlink = coder.createDownlinkMessage("Grüße vom Server");
        downlink.setApplicationAckRequired(true);
        downlink.setServiceDataUpdateRequest(true);

        SvcDownlinkMessage decoded = (SvcDownlinkMessage) roundTrip(downlink);
        assertEquals("Grüße vom Server", decoded.getGenericText());
        // Application ack was never set, so it comes back null.
        assertNull(decoded.getApplicationAck());
        assertTrue(decoded.isApplicationAckRequired());
        assertTrue(decoded.isServiceDataUpdateRequest());
        assertFalse(decoded.isServiceDataUpdateResponse());
        assertFalse(decoded.isRemoteOperationUpdateRequest());
        assertNull(decoded.getPointOfInterests());
    }

    // The length determinant takes one byte below 128, two below 16K, and 16K fragments above.
    @Test
    public void genericTextAcrossTheLengthForms() throws Exception {
        // 0 and 128 open the one- and two-byte forms, 16383 ends the two-byte form, and 16384 is
        // the first fragmented length. 20000 is one 16384 fragment plus 3616 characters.
        for (int length : new int[] { 0, 128, 16383, 16384, 20000 }) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // Letters cycle a to z, so a shift or a dropped character shows up as a mismatch.
                chars[i] = (char) ('a' + i % 26);
            }
            String text = new String(chars);
            // The message names the length that failed.
            assertEquals("length " + length, text,
                    ((SvcUplinkMessage) roundTrip(coder.createUplinkMessage(text))).getGenericText());
        }
    }

    @Test
    public void remoteOperationRequestListWithEachTrigger() throws Exception {
        Date deadline = new Date(1500000000000L);
        for (int trigger : new int[] { RoTrigger.NOW, RoTrigger.AT_CONVENIENCE, RoTrigger.NO_LATER_THAN }) {
            RoRequestList list = coder.createRemoteOperationRequestList(new Version(3, 4), "Lock doors",
                    Integer.valueOf(1000), Integer.valueOf(200));
            if (trigger == RoTrigger.NOW) {
                list.getExecutionTrigger().setNow();
            } else if (trigger == RoTrigger.AT_CONVENIENCE) {
                list.getExecutionTrigger().setAtConvenicence();
            } else {
                list.getExecutionTrigger().setNoLaterThan(deadline);
            }
            list.addRemoteOperationRequest(true, false, 10, 20, 30, 40, Integer.valueOf(5))
                    .addOperationDescription("Doors", RoType.WRITE, "locked");
            // Occurs of -1 and a null required vehicle state round-trip on a request.
            list.addRemoteOperationRequest(false, true, 1, 2, 3, -1, null)
                    .addOperationDescription("Horn", RoType.DIAGNOSTICS_READ, null);

            SvcDownlinkMessage decoded = (SvcDownlinkMessage) roundTrip(coder.createDownlinkMessage(list));
            assertTrue(decoded.isRemoteOperationUpdateRequest());
            RoRequestList got = decoded.getRemoteOperationRequestList();
            assertEquals(new Version(3, 4), got.getOperationScriptVersion());
            assertEquals("Lock doors", got.getName());
            assertEquals(Integer.valueOf(1000), got.getFrequency());
            assertEquals(Integer.valueOf(200), got.getOccurs());
            assertEquals(trigger, got.getExecutionTrigger().getTrigger());
            if (trigger == RoTrigger.NO_LATER_THAN) {
                assertEquals(deadline, got.getExecutionTrigger().getNoLaterThan());
            }
            RoRequest[] sent = list.getRemoteOperations();
            RoRequest[] ops = got.getRemoteOperations();
            assertEquals(2, ops.length);
            for (int i = 0; i < ops.length; i++) {
                assertEquals(sent[i].stopIfFail(), ops[i].stopIfFail());
                assertEquals(sent[i].waitForPreviousCommand(), ops[i].waitForPreviousCommand());
                assertEquals(sent[i].getOperationTimeout(), ops[i].getOperationTimeout());
                assertEquals(sent[i].getInitialWaitTime(), ops[i].getInitialWaitTime());
                assertEquals(sent[i].getFrequency(), ops[i].getFrequency());
                assertEquals(sent[i].getOccurs(), ops[i].getOccurs());
                assertEquals(sent[i].getRequiredVehicleStates(), ops[i].getRequiredVehicleStates());
                assertEquals(sent[i].getOperationDesc().getComponent(), ops[i].getOperationDesc().getComponent());
                assertEquals(sent[i].getOperationDesc().getRemoteOperationType(),
                        ops[i].getOperationDesc().getRemoteOperationType());
                assertEquals(sent[i].getOperationDesc().getState(), ops[i].getOperationDesc().getState());
            }
            // Pins the decoded values directly, not only their equality with what was sent.
            assertEquals(Integer.valueOf(5), ops[0].getRequiredVehicleStates());
            assertEquals("locked", ops[0].getOperationDesc().getState());
            assertNull(ops[1].getOperationDesc().getState());
        }
    }

    @Test
    public void remoteOperationResponseList() throws Exception {
        RoResponseList list = coder.createRemoteOperationResponseList(new Version(1, 2), Integer.valueOf(7),
                new Date(1600000000000L));
        list.addRemoteServiceResponse(3, new Date(1600000001000L), "DOOR JAMMED")
                .addOperationDescription("Doors", RoType.WRITE, "locked");
        // 65535 times executed round-trips on a response.
        list.addRemoteServiceResponse(65535, new Date(1600000002000L), null)
                .addOperationDescription("Horn", RoType.READ_ASYNC, null);

        SvcUplinkMessage decoded = (SvcUplinkMessage) roundTrip(coder.createUplinkMessage(list, false));
        assertTrue(decoded.isRemoteOperationUpdateResponse());
        RoResponseList got = decoded.getRemoteOperationResponseList();
        assertEquals(new Version(1, 2), got.getOperationScriptVersion());
        assertEquals(Integer.valueOf(7), got.getTimesExecuted());
        assertEquals(new Date(1600000000000L), got.getLastExecuted());
        RoResponse[] responses = got.getRemoteOperationResponse();
        assertEquals(2, responses.length);
        assertEquals(3, responses[0].getTimesExecuted());
        assertEquals(new Date(1600000001000L), responses[0].getLastExecuted());
        assertEquals("DOOR JAMMED", responses[0].getErrorDesc());
        assertEquals("Doors", responses[0].getOperationDesc().getComponent());
        assertEquals(RoType.WRITE, responses[0].getOperationDesc().getRemoteOperationType());
        assertEquals("locked", responses[0].getOperationDesc().getState());
        assertEquals(65535, responses[1].getTimesExecuted());
        assertFalse(responses[1].existsErrorDesc());
        assertEquals(RoType.READ_ASYNC, responses[1].getOperationDesc().getRemoteOperationType());
        assertNull(responses[1].getOperationDesc().getState());
    }

    @Test
    public void uplinkWaypointsAndVehicleStatus() throws Exception {
        Waypoint full = new Waypoint(123456789, -98765432);
        full.setAltitude(Integer.valueOf(-50));
        // 359 encodes; 360 is refused in the encode test below.
        full.setHeading(Integer.valueOf(359));
        full.setSpeed(Integer.valueOf(250));
        full.setTimestamp(new Date(1500000000000L));
        PositionQuality quality = new PositionQuality();
        quality.setGpsPositionFixAvailable(PositionQuality.FLAG_YES);
        quality.setDifferentialGPSAvailable(PositionQuality.FLAG_NO);
        quality.setDeadReckoning(PositionQuality.FLAG_NOT_APPLICABLE);
        quality.setCalibrated(PositionQuality.FLAG_YES);
        quality.setGps3DFix(PositionQuality.FLAG_NO);
        // Gps2DFix is never set and comes back FLAG_UNKNOWN.
        full.setQuality(quality);

        VehicleStatus status = new VehicleStatus();
        status.setFuelAmount(Float.valueOf(42.5f));
        status.setBatteryVoltage(Float.valueOf(12.6f));
        status.setOdometer(Integer.valueOf(123456));
        status.setTripMeter2(Integer.valueOf(77));
        status.setFuelLevel(Integer.valueOf(55));
        status.setEngineCoolantTemp(Integer.valueOf(-20));
        status.setSrs(1);
        status.setTheftAlarm(2);
        // The status yes/no/not-applicable fields take the PositionQuality flag constants.
        status.setEngineOnStatus(PositionQuality.FLAG_YES);
        status.setMovingFlag(PositionQuality.FLAG_NO);
        status.setHeadLightOn(PositionQuality.FLAG_NOT_APPLICABLE);
        status.setVehicleDateTime(new Date(1500000000000L));
        DoorStatus doors = new DoorStatus();
        doors.setAllDoorsLocked(PositionQuality.FLAG_YES);
        doors.setFrontLeftPosition(DoorStatus.POSITION_OPEN);
        doors.setFrontRightLockStatus(DoorStatus.LOCKSTATUS_SECURED);
        doors.setTailgatePosition(DoorStatus.POSITION_CLOSED);
        doors.setEngineHoodLockStatus(DoorStatus.LOCKSTATUS_LOCKED);
        status.setDoorStatus(doors);
        TyreStatus tyres = new TyreStatus();
        tyres.setFrontLeftPressure(230);
        // 32767 round-trips as a tyre pressure.
        tyres.setRearRightPressure(32767);
        tyres.setRearRightStatus(2);
        status.setTyreStatus(tyres);
        WindowStatus windows = new WindowStatus();
        windows.setRearLeftPosition(WindowStatus.POSITION_CLOSED);
        status.setWindowStatus(windows);
        ExtendedVehicleStatus extended = new ExtendedVehicleStatus();
        extended.setExternalTemp(Integer.valueOf(-10));
        extended.setKilometersToService(Integer.valueOf(15000));
        extended.setEchoGradeBraking(Integer.valueOf(4));
        extended.setEchoGradePropulsion(Integer.valueOf(5));
        extended.setOilLevelWarn(ExtendedVehicleStatus.LIQUIDLEVEL_LOW);
        extended.setServiceWarningTrigger(ExtendedVehicleStatus.SERVICE_TRIGGER_DISTANCE);
        extended.setIgnitionKeyState(ExtendedVehicleStatus.IGNITION_KEY_RUN);
        extended.setBulbFailures(new int[] { ExtendedVehicleStatus.BULB_STOP_ANY, ExtendedVehicleStatus.BULB_MULTIPLE });
        extended.setIgnitionOffMeter(Integer.valueOf(99));
        status.setExtendedVehicleStatus(extended);
        ElectricVehicleStatus electric = new ElectricVehicleStatus();
        electric.setChargingProfile("eco night");
        electric.setStateOfCharge(Integer.valueOf(80));
        electric.setTrip2AverageEnergyUsed(Float.valueOf(15.2f));
        electric.setIgnitionOffAverageEnergyUsed(Float.valueOf(0.3f));
        electric.setIsPluggedIn(PositionQuality.FLAG_YES);
        electric.setChargeType(ElectricVehicleStatus.CHARGETYPE_240V);
        status.setElectricVehicleStatus(electric);

        SvcUplinkMessage uplink = coder.createUplinkMessage();
        // The second waypoint has only coordinates; its optional fields come back null.
        uplink.setWaypoints(new Waypoint[] { full, new Waypoint(1, 2) });
        uplink.setVehicleStatus(status);
        SvcUplinkMessage decoded = (SvcUplinkMessage) roundTrip(uplink);

        Waypoint[] waypoints = decoded.getWaypoints();
        assertEquals(2, waypoints.length);
        assertEquals(123456789, waypoints[0].getNgtpLatitude());
        assertEquals(-98765432, waypoints[0].getNgtpLongitude());
        assertEquals(Integer.valueOf(-50), waypoints[0].getAltitude());
        assertEquals(Integer.valueOf(359), waypoints[0].getHeading());
        assertEquals(Integer.valueOf(250), waypoints[0].getSpeed());
        assertEquals(new Date(1500000000000L), waypoints[0].getTimestamp());
        PositionQuality q = waypoints[0].getQuality();
        assertEquals(PositionQuality.FLAG_YES, q.getGpsPositionFixAvailable());
        assertEquals(PositionQuality.FLAG_NO, q.getDifferentialGPSAvailable());
        assertEquals(PositionQuality.FLAG_NOT_APPLICABLE, q.getDeadReckoning());
        assertEquals(PositionQuality.FLAG_YES, q.getCalibrated());
        assertEquals(PositionQuality.FLAG_NO, q.getGps3DFix());
        assertEquals(PositionQuality.FLAG_UNKNOWN, q.getGps2DFix());
        assertEquals(2, waypoints[1].getNgtpLongitude());
        assertNull(waypoints[1].getAltitude());
        assertNull(waypoints[1].getQuality());

        VehicleStatus got = decoded.getVehicleStatus();
        assertEquals(Float.valueOf(42.5f), got.getFuelAmount());
        assertEquals(Float.valueOf(12.6f), got.getBatteryVoltage());
        assertEquals(Integer.valueOf(123456), got.getOdometer());
        // Unset numeric fields come back null, and unset enum fields come back as their UNKNOWN
        // value.
        assertNull(got.getTripMeter1());
        assertEquals(Integer.valueOf(77), got.getTripMeter2());
        assertEquals(Integer.valueOf(55), got.getFuelLevel());
        assertEquals(Integer.valueOf(-20), got.getEngineCoolantTemp());
        assertNull(got.getAvgSpeedKmph());
        assertEquals(1, got.getSrs());
        assertEquals(2, got.getTheftAlarm());
        assertEquals(PositionQuality.FLAG_YES, got.getEngineOnStatus());
        assertEquals(PositionQuality.FLAG_NO, got.getMovingFlag());
        assertEquals(PositionQuality.FLAG_NOT_APPLICABLE, got.getHeadLightOn());
        assertEquals(PositionQuality.FLAG_UNKNOWN, got.getSunroofOpenStatus());
        // Only the time of day is compared: both sides modulo 86400000 ms, here 9600000 ms, i.e.
        // 02:40:00 UTC. The date part is not checked.
        assertEquals(1500000000000L % 86400000L, got.getVehicleDateTime().getTime() % 86400000L);
        assertEquals(PositionQuality.FLAG_YES, got.getDoorStatus().getAllDoorsLocked());
        assertEquals(DoorStatus.POSITION_OPEN, got.getDoorStatus().getFrontLeftPosition());
        assertEquals(DoorStatus.LOCKSTATUS_SECURED, got.getDoorStatus().getFrontRightLockStatus());
        assertEquals(DoorStatus.POSITION_CLOSED, got.getDoorStatus().getTailgatePosition());
        assertEquals(DoorStatus.LOCKSTATUS_LOCKED, got.getDoorStatus().getEngineHoodLockStatus());
        assertEquals(DoorStatus.POSITION_UNKNOWN, got.getDoorStatus().getRearLeftPosition());
        assertEquals(230, got.getTyreStatus().getFrontLeftPressure());
        assertEquals(32767, got.getTyreStatus().getRearRightPressure());
        assertEquals(2, got.getTyreStatus().getRearRightStatus());
        assertEquals(WindowStatus.POSITION_CLOSED, got.getWindowStatus().getRearLeftPosition());
        assertEquals(WindowStatus.POSITION_UNKNOWN, got.getWindowStatus().getFrontLeftPosition());

        ExtendedVehicleStatus ext = got.getExtendedVehicleStatus();
        assertEquals(Integer.valueOf(-10), ext.getExternalTemp());
        assertNull(ext.getInternalTemp());
        assertEquals(Integer.valueOf(15000), ext.getKilometersToService());
        assertEquals(Integer.valueOf(4), ext.getEchoGradeBraking());
        assertEquals(Integer.valueOf(5), ext.getEchoGradePropulsion());
        assertEquals(ExtendedVehicleStatus.LIQUIDLEVEL_LOW, ext.getOilLevelWarn());
        assertEquals(ExtendedVehicleStatus.LIQUIDLEVEL_UNKNOWN, ext.getWasherFluidWarn());
        assertEquals(ExtendedVehicleStatus.SERVICE_TRIGGER_DISTANCE, ext.getServiceWarningTrigger());
        assertEquals(ExtendedVehicleStatus.IGNITION_KEY_RUN, ext.getIgnitionKeyState());
        // Bulb failures come back in the order they were set.
        assertArrayEquals(new int[] { ExtendedVehicleStatus.BULB_STOP_ANY, ExtendedVehicleStatus.BULB_MULTIPLE },
                ext.getBulbFailures());
        assertEquals(Integer.valueOf(99), ext.getIgnitionOffMeter());

        ElectricVehicleStatus ev = got.getElectricVehicleStatus();
        assertEquals("eco night", ev.getChargingProfile());
        assertEquals(Integer.valueOf(80), ev.getStateOfCharge());
        // Unset electric fields come back null or FLAG_UNKNOWN.
        assertNull(ev.getDistanceToEmpty());
        assertNull(ev.getTrip1AverageEnergyUsed());
        assertEquals(Float.valueOf(15.2f), ev.getTrip2AverageEnergyUsed());
        assertEquals(Float.valueOf(0.3f), ev.getIgnitionOffAverageEnergyUsed());
        assertEquals(PositionQuality.FLAG_YES, ev.getIsPluggedIn());
        assertEquals(PositionQuality.FLAG_UNKNOWN, ev.getIsCharging());
        assertEquals(ElectricVehicleStatus.CHARGETYPE_240V, ev.getChargeType());
    }

    @Test
    public void downlinkPointsOfInterest() throws Exception {
        // Phone 2 is null and comes back null. Phone 4's type is set but not checked.
        PointOfInterest full = new PointOfInterest("Dinner", "Restaurant", "Table for two",
                new PersonName("Doe", "John", "Q", "Dr", "Jr"), "Cyvovel",
                new PostalAddress("Main St", "12a", "Springfield", "IL", "62701", "US"),
                new Phone("+1 555 0100", 1), null, new Phone("0800 123", 3), new Phone("112", 2),
                "http://example.org/poi", "info@example.org", new Waypoint(10, -20), Boolean.TRUE,
                "http://example.org/enhanced");
        full.addPOIAttribute("stars", "3");
        full.addPOIAttribute("kitchen", "Italian");
        // The bare point leaves everything but subject, first name and city null.
        PointOfInterest bare = new PointOfInterest("Parking", null, null, new PersonName(null, "Ann", null, null, null),
                null, new PostalAddress(null, null, "Berlin", null, null, null), null, null, null, null, null, null,
                null, null, null);

        SvcDownlinkMessage downlink = coder.createDownlinkMessage();
        downlink.setPointOfInterests(new PointOfInterest[] { full, bare });
        PointOfInterest[] pois = ((SvcDownlinkMessage) roundTrip(downlink)).getPointOfInterests();

        assertEquals(2, pois.length);
        PointOfInterest p = pois[0];
        assertEquals("Dinner", p.getSubject());
        assertEquals("Restaurant", p.getCategory());
        assertEquals("Table for two", p.getFreetext());
        assertEquals("Doe", p.getName().getFamilyName());
        assertEquals("John", p.getName().getFirstName());
        assertEquals("Q", p.getName().getMiddleName());
        assertEquals("Dr", p.getName().getPrefix());
        assertEquals("Jr", p.getName().getSuffix());
        assertEquals("Cyvovel", p.getOrganization());
        assertEquals("Main St", p.getAddress().getStreet());
        assertEquals("12a", p.getAddress().getHouseNumber());
        assertEquals("Springfield", p.getAddress().getCity());
        assertEquals("IL", p.getAddress().getRegion());
        assertEquals("62701", p.getAddress().getPostalCode());
        assertEquals("US", p.getAddress().getCountry());
        assertEquals("+1 555 0100", p.getPhone1().getPhoneNumber());
        assertEquals(1, p.getPhone1().getType());
        assertNull(p.getPhone2());
        assertEquals("0800 123", p.getPhone3().getPhoneNumber());
        assertEquals(3, p.getPhone3().getType());
        assertEquals("112", p.getPhone4().getPhoneNumber());
        assertEquals("http://example.org/poi", p.getUrl());
        assertEquals("info@example.org", p.getEmail());
        assertEquals("http://example.org/enhanced", p.getEnhPOIurl());
        assertEquals(10, p.getGeoCoordinates().getNgtpLatitude());
        assertEquals(-20, p.getGeoCoordinates().getNgtpLongitude());
        assertEquals(Boolean.TRUE, p.getUseAsDestination());
        StringAttribute[] attributes = p.getPOIAttributes();
        assertEquals(2, attributes.length);
        // Attributes come back in the order they were added.
        assertEquals(Arrays.asList("stars", "3", "kitchen", "Italian"), Arrays.asList(attributes[0].getKey(),
                attributes[0].getValue(), attributes[1].getKey(), attributes[1].getValue()));

        PointOfInterest q = pois[1];
        assertEquals("Parking", q.getSubject());
        assertNull(q.getCategory());
        assertNull(q.getUrl());
        assertNull(q.getGeoCoordinates());
        // A null use-as-destination comes back FALSE, not null.
        assertEquals(Boolean.FALSE, q.getUseAsDestination());
        assertEquals("Ann", q.getName().getFirstName());
        assertNull(q.getName().getFamilyName());
        assertEquals("Berlin", q.getAddress().getCity());
        assertNull(q.getAddress().getStreet());
        assertNull(q.getPhone1());
        // No attributes added gives null, not an empty array.
        assertNull(q.getPOIAttributes());
    }

    @Test
    public void decodeRefusesMissingAndShortData() throws Exception {
        byte[] encoded = coder.encode(coder.createUplinkMessage("cut short"));
        // Null, empty, and two bytes short of a message that encodes.
        byte[][] inputs = { null, new byte[0], Arrays.copyOf(encoded, encoded.length - 2) };
        for (int i = 0; i < inputs.length; i++) {
            try {
                coder.decode(inputs[i]);
                // The index names the input that decoded.
                fail("decoded input " + i);
            } catch (DecodeException expected) {
                // refused
            }
        }
    }

    @Test
    public void encodeRefusesForeignMessagesAndValuesOutsideTheirRange() throws Exception {
        // A proxy answering null to every call is not a message this coder made, so encode refuses
        // it.
        SvcMessage foreign = (SvcMessage) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { SvcMessage.class }, new java.lang.reflect.InvocationHandler() {
                    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
                        return null;
                    }
                });
        SvcUplinkMessage heading = coder.createUplinkMessage();
        Waypoint waypoint = new Waypoint(1, 2);
        // 360 is refused, while 359 encodes in the waypoint test.
        waypoint.setHeading(Integer.valueOf(360));
        heading.setWaypoints(new Waypoint[] { waypoint });
        // No trigger is set, which encode refuses.
        RoRequestList noTrigger = coder.createRemoteOperationRequestList(new Version(1, 0), "Name", null, null);
        noTrigger.addRemoteOperationRequest(true, true, 1, 1, 1, 1, null).addOperationDescription("X", 0, null);
        // The underscore makes the name refused. "Lock doors" and "Script-1" encode.
        RoRequestList badName = coder.createRemoteOperationRequestList(new Version(1, 0), "not_printable", null, null);
        badName.getExecutionTrigger().setNow();
        badName.addRemoteOperationRequest(true, true, 1, 1, 1, 1, null).addOperationDescription("X", 0, null);

        // Each message must fail on its own; the index names the one that encoded.
        SvcMessage[] messages = { foreign, heading, coder.createDownlinkMessage(noTrigger),
                coder.createDownlinkMessage(badName) };
        for (int i = 0; i < messages.length; i++) {
            try {
                coder.encode(messages[i]);
                fail("encoded message " + i);
            } catch (EncodeException expected) {
                // refused
            }
        }
    }
}
