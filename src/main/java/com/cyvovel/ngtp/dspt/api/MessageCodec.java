package com.cyvovel.ngtp.dspt.api;

import com.cyvovel.ngtp.dspt.asn.BitStream;
import com.cyvovel.ngtp.dspt.asn.ByteStream;
import com.cyvovel.ngtp.dspt.asn.CodecException;

/**
 * Default implementation of the {@link MessageCoder} interface.
 */
final class MessageCodec implements MessageCoder {

    /** Security provider to use for encoding and decoding. */
    private SecurityProvider securityProvider = DefaultSecurityProvider.INSTANCE;
    
    /**
     * Sets a security provider. Resets the provider to the default
     * implementation if given <code>null</code>.
     */
    public final void setSecurityProvider(SecurityProvider provider) {
        // Null falls back to the default, so the field is never null and encode and decode need no
        // null checks.
        if (provider == null) {
            securityProvider = DefaultSecurityProvider.INSTANCE;
        } else {
            securityProvider = provider;
        }
    }

    /**
     * Returns a new downlink message with the given service type and uplink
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
    public final DsptDownlinkMessage createDownlinkMessage(int serviceType,
            String uplinkVin, Timestamp uplinkTimestamp, boolean priorityFlag) {
        return new DownlinkMessage(serviceType, uplinkVin, uplinkTimestamp,
                priorityFlag);
    }

    /**
     * Returns a new uplink message with the given service type and VIN, with
     * the given Event Creation Time. Also sets the CommandPriority flag
     * appropriately.
     * 
     * @param serviceType
     *            the given service type.
     * @param vin
     *            the given VIN.
     * @param eventCreationTime
     *            the Event Creation Time.
     * @param priorityFlag
     *            the Command Priority flag.
     */
    public final DsptUplinkMessage createUplinkMessage(int serviceType,
            String vin, Timestamp eventCreationTime, boolean priorityFlag) {
        return new UplinkMessageImpl(serviceType, vin, eventCreationTime,
                priorityFlag);
    }

    /**
     * Returns a new Control Message with the given service type and downlink
     * VIN, with the downlink timestamp as Event Creation Time. Also sets the
     * CommandPriority flag appropriately.
     * 
     * @param serviceType
     *            the given service type.
     * @param downlinkVin
     *            the given downlink VIN.
     * @param downlinkTimestamp
     *            the downlink timestamp to use as Event Creation Time in the
     *            new massage.
     * @param priorityFlag
     *            the Command Priority flag.
     */
    public final DsptControlMessage createControlMessage(int serviceType,
            String downlinkVin, Timestamp downlinkTimestamp, boolean priorityFlag) {
        return new ControlMessageImpl(serviceType, downlinkVin, 
                downlinkTimestamp, priorityFlag);
    }

    @Override
    public final DsptMessage decode(byte[] data) throws DecodeException,
            InvalidSignatureException {

        // Any unchecked failure, such as an array copy past the end of a short or inconsistent
        // frame, is rethrown as a DecodeException.
        try {
            return decodeMessage(data);
        } catch (RuntimeException ex) {
            throw new DecodeException(ex);
        }
    }

    /**
     * Decodes a message including the NGTPHeader. Any ASN.1 error is
     * encapsulated as a DecodeException.
     * 
     * @param data
     *            the data to decode.
     * @return an internal DSPT message.
     * @throws DecodeException
     *             if there is any error in the decoding.
     * @throws InvalidSignatureException
     *             if a signature contained in the data did not validate.
     */
    private DsptMessage decodeMessage(byte[] data) throws DecodeException,
            InvalidSignatureException {
        // The data must minimum be 5 bytes to contain a valid header.
        if (data == null || data.length < 5) {
            throw new DecodeException("Not enough data to decode");
        }

        // Check NGTP version
        if (data[0] != 32) {
            throw new DecodeException("Unsupported version: "
                    + Integer.toHexString(data[0]));
        }
        // Frame layout: byte 0 version, bytes 1-2 security context, byte 3 combined length of the
        // NGTP and DSPT headers, byte 4 header encoding. Then come the DSPT header, the dispatcher
        // signature, the service data and the message signature.
        byte[] securityContext = new byte[2];
        System.arraycopy(data, 1, securityContext, 0, securityContext.length);
        // Check header encoding
        if (data[4] != 1) {
            throw new DecodeException("Unsupported header encoding: "
                    + data[4]);
        }

        // Verify the NGTP Dispatcher Signature (if any)
        int ndsLength = data[3] & 0xFF; // Convert to unsigned
        
        if (ndsLength > data.length) {
            throw new DecodeException(
                    "Not enough data to decode. Expected length: " + data[3]
                    + ". Actual length: " + data.length);
        }
        if (ndsLength < 0) {
            throw new DecodeException(
                    "DSPT MessageLength provided in NGTP header is negative: "
                    + ndsLength);
        }
        // ndsLength includes the five NGTP bytes, and the dispatcher signature covers exactly
        // these bytes.
        byte[] headerAndSignature = new byte[ndsLength];
        System.arraycopy(data, 0, headerAndSignature, 0,
                headerAndSignature.length);

        // Signature lengths come from the provider for this security context, not from the frame.
        // Both sides must agree, or every offset below shifts.
        int signatureLength = securityProvider
                .getNgtpDispatcherSignatureLength(securityContext);
        if (signatureLength > 0) {
            byte[] ndSignature = new byte[signatureLength];
            System.arraycopy(data, headerAndSignature.length, ndSignature, 0,
                    signatureLength);
            securityProvider.verifyNgtpDispatcherSignature(headerAndSignature,
                    securityContext, ndSignature);
        }

        // Decode the DSPT message header up to the MessageLength field.
        int headerLength = ndsLength - 5;
        // A length byte below 5 cannot even hold the NGTP header.
        if (headerLength < 0) {
            throw new DecodeException("Invalid header. NGTPHeaderLength="
                    + headerLength);
        }
        byte[] asn1Data = new byte[headerLength];
        System.arraycopy(data, 5, asn1Data, 0, asn1Data.length);

        BitStream reader = new BitStream(asn1Data);
        ByteStream header = new ByteStream();
        try {
            header.decode(reader);

            // Get the length of the service data (if any)
            int bodyLength = AbstractDsptMessage.readServiceDataLength(header);

            // Get everything, in a copied array.
            int totalLength = headerAndSignature.length + signatureLength
                    + bodyLength;
            // Example: length byte 40, an 8-byte dispatcher signature and a 100-byte body give 148
            // bytes under the message signature. That signature then starts at offset 148, and
            // service data is read from 5 + 35 + 8 = 48.
            byte[] messageAndDspt = new byte[totalLength];
            if (messageAndDspt.length > data.length) {
                throw new DecodeException(
                        "Invalid DSPT data. ServiceDataLength (" + bodyLength
                                + ") is larger than available data. ("
                                + messageAndDspt.length + ">" + data.length
                                + ")");
            }
            System.arraycopy(data, 0, messageAndDspt, 0,
                    messageAndDspt.length);

            // Verify the NGTP Message Signature (if any)
            int msgSignatureLength = securityProvider
                    .getNgtpMessageSignatureLength(securityContext);
            if (msgSignatureLength > 0) {
                byte[] ngtpSignature = new byte[msgSignatureLength];
                System.arraycopy(data, messageAndDspt.length, ngtpSignature, 0,
                        ngtpSignature.length);
                securityProvider.verifyNgtpMessageSignature(messageAndDspt,
                        securityContext, ngtpSignature);
            }

            // Extract the service data (if any)
            byte[] serviceData = new byte[bodyLength];
            System.arraycopy(data, 5 + headerLength + signatureLength,
                    serviceData, 0, serviceData.length);

            // Create an appropriate implementation based on the DSPT
            // headerContent.
            switch (header.getChoiceIndex()) {
            case 0: // UplinkMessage
                return new UplinkMessageImpl(header, serviceData);
            case 1: // DownlinkMessage
                return new DownlinkMessage(header, serviceData);
            case 2: // ControlMessage
                // The service data extracted above is dropped for control messages.
                return new ControlMessageImpl(header);
            default:
                throw new DecodeException("Unknown message type: "
                        + header.getChoiceIndex());
            }
        } catch (CodecException ex) {
            throw new DecodeException(ex);
        }
    }

    @Override
    public final byte[] encode(DsptMessage message) throws EncodeException {
        try {
            return encodeMessage(message);
        } catch (RuntimeException ex) {
            throw new EncodeException(ex);
        }
    }

    /**
     * Encodes the given message and providing an NGTPHeader. Any ASN.1 issues
     * are encapsulated as EncodeExceptions.
     * 
     * @param message
     *            the message to encode.
     * @throws EncodeException
     *             if there was an exception during encoding.
     */
    private byte[] encodeMessage(DsptMessage message) throws EncodeException {

        // Only messages built in this package expose the envelope and body used below.
        if (!(message instanceof AbstractDsptMessage)) {
            throw new EncodeException("Cannot encode class: "
                    + message.getClass().getName());
        }
        AbstractDsptMessage data = (AbstractDsptMessage) message;
        ByteStream header = data.envelope;
        byte[] body = data.serviceData;

        byte[] result;

        BitStream writer = new BitStream();
        try {
            header.encode(writer);
            byte[] headerBytes = writer.toByteArray();

            // Get Security Context
            byte[] securityContext = securityProvider.getSecurityContext(
                    message.getVin(), message.getServiceType());
            // Exactly two bytes are required because they fill frame bytes 1 and 2, which the
            // decoder reads back as the context.
            if (securityContext == null || securityContext.length != 2) {
                throw new EncodeException(
                        "Invalid SecurityContext from SecurityProvider");
            }

            // Construct the NGTP header combined with the DSPT header
            result = new byte[5 + headerBytes.length];
            result[0] = 32;
            result[1] = securityContext[0];
            result[2] = securityContext[1];
            // The decoder reads this byte as unsigned, so the combined header length must stay
            // within 255 for a round trip.
            result[3] = (byte) result.length; // Length of both headers
            result[4] = 1;
            System.arraycopy(headerBytes, 0, result, 5, headerBytes.length);

            // Get NGTPDispatcherSignature and calculate total length
            byte[] signatureData = securityProvider
                    .getNgtpDispatcherSignature(result, securityContext);
            // The dispatcher signature is computed over the headers only, before the body is
            // appended. decodeMessage verifies the same span.
            int signatureLength = signatureData != null ? signatureData.length
                    : 0;
            int bodyLength = body != null ? body.length : 0;
            // A null signature or null body contributes zero bytes.
            byte[] temp = new byte[result.length + signatureLength + bodyLength];
            System.arraycopy(result, 0, temp, 0, result.length);
            if (signatureLength > 0) {
                System.arraycopy(signatureData, 0, temp, result.length,
                        signatureLength);
            }
            if (bodyLength > 0) {
                System.arraycopy(body, 0, temp,
                        result.length + signatureLength, body.length);
            }
            result = temp;

            // Get NGTP Signature. Must sign the whole message.
            byte[] msgSignature = securityProvider.getNgtpMessageSignature(
                    result, securityContext);
            // Appended last and only when non-empty, signing headers, dispatcher signature and
            // body. decodeMessage expects it at exactly that offset.
            int mdiLength = msgSignature != null ? msgSignature.length : 0;
            if (mdiLength > 0) {
                byte[] temp2 = new byte[result.length + mdiLength];
                System.arraycopy(result, 0, temp2, 0, result.length);
                System.arraycopy(msgSignature, 0, temp2, result.length,
                        mdiLength);
                result = temp2;
            }

        } catch (CodecException ex) {
            throw new EncodeException(ex);
        }

        return result;
    }

}
