/*
 * Creates uplink and downlink message objects and converts between them and bytes. decode builds a
 * MessageData from the bytes and picks the wrapper class from the body's choice. encode accepts
 * only objects built on SvcMessageImpl and writes their MessageData into a BitStream. The
 * BitStream is sized by setEncodeBufferSize when that value is positive, and otherwise from the
 * message's own bit length, so encodeBufferSize is the one piece of state shared between the
 * setter and encode.
 */
package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.DecodeException;
import com.cyvovel.ngtp.svc.api.EncodeException;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn3.BitStream;
import com.cyvovel.ngtp.svc.asn3.CodecException;
import com.cyvovel.ngtp.svc.asn3.MessageData;

import java.util.Date;

/** 
 * Creates, encodes and decodes NGTP service messages.
 */
public final class MessageCoderImpl implements MessageCoder
{

    /**
     * Byte capacity for encode's BitStream; the default 0, or any negative value, means the size
     * is computed per message.
     */
    private int encodeBufferSize;

    public final Version getVersion()
    {
        // Reports 2.0 no matter which Version is passed to the factory methods below.
        return new Version(2, 0);
    }

    public final SvcUplinkMessage createUplinkMessage()
    {
        return new UplinkMessageImpl();
    }

    public final SvcDownlinkMessage createDownlinkMessage()
    {
        return new SvcDownlinkMessageImpl();
    }

    public final RoRequestList createRemoteOperationRequestList(Version version, 
            String remoteOperationName, Integer updateFrequency, Integer numberOfTimesToUpdate)
    {
        // Arguments, including null Integers, are passed on unchanged, and no checks happen here.
        return new RemoteOperationImpl(version, remoteOperationName, updateFrequency,
                numberOfTimesToUpdate);
    }

    public final RoResponseList createRemoteOperationResponseList(Version version, 
            Integer updatesExecuted, Date latestUpdateExecuted)
    {
        return new RoResponseListImpl(version, updatesExecuted, latestUpdateExecuted);
    }

    public final SvcUplinkMessage createUplinkMessage(RoResponseList responseList, boolean
            applicationAckRequired)
    {
        return new UplinkMessageImpl(responseList, applicationAckRequired);
    }


    public final SvcDownlinkMessage createDownlinkMessage(RoRequestList requestList)
    {
        return new SvcDownlinkMessageImpl(requestList);
    }

    public final SvcUplinkMessage createUplinkMessage(String genericText)
    {
        // Starts from an empty uplink message and then sets the text, passing null through as it
        // is.
        UplinkMessageImpl m = new UplinkMessageImpl();
        m.setGenericText(genericText);
        return m;
    }

    public final SvcDownlinkMessage createDownlinkMessage(String genericText)
    {
        // A null text leaves the downlink's generic text marked absent, as
        // SvcDownlinkMessageImpl.setGenericText shows.
        SvcDownlinkMessageImpl m = new SvcDownlinkMessageImpl();
        m.setGenericText(genericText);
        return m;
    }

    public final SvcMessage decode(byte octets[]) throws DecodeException
    {
        // A null or zero-length array is rejected with DecodeException before any BitStream is
        // built.
        if (octets != null && octets.length >= 1)
        {
            BitStream byteStream = new BitStream(octets);
            MessageData svcData = new MessageData();
            try
            {
                svcData.decode(byteStream);
                // Choice 0 gives an uplink wrapper and 1 a downlink wrapper. Any other value
                // throws an unchecked RuntimeException rather than DecodeException, so it passes
                // callers that catch only DecodeException.
                switch (svcData.body.getChoice())
                {
                    case 0:
                        return new UplinkMessageImpl(svcData);
                    
                    case 1:
                        return new SvcDownlinkMessageImpl(svcData);
                        
                    default:                        
                        throw new RuntimeException("Unknown message type: "
                              + svcData.body.getChoice());                        
                }
            }
            catch (CodecException exc)
            {
                // The trace goes to standard error before the codec error is wrapped.
                exc.printStackTrace();
                throw new DecodeException(exc);
            }
        } 
        else
        {
            throw new DecodeException("Not enough data to decode");
        }
    }

    public final byte[] encode(SvcMessage message) throws EncodeException
    {
        // Only subclasses of SvcMessageImpl carry a MessageData to encode. A null message fails
        // this test and reaches getClass() below, which throws NullPointerException.
        if (message instanceof SvcMessageImpl)
        {
            SvcMessageImpl svcMessage = (SvcMessageImpl)message;
            MessageData svcData = svcMessage.svcData;

            // without a configured size, use the encoded length in whole bytes
            int bufferSize = encodeBufferSize > 0 ? encodeBufferSize
                    : (int) ((svcData.getBitLength() + 7L) / 8L);
            // For example, a length of 17 bits gives (17+7)/8 = 3 bytes and 16 bits gives 2,
            // because adding 7 before the division rounds up to whole bytes.
            BitStream byteStream = new BitStream(bufferSize);
            try
            {
                svcData.encode(byteStream);
                return byteStream.toByteArray();
            }
            catch (CodecException exc)
            {
                throw new EncodeException(exc);
            }
        } else
        {
            throw new EncodeException("Cannot encode class: " + message.getClass().getName());
        }
    }

    public final void setEncodeBufferSize(int byteSize)
    {
        // Any int is accepted, and zero or a negative value switches encode back to automatic
        // sizing.
        encodeBufferSize = byteSize;
    }
}
