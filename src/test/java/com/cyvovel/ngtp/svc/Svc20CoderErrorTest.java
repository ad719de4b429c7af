package com.cyvovel.ngtp.svc;

import static org.junit.Assert.fail;

import com.cyvovel.ngtp.svc.api.DecodeException;
import com.cyvovel.ngtp.svc.api.EncodeException;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.MessageCoderFactory;
import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.api.Version;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

/** The SVC 2.0 coder's error paths. */
public class Svc20CoderErrorTest {

    /**
     * A new coder per test instance, so the buffer size set at the end does not reach other tests.
     */
    private final MessageCoder coder = MessageCoderFactory.getMessageCoder(new Version(2, 0));

    private void assertEncodeFails(SvcMessage message) {
        try {
            coder.encode(message);
            fail("encoded " + message);
        } catch (EncodeException expected) {
        }
    }

    /**
     * Only DecodeException passes. Any other exception propagates and fails the test.
     */
    private void assertDecodeFails(byte[] octets) {
        try {
            coder.decode(octets);
            fail("decoded " + Arrays.toString(octets));
        } catch (DecodeException expected) {
        }
    }

    @Test
    public void decodeRejectsMissingAndTruncatedData() throws Exception {
        assertDecodeFails(null);
        assertDecodeFails(new byte[0]);
        byte[] whole = coder.encode(coder.createDownlinkMessage("some text that gets cut"));
        // Three bytes short of a message that encodes.
        assertDecodeFails(Arrays.copyOf(whole, whole.length - 3));
    }

    @Test
    public void encodeRejectsWhatTheSchemaCannotCarry() throws Exception {
        // not one of the coder's own messages
        assertEncodeFails((SvcMessage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SvcMessage.class}, (proxy, method, args) -> null));

        // no execution trigger chosen
        RoRequestList noTrigger = coder.createRemoteOperationRequestList(new Version(1, 0), null, null, null);
        noTrigger.addRemoteOperationRequest(false, false, 1, 1, 1, 1, null).addOperationDescription("DOORS", 1, null);
        assertEncodeFails(coder.createDownlinkMessage(noTrigger));

        // the error description is a PrintableString
        RoResponseList badText = coder.createRemoteOperationResponseList(new Version(1, 0), null, null);
        // The same kind of text without the ü encodes in the round-trip tests.
        badText.addRemoteServiceResponse(1, NgtpUtil.ngtp2Date(1), "T\u00fcr offen!").addOperationDescription("DOORS", 1, null);
        assertEncodeFails(coder.createUplinkMessage(badText, false));

        // a buffer set too small for the message
        coder.setEncodeBufferSize(4);
        assertEncodeFails(coder.createUplinkMessage("longer than four bytes"));
    }
}
