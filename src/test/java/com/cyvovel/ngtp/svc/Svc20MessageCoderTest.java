package com.cyvovel.ngtp.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.MessageCoderFactory;
import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.RoTrigger;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn3.BitStream;
import com.cyvovel.ngtp.svc.asn3.WideStringType;

import java.util.Date;

import org.junit.Test;

/** The SVC 2.0 coder's jobs: each message is encoded, decoded, and must give back what was set. */
public class Svc20MessageCoderTest {

    private final MessageCoder coder = MessageCoderFactory.getMessageCoder(new Version(2, 0));

    private SvcMessage roundTrip(SvcMessage message) throws Exception {
        return coder.decode(coder.encode(message));
    }

    @Test
    public void genericTextUp() throws Exception {
        assertEquals(new Version(2, 0), coder.getVersion());
        SvcUplinkMessage sent = coder.createUplinkMessage();
        sent.setGenericText("Lap 1: 0-100 km/h in 6,2 s \u00e9\u20ac");
        sent.setApplicationAckRequired(true);
        sent.setServiceDataUpdateResponse(true);

        SvcUplinkMessage got = (SvcUplinkMessage) roundTrip(sent);
        assertTrue(got.isGenericText());
        assertEquals("Lap 1: 0-100 km/h in 6,2 s \u00e9\u20ac", got.getGenericText());
        assertFalse(got.isRemoteOperationUpdateResponse());
        assertNull(got.getApplicationAck());
        assertTrue(got.isApplicationAckRequired());
        assertFalse(got.isServiceDataUpdateRequest());
        assertTrue(got.isServiceDataUpdateResponse());
        assertFalse(got.isTestCallFlag());
    }

    @Test
    public void genericTextDown() throws Exception {
        SvcDownlinkMessage sent = coder.createDownlinkMessage("Best lap saved on the website");
        sent.setApplicationAck(Boolean.FALSE);
        sent.setServiceDataUpdateRequest(true);
        sent.setTestCallFlag(true);

        SvcDownlinkMessage got = (SvcDownlinkMessage) roundTrip(sent);
        assertEquals("Best lap saved on the website", got.getGenericText());
        assertFalse(got.isRemoteOperationUpdateRequest());
        assertEquals(Boolean.FALSE, got.getApplicationAck());
        assertFalse(got.isApplicationAckRequired());
        assertTrue(got.isServiceDataUpdateRequest());
        assertFalse(got.isServiceDataUpdateResponse());
        assertTrue(got.isTestCallFlag());

        assertNull(((SvcDownlinkMessage) roundTrip(coder.createDownlinkMessage())).getGenericText());
    }

    @Test
    public void requestListWithEachTrigger() throws Exception {
        Date deadline = NgtpUtil.ngtp2Date(400000000);
        int[] triggers = {RoTrigger.NOW, RoTrigger.AT_CONVENIENCE, RoTrigger.NO_LATER_THAN};
        for (int t = 0; t < triggers.length; t++) {
            RoRequestList sent = coder.createRemoteOperationRequestList(new Version(3, 7), "Script-1", 12, -1);
            if (triggers[t] == RoTrigger.NOW) {
                sent.getExecutionTrigger().setNow();
            } else if (triggers[t] == RoTrigger.AT_CONVENIENCE) {
                sent.getExecutionTrigger().setAtConvenicence();
            } else {
                sent.getExecutionTrigger().setNoLaterThan(deadline);
            }
            sent.addRemoteOperationRequest(true, false, 30, 5, 2, 7, 4).addOperationDescription("DOORS", 12, "locked \u00fc");
            sent.addRemoteOperationRequest(false, true, 1023, 0, 1023, 65534, null).addOperationDescription("HORN", 31, null);

            SvcDownlinkMessage got = (SvcDownlinkMessage) roundTrip(coder.createDownlinkMessage(sent));
            assertTrue(got.isRemoteOperationUpdateRequest());
            RoRequestList list = got.getRemoteOperationRequestList();
            assertEquals(new Version(3, 7), list.getOperationScriptVersion());
            assertEquals("Script-1", list.getName());
            assertEquals(Integer.valueOf(12), list.getFrequency());
            assertEquals(Integer.valueOf(-1), list.getOccurs());
            assertEquals(triggers[t], list.getExecutionTrigger().getTrigger());
            if (triggers[t] == RoTrigger.NO_LATER_THAN) {
                assertEquals(deadline, list.getExecutionTrigger().getNoLaterThan());
            }
            RoRequest[] want = sent.getRemoteOperations();
            RoRequest[] have = list.getRemoteOperations();
            assertEquals(2, have.length);
            for (int i = 0; i < 2; i++) {
                assertEquals(want[i].stopIfFail(), have[i].stopIfFail());
                assertEquals(want[i].waitForPreviousCommand(), have[i].waitForPreviousCommand());
                assertEquals(want[i].getOperationTimeout(), have[i].getOperationTimeout());
                assertEquals(want[i].getInitialWaitTime(), have[i].getInitialWaitTime());
                assertEquals(want[i].getFrequency(), have[i].getFrequency());
                assertEquals(want[i].getOccurs(), have[i].getOccurs());
                assertEquals(want[i].getRequiredVehicleStates(), have[i].getRequiredVehicleStates());
                assertEquals(want[i].getOperationDesc().getComponent(), have[i].getOperationDesc().getComponent());
                assertEquals(want[i].getOperationDesc().getRemoteOperationType(), have[i].getOperationDesc().getRemoteOperationType());
                assertEquals(want[i].getOperationDesc().getState(), have[i].getOperationDesc().getState());
            }
        }

        RoRequestList bare = coder.createRemoteOperationRequestList(new Version(0, 1), null, null, null);
        bare.getExecutionTrigger().setNow();
        bare.addRemoteOperationRequest(false, false, 0, 0, 0, 0, null).addOperationDescription("X", 0, null);
        RoRequestList list = ((SvcDownlinkMessage) roundTrip(coder.createDownlinkMessage(bare))).getRemoteOperationRequestList();
        assertFalse(list.existsName());
        assertFalse(list.existsFrequency());
        assertFalse(list.existsOccurs());
    }

    @Test
    public void responseList() throws Exception {
        Date lastRun = NgtpUtil.ngtp2Date(123456789);
        RoResponseList sent = coder.createRemoteOperationResponseList(new Version(1, 4), 65535, lastRun);
        sent.addRemoteServiceResponse(3, lastRun, null).addOperationDescription("DOORS", 12, "locked");

        SvcUplinkMessage got = (SvcUplinkMessage) roundTrip(coder.createUplinkMessage(sent, true));
        assertTrue(got.isRemoteOperationUpdateResponse());
        assertEquals(Boolean.TRUE, got.getApplicationAck());
        RoResponseList list = got.getRemoteOperationResponseList();
        assertEquals(new Version(1, 4), list.getOperationScriptVersion());
        assertEquals(Integer.valueOf(65535), list.getTimesExecuted());
        assertEquals(lastRun, list.getLastExecuted());
        assertEquals(1, list.getRemoteOperationResponse().length);

        RoResponseList bare = coder.createRemoteOperationResponseList(new Version(1, 0), null, null);
        bare.addRemoteServiceResponse(0, lastRun, null).addOperationDescription("HORN", 1, null);
        list = ((SvcUplinkMessage) roundTrip(coder.createUplinkMessage(bare, false))).getRemoteOperationResponseList();
        assertFalse(list.existsTimesExecuted());
        assertFalse(list.existsLastExecuted());
    }

    @Test
    public void remoteServiceResponse() throws Exception {
        Date failedAt = NgtpUtil.ngtp2Date(500000000);
        Date doneAt = NgtpUtil.ngtp2Date(500000060);
        RoResponseList sent = coder.createRemoteOperationResponseList(new Version(1, 4), null, null);
        sent.addRemoteServiceResponse(7, failedAt, "Door open (rear left)").addOperationDescription("DOORS", 12, "locked");
        sent.addRemoteServiceResponse(65535, doneAt, null).addOperationDescription("HORN", 31, null);

        RoResponse[] got = ((SvcUplinkMessage) roundTrip(coder.createUplinkMessage(sent, false)))
                .getRemoteOperationResponseList().getRemoteOperationResponse();
        assertEquals(2, got.length);
        assertEquals(7, got[0].getTimesExecuted());
        assertEquals(failedAt, got[0].getLastExecuted());
        assertTrue(got[0].existsErrorDesc());
        assertEquals("Door open (rear left)", got[0].getErrorDesc());
        assertEquals("DOORS", got[0].getOperationDesc().getComponent());
        assertEquals(12, got[0].getOperationDesc().getRemoteOperationType());
        assertEquals("locked", got[0].getOperationDesc().getState());
        assertEquals(65535, got[1].getTimesExecuted());
        assertEquals(doneAt, got[1].getLastExecuted());
        assertFalse(got[1].existsErrorDesc());
        assertEquals("HORN", got[1].getOperationDesc().getComponent());
        assertFalse(got[1].getOperationDesc().existsState());
    }

    @Test
    public void aWideStringReadsBackAsWritten() throws Exception {
        WideStringType sent = new WideStringType();
        sent.setString("Lap \u20ac");
        BitStream out = new BitStream();
        sent.encode(out);
        WideStringType got = new WideStringType();
        got.decode(new BitStream(out.toByteArray()));
        assertEquals("Lap \u20ac", got.getString());
    }
}
