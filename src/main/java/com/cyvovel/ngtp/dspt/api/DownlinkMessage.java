package com.cyvovel.ngtp.dspt.api;

import com.cyvovel.ngtp.dspt.asn.ByteStream;
import com.cyvovel.ngtp.dspt.asn.CodecException;
import com.cyvovel.ngtp.dspt.asn.CompositeSequence;
import com.cyvovel.ngtp.dspt.asn.OctetPair;
import com.cyvovel.ngtp.dspt.asn.OptionalSequence;
import com.cyvovel.ngtp.dspt.asn.TripleSequence;

/**
 * Implementation of a DSPT Downlink Message.
 */
final class DownlinkMessage extends AbstractDsptMessage implements
        DsptDownlinkMessage {

    /**
     * Creates a new downlink message with the given service type and uplink
     * VIN, with the uplink timestamp as Event Creation Time. Also sets the
     * CommandPriority flag appropriately.
     * 
     * @param serviceType
     *            the given service type.
     * @param uplinkVin
     *            the given uplink VIN.
     * @param uplinkTimestamp
     *            the uplink timestamp to use as Event Creation Time in the new
     *            massage.
     * @param priorityFlag
     *            the Command Priority flag.
     */
    DownlinkMessage(int serviceType, String uplinkVin,
            Timestamp uplinkTimestamp, boolean priorityFlag) {
        OptionalSequence optSeq;
        try {
            // Select the downlink message type
            envelope.selectDownlink();
            optSeq = envelope.getDownlink();

            // No service data yet
            optSeq.second.fieldA.setOneByteLength(0L);
        } catch (CodecException ex) {
            throw new RuntimeException(ex.toString());
        }

        optSeq.first.setIntField(serviceType);
        writeVin(uplinkVin, optSeq.first.choice);

        // The event creation time is the uplink's timestamp. The second timestamp is taken at
        // construction.
        optSeq.first.rangeSeq.setFirst(uplinkTimestamp.getNgtpTime());
        optSeq.first.rangeSeq.setSecond(uplinkTimestamp.getNgtpMillis());
        // Downlink writes 3 here. UplinkMessageImpl writes 2 through the same setter.
        optSeq.first.setCodeValue(3L);
        optSeq.first.setFixedValue(priorityFlag ? 1L : 0L);

        Timestamp now = Timestamp.now();
        optSeq.first.rangeSeq2.setFirst(now.getNgtpTime());
        optSeq.first.rangeSeq2.setSecond(now.getNgtpMillis());
    }

    /**
     * Creates a downlink message with an existing envelope and given
     * service data (may be <code>null</code>).
     * 
     * @param envelope
     *            the header of the message, including the service type.
     * @param serviceData
     *            the given service data (may be <code>null</code>).
     */
    DownlinkMessage(ByteStream envelope, byte[] serviceData) {
        // Used by MessageCodec when decoding. The envelope is already decoded, and serviceData is
        // the body cut from the frame after the dispatcher signature.
        super(envelope, serviceData);
    }

    /**
     * Gets the ASN.1 sequence holding the service data fields of the
     * downlink message.
     */
    private TripleSequence getBodyFields() {
        try {
            return envelope.getDownlink().second;
        } catch (CodecException ex) {
            throw new RuntimeException(ex.toString());
        }
    }

    @Override
    public final Version getServiceDataVersion() {
        TripleSequence bodyFields = getBodyFields();
        // The version comes from header fields, not from the service data bytes.
        OctetPair versionBytes = bodyFields.fieldC;
        int major = (int) versionBytes.first.getValue();
        int minor = (int) versionBytes.second.getValue();
        return new Version(major, minor);
    }

    @Override
    public final int getServiceDataEncodingType() {
        TripleSequence bodyFields = getBodyFields();
        CompositeSequence mid = bodyFields.fieldB;
        return (int) mid.fieldA.getValue();
    }

    @Override
    public final byte[] getServiceData() {
        return serviceData;
    }

    @Override
    public final void setServiceData(byte[] data, Version version, int enc) {
        // The length written by writeDataLength must describe the same array stored below, because
        // the decoder sizes the body from that length.
        TripleSequence bodyFields = getBodyFields();
        bodyFields.fieldC.setFirst(version.getMajor());
        bodyFields.fieldC.setSecond(version.getMinor());
        bodyFields.fieldB.fieldB.setFirst(2L);
        bodyFields.fieldB.fieldB.setSecond(0L);
        bodyFields.fieldB.setFieldA(enc);
        
        writeDataLength(data, bodyFields.fieldA);

        serviceData = data;
    }
}
