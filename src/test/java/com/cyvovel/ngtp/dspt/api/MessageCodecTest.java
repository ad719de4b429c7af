package com.cyvovel.ngtp.dspt.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/**
 * Round trips of uplink, downlink and control messages through the 2.0 coder, plus the byte layout
 * and the inputs encode and decode must refuse.
 */
public class MessageCodecTest {

    private static final String VIN = "SALLAAA146A123456";
    private static final Timestamp EVENT = new Timestamp(512345678, 789);
    private static final Timestamp CREATED = new Timestamp(512345700, 5);

    private final MessageCoder coder = MessageCoderFactory.getMessageCoder(new Version(2, 0));

    /**
     * Same length always gives equal arrays, so expected data is rebuilt rather than kept from the
     * sent message.
     */
    private static byte[] data(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // The cast wraps: i=0 gives 3, i=36 gives 255 (stored as -1), i=37 gives 262, stored
            // as 6.
            data[i] = (byte) (i * 7 + 3);
        }
        return data;
    }

    /**
     * Service type 17, backend-initiated, data version 2.1 with encoding type 2; tests that vary
     * only the data share these values.
     */
    private DsptUplinkMessage uplink(byte[] serviceData) {
        DsptUplinkMessage msg = coder.createUplinkMessage(17, VIN, EVENT, true);
        msg.setServiceData(serviceData, new Version(2, 1), 2);
        return msg;
    }

    /**
     * Service type 201, not backend-initiated, data version 2.2 with encoding type 1.
     */
    private DsptDownlinkMessage downlink(byte[] serviceData) {
        DsptDownlinkMessage msg = coder.createDownlinkMessage(201, VIN, EVENT, false);
        msg.setServiceData(serviceData, new Version(2, 2), 1);
        return msg;
    }

    @Test
    public void uplinkMessageRoundTrips() throws Exception {
        DsptUplinkMessage msg = uplink(data(40));
        msg.setBasicPosition(new Position(-183600000, 648000000));
        msg.setHMILanguage(42);
        msg.setCrqmRequest(true);
        msg.setCurrentNetwork("310260");
        msg.setHomeNetwork("23415");
        msg.setMessageCount(new MessageCount(7, 255));
        msg.setAckRequired(true);
        msg.setMessageCreationTime(CREATED);
        byte[] eventId = data(22);
        msg.setBackendEventId(eventId);
        MobileDeviceIdentifier device = new MobileDeviceIdentifier();
        device.setIccId("8944110068000000000");
        device.setSubscriberIdentity("234150000000001");
        msg.setMobileDeviceIdentifier(device);

        // decode returns the base type; the cast holds only if the coder gives back an uplink for
        // uplink bytes.
        DsptUplinkMessage back = (DsptUplinkMessage) coder.decode(coder.encode(msg));

        assertEquals(VIN, back.getVin());
        assertEquals(17, back.getServiceType());
        assertEquals(EVENT, back.getEventCreationTime());
        assertTrue(back.isEventBackendInitiated());
        assertArrayEquals(data(40), back.getServiceData());
        assertEquals(new Version(2, 1), back.getServiceDataVersion());
        assertEquals(2, back.getServiceDataEncodingType());
        assertEquals(new Position(-183600000, 648000000), back.getBasicPosition());
        assertEquals(42, back.getHMILanguage());
        assertTrue(back.isCrqmRequest());
        assertEquals("310260", back.getCurrentNetwork());
        assertEquals("23415", back.getHomeNetwork());
        assertEquals(new MessageCount(7, 255), back.getMessageCount());
        assertTrue(back.isAckRequired());
        // Stateless was never set on the uplink, so it must come back false.
        assertFalse(back.isStateless());
        assertEquals(CREATED, back.getMessageCreationTime());
        assertArrayEquals(eventId, back.getBackendEventId());
        MobileDeviceIdentifier backDevice = back.getMobileDeviceIdentifier();
        assertEquals("8944110068000000000", backDevice.getIccId());
        assertEquals("234150000000001", backDevice.getSubscriberIdentity());
        // Device fields left unset come back null.
        assertNull(backDevice.getPublicAddress());
        assertNull(backDevice.getEquipmentIdentifier());
    }

    @Test
    public void downlinkMessageRoundTrips() throws Exception {
        DsptDownlinkMessage msg = downlink(data(12));
        msg.setStateless(true);

        DsptDownlinkMessage back = (DsptDownlinkMessage) coder.decode(coder.encode(msg));

        assertArrayEquals(data(12), back.getServiceData());
        assertEquals(new Version(2, 2), back.getServiceDataVersion());
        assertEquals(1, back.getServiceDataEncodingType());
        assertEquals(VIN, back.getVin());
        assertEquals(201, back.getServiceType());
        assertEquals(EVENT, back.getEventCreationTime());
        assertFalse(back.isEventBackendInitiated());
        assertTrue(back.isStateless());
        assertNull(back.getBackendEventId());
        assertNull(back.getMobileDeviceIdentifier());
    }

    @Test
    public void controlMessageRoundTrips() throws Exception {
        DsptControlMessage msg = coder.createControlMessage(5, VIN, EVENT, true);
        msg.setCrqNumber("CRQ-0042");
        msg.setErrorInfo(Integer.valueOf(999));
        msg.setNotificationData(data(64));
        // Relies on the message type constants being consecutive from CRQM to TERMINATE_EVENT. The
        // one message is reused and only its type changes.
        for (int type = DsptControlMessage.MESSAGE_TYPE_CRQM;
                type <= DsptControlMessage.MESSAGE_TYPE_TERMINATE_EVENT; type++) {
            msg.setMessageType(type);

            DsptControlMessage back = (DsptControlMessage) coder.decode(coder.encode(msg));

            assertEquals(type, back.getMessageType());
            assertEquals("CRQ-0042", back.getCrqNumber());
            assertEquals(Integer.valueOf(999), back.getErrorInfo());
            assertArrayEquals(data(64), back.getNotificationData());
            assertEquals(VIN, back.getVin());
            assertEquals(5, back.getServiceType());
            assertEquals(EVENT, back.getEventCreationTime());
            assertTrue(back.isEventBackendInitiated());
        }
    }

    @Test
    public void defaultSecurityProviderAddsContextZeroAndNoSignatures() throws Exception {
        // Null makes the coder fall back to its default provider, whose output the asserts below
        // pin down.
        coder.setSecurityProvider(null);
        byte[] encoded = coder.encode(downlink(data(30)));

        // Byte 3 holds the headers length; the mask keeps values from 128 to 255 positive.
        int headersLength = encoded[3] & 0xFF;
        // Byte 0 is the NGTP version and byte 4 the header encoding, the offsets the garbling test
        // alters; bytes 1 and 2 stay zero.
        assertEquals(32, encoded[0]);
        assertEquals(0, encoded[1]);
        assertEquals(0, encoded[2]);
        assertEquals(1, encoded[4]);
        // The total is headers plus the 30 data bytes, so no signature bytes follow the data.
        assertEquals(headersLength + 30, encoded.length);
        // The data sits unchanged right after the headers, so headersLength is also its offset.
        assertArrayEquals(data(30), Arrays.copyOfRange(encoded, headersLength, encoded.length));
        assertArrayEquals(data(30), ((DsptDownlinkMessage) coder.decode(encoded)).getServiceData());
    }

    @Test
    public void messageLengthTakesOneTwoOrThreeBytes() throws Exception {
        // Each pair straddles a boundary. The form is 0 up to 255 bytes, 1 up to 65535 and 2 from
        // 65536.
        int[] lengths = { 0, 255, 256, 65535, 65536 };
        int[] forms = { 0, 0, 1, 1, 2 };
        for (int i = 0; i < lengths.length; i++) {
            DsptUplinkMessage up = (DsptUplinkMessage) coder.decode(coder.encode(uplink(data(lengths[i]))));
            DsptDownlinkMessage down = (DsptDownlinkMessage) coder.decode(coder.encode(downlink(data(lengths[i]))));

            assertArrayEquals(data(lengths[i]), up.getServiceData());
            assertArrayEquals(data(lengths[i]), down.getServiceData());
            // The choice index of the decoded length field shows which form the encoder picked.
            assertEquals(forms[i], ((UplinkMessageImpl) up).envelope.getUplink().second.rangedG.getChoiceIndex());
            assertEquals(forms[i], ((DownlinkMessage) down).envelope.getDownlink().second.fieldA.getChoiceIndex());
        }
    }

    /**
     * Only DecodeException passes. Any other exception propagates and fails the test.
     */
    private void assertDecodeFails(byte[] encoded) throws InvalidSignatureException {
        try {
            coder.decode(encoded);
            fail("decoded " + Arrays.toString(encoded));
        } catch (DecodeException expected) {
            // expected
        }
    }

    @Test
    public void truncatedOrGarbledBytesGiveDecodeException() throws Exception {
        byte[] good = coder.encode(uplink(data(20)));
        int headersLength = good[3] & 0xFF;

        assertDecodeFails(null);
        // Four bytes end before the header encoding at byte 4.
        assertDecodeFails(Arrays.copyOf(good, 4));
        // Ends inside the headers.
        assertDecodeFails(Arrays.copyOf(good, headersLength - 3));
        // One byte short of the service data.
        assertDecodeFails(Arrays.copyOf(good, good.length - 1));

        // Each garble starts from a fresh clone, so only one byte differs from good bytes.
        byte[] garbled = good.clone();
        garbled[0] = 33; // NGTP version
        assertDecodeFails(garbled);
        garbled = good.clone();
        garbled[4] = 2; // header encoding
        assertDecodeFails(garbled);
        garbled = good.clone();
        garbled[3] = 4; // headers shorter than the NGTP header itself
        assertDecodeFails(garbled);
        garbled = good.clone();
        garbled[5] |= (byte) 0xC0; // dispatcher data alternative 3 does not exist
        assertDecodeFails(garbled);
        garbled = good.clone();
        garbled[3] = 8; // DSPT header cut short
        assertDecodeFails(garbled);
    }

    private void assertEncodeFails(DsptMessage msg) {
        try {
            coder.encode(msg);
            fail("encoded a value out of range");
        } catch (EncodeException expected) {
            // expected
        }
    }

    @Test
    public void valuesOutOfRangeGiveEncodeException() {
        // Service type 256 and, below, a negative event time are refused outright.
        assertEncodeFails(coder.createUplinkMessage(256, VIN, EVENT, false));
        assertEncodeFails(coder.createDownlinkMessage(1, VIN, new Timestamp(-1, 0), false));

        DsptUplinkMessage up = uplink(data(1));
        // 42 encodes in the round trip; 128 does not.
        up.setHMILanguage(128);
        assertEncodeFails(up);
        up = uplink(data(1));
        // "310260" encodes; the underscore makes the network code refused.
        up.setCurrentNetwork("310_260");
        assertEncodeFails(up);
        up = uplink(data(1));
        // 22 bytes encode in the round trip; 21 do not.
        up.setBackendEventId(data(21));
        assertEncodeFails(up);
        up = uplink(data(1));
        // MessageCount(7, 255) encodes; a first value of 256 does not.
        up.setMessageCount(new MessageCount(256, 0));
        assertEncodeFails(up);

        DsptControlMessage control = coder.createControlMessage(5, VIN, EVENT, false);
        control.setMessageType(DsptControlMessage.MESSAGE_TYPE_NOTIFICATION);
        // 64 bytes of notification data encode in the control test; 65 do not.
        control.setNotificationData(data(65));
        assertEncodeFails(control);
    }
}
