/*
 * Base class for the three kinds of DSPT message (uplink, downlink, control). It holds the decoded
 * or newly built ASN.1 header in envelope and the raw service data bytes beside it. Every instance
 * accessor goes through getBodyFields, which picks the MainSequence of whichever message kind the
 * envelope has selected. A subclass must therefore select a kind before any getter or setter runs.
 * The static helpers are used on a freshly decoded header before any message object exists: they
 * read or write the service data length field and split a VIN into its ASN.1 parts.
 */
package com.cyvovel.ngtp.dspt.api;

import com.cyvovel.ngtp.dspt.asn.ByteRangeSequence;
import com.cyvovel.ngtp.dspt.asn.ByteStream;
import com.cyvovel.ngtp.dspt.asn.CodecException;
import com.cyvovel.ngtp.dspt.asn.FlagSequence;
import com.cyvovel.ngtp.dspt.asn.FourFlagSequence;
import com.cyvovel.ngtp.dspt.asn.MainSequence;
import com.cyvovel.ngtp.dspt.asn.MessageLengthChoice;
import com.cyvovel.ngtp.dspt.asn.VehicleIdentificationChoice;

/**
 * Abstract superclass for {@link DsptMessage} implementations. Contains
 * members and utility methods used by the actual implementations.
 */
abstract class AbstractDsptMessage implements DsptMessage {

    /** The DSPT header. */
    protected final ByteStream envelope;

    /** The service data (if any). */
    protected byte[] serviceData;

    /**
     * Creates a message with an initialized but empty header, and no service
     * data.
     */
    protected AbstractDsptMessage() {
        // The header starts with no message kind selected, so a subclass constructor must select
        // one before the body accessors are used.
        envelope = new ByteStream();
    }

    /**
     * Creates a message with the given header and service data.
     * 
     * @param header
     *            the decoded header.
     * @param data
     *            a given encoded service data (may be <code>null</code>).
     */
    protected AbstractDsptMessage(ByteStream header, byte[] data) {
        // The header is kept by reference, not copied, so later setters change the same ByteStream
        // the caller passed in.
        this.envelope = header;
        this.serviceData = data;
    }

    /**
     * Calculates the length of the service data that follows the given
     * decoded header.
     * 
     * @param stream
     *            the decoded header.
     * @throws DecodeException
     *             if there has been an error reading the message length.
     */
    static int readServiceDataLength(ByteStream stream) throws DecodeException {
        try {
            // Uplink (0) and downlink (1) carry their length field in different members of the
            // second sequence. Control messages (2) have no service data, so their length is 0.
            switch (stream.getChoiceIndex()) {
            case 0:
                return readMessageLength(stream.getUplink().second.rangedG);
            case 1:
                return readMessageLength(stream.getDownlink().second.fieldA);
            case 2:
                return 0;
            default:
                throw new DecodeException("Unknown message type: "
                        + stream.getChoiceIndex());
            }
        } catch (CodecException ex) {
            // Codec failures become the checked DecodeException, so callers handle a single
            // exception type.
            throw new DecodeException(ex);
        }
    }

    /**
     * Gets the total service data length from a specific message length.
     * 
     * @param msgLengthField
     *            the MessageLength field (may be <code>null</code>).
     * @return the service data length as encoded in the MessageLength field.
     */
    private static int readMessageLength(MessageLengthChoice msgLengthField)
            throws DecodeException {
        // A missing length field means no service data, so the method falls through to return 0.
        if (msgLengthField != null) {
            try {
                // The three alternatives are the one-, two- and three-byte widths chosen by
                // writeDataLength. Even the largest, 16777215, fits in an int.
                switch (msgLengthField.getChoiceIndex()) {
                case 0:
                    return (int) msgLengthField.getOneByteLength();
                case 1:
                    return (int) msgLengthField.getTwoByteLength();
                case 2:
                    return (int) msgLengthField.getThreeByteLength();
                default:
                    throw new DecodeException("Invalid MessageLength: "
                            + msgLengthField.getChoiceIndex());                    
                }
            } catch (CodecException e) {
                throw new DecodeException(e);
            }
        }
        return 0;
    }

    /**
     * Writes a vehicle id number to an ASN.1 structure.
     */
    protected static void writeVin(String vin, VehicleIdentificationChoice vid) {
        // At least seven characters are required because text4 always receives the last seven.
        if (vin == null || vin.length() < 7) {
            throw new IllegalArgumentException("VIN is too short: '" + vin
                    + "'. Need at least 7 characters.");
        }
        FlagSequence vinVersion;
        try {
            // The VIN-parts alternative must be selected before getVinParts can return its
            // sequence.
            vid.selectVinParts();
            vinVersion = vid.getVinParts();
        } catch (CodecException ex) {
            throw new RuntimeException(ex.toString());
        }
        // The VIN is filled from its end, and each earlier part is set only if the VIN is long
        // enough. For a 17-character VIN, text4 gets characters 10 to 16, text3 gets character 9,
        // text2 gets characters 3 to 8 and text1 gets characters 0 to 2, with all three flags set.
        int index = vin.length();
        vinVersion.text4.setText(vin.substring(index - 7));
        if (index > 7) {
            vinVersion.text3.setText(String.valueOf(vin.charAt(index - 8)));
            vinVersion.flag3.value = true;
            if (index > 13) {
                vinVersion.text2.setText(vin.substring(index - 14, index - 8));
                vinVersion.flag2.value = true;
                if (index > 16) {
                    vinVersion.text1.setText(vin.substring(0, 3));
                    vinVersion.flag1.value = true;
                }
            }
        }
    }

    /**
     * Determines the length of a byte array and writes it to an ASN.1
     * MessageLength field.
     * 
     * @param data
     *            the data for which to write the length. May be
     *            <code>null</code>.
     * @param field
     *            the MessageLength field to write to.
     */
    protected static void writeDataLength(byte[] data, MessageLengthChoice field) {
        // A null array is encoded as length 0.
        int len = data != null ? data.length : 0;
        try {
            // The narrowest width that fits is picked. For example, 300 bytes uses the two-byte
            // form, and 16777216 or more is rejected.
            if (len < 256) {
                field.setOneByteLength(len);
            } else if (len < 65536) {
                field.setTwoByteLength(len);
            } else if (len < 16777216) {
                field.setThreeByteLength(len);
            } else {
                throw new IllegalArgumentException("Data too long: " + len);
            }
        } catch (CodecException ex) {
            throw new RuntimeException(ex.toString());
        }
    }

    /**
     * Gets the ASN.1 MainSequence, containing the "real" fields for the actual
     * message type.
     */
    private MainSequence getBodyFields() {
        // All three message kinds keep their common fields in a MainSequence under first, so only
        // the selected choice decides where to look.
        try {
            switch (envelope.getChoiceIndex()) {
            case 0:
                return envelope.getUplink().first;
            case 1:
                return envelope.getDownlink().first;
            case 2:
                return envelope.getControl().first;
            default:
                throw new RuntimeException("Unknown message type: "
                        + envelope.getChoiceIndex());
            }
        } catch (CodecException ex) {
            throw new RuntimeException(ex.toString());
        }
    }

    @Override
    public String getVin() {
        MainSequence fields = getBodyFields();
        VehicleIdentificationChoice vinField = fields.choice;
        // Only alternative 0 of the choice is read back as a VIN. Any other alternative, or no
        // choice at all, gives null.
        if (vinField != null && vinField.getChoiceIndex() == 0) {
            try {
                FlagSequence vinVersion = vinField.getVinParts();
                StringBuffer result = new StringBuffer();
                // The parts are joined in the order text1, text2, text3, text4, skipping any whose
                // flag is clear. This reverses writeVin, so the 17-character example splits and
                // rejoins unchanged.
                if (vinVersion.flag1.value) {
                    result.append(vinVersion.text1.getText());
                }
                if (vinVersion.flag2.value) {
                    result.append(vinVersion.text2.getText());
                }
                if (vinVersion.flag3.value) {
                    result.append(vinVersion.text3.getText());
                }
                result.append(vinVersion.text4.getText());
                return result.toString();
            } catch (CodecException ex) {
                throw new RuntimeException(ex.toString());
            }
        }
        return null;
    }

    @Override
    public int getServiceType() {
        MainSequence fields = getBodyFields();
        return (int) fields.intField.getValue();
    }

    @Override
    public Timestamp getEventCreationTime() {
        MainSequence fields = getBodyFields();
        // The event creation time is read from rangeSeq, with seconds in first and milliseconds in
        // second. This is the same layout that setMessageCreationTime uses for rangeSeq2.
        return new Timestamp((int) fields.rangeSeq.first.getValue(),
                (int) fields.rangeSeq.second.getValue());
    }

    @Override
    public void setAckRequired(boolean ackRequired) {
        MainSequence fields = getBodyFields();
        // The body's flag3 holds the acknowledgement-required bit and flag4 holds the stateless
        // bit.
        fields.flag3.value = ackRequired;
    }

    @Override
    public boolean isAckRequired() {
        MainSequence fields = getBodyFields();
        return fields.flag3.value;
    }

    @Override
    public void setStateless(boolean stateless) {
        MainSequence fields = getBodyFields();
        fields.flag4.value = stateless;
    }

    @Override
    public boolean isStateless() {
        MainSequence fields = getBodyFields();
        return fields.flag4.value;
    }

    @Override
    public void setMessageCount(MessageCount counts) {
        // A null argument leaves the stored uplink and downlink counts unchanged.
        if (counts != null) {
            MainSequence fields = getBodyFields();
            ByteRangeSequence bytes = fields.byteField;
            bytes.first.setValue(counts.getUplinkCount());
            bytes = fields.byteField;
            bytes.second.setValue(counts.getDownlinkCount());
        }
    }

    @Override
    public MessageCount getMessageCount() {
        MainSequence fields = getBodyFields();
        ByteRangeSequence bytes = fields.byteField;
        int uplink = (int) bytes.first.getValue();
        bytes = fields.byteField;
        int downlink = (int) bytes.second.getValue();
        return new MessageCount(uplink, downlink);
    }

    @Override
    public void setBackendEventId(byte[] id) {
        MainSequence fields = getBodyFields();
        // A null or empty id clears flag1, so the octet field is treated as absent.
        if (id != null && id.length > 0) {
            fields.setFlag1(true);
            fields.octetField.setBytes(id);
        } else {
            // Mark the id as absent
            fields.setFlag1(false);
        }
    }

    @Override
    public byte[] getBackendEventId() {
        MainSequence fields = getBodyFields();
        byte[] result = null;
        if (fields.flag1.value) {
            result = fields.octetField.getBytes();
        }
        // Both an absent id and a present but empty one are returned as null.
        if (result != null && result.length > 0) {
            return result;
        }
        return null;
    }

    @Override
    public boolean isEventBackendInitiated() {
        MainSequence fields = getBodyFields();
        long result = fields.integerField.getValue();
        // Only the value 1 counts as backend initiated. Every other value means false.
        return result == 1;
    }

    @Override
    public void setMessageCreationTime(Timestamp ts) {
        // A null timestamp leaves the stored message creation time unchanged.
        if (ts != null) {
            MainSequence fields = getBodyFields();
            fields.rangeSeq2.setFirst(ts.getNgtpTime());
            fields = getBodyFields();
            fields.rangeSeq2.setSecond(ts.getNgtpMillis());
        }
    }

    @Override
    public Timestamp getMessageCreationTime() {
        MainSequence fields = getBodyFields();
        return new Timestamp((int) fields.rangeSeq2.first.getValue(),
                (int) fields.rangeSeq2.second.getValue());
    }

    @Override
    public void setMobileDeviceIdentifier(MobileDeviceIdentifier id) {
        MainSequence fields = getBodyFields();
        // Each identifier sets its own presence flag. Equipment goes to text2 with flag2, ICCID to
        // text4 with flag4, public address to text1 with flag1 and subscriber identity to text3
        // with flag3. A blank value clears the flag, so it reads back as unset.
        if (id != null) {
            fields.setFlag2(true);
            FourFlagSequence extFields = fields.fourFlags;
            if (isPresent(id.getEquipmentIdentifier())) {
                extFields.text2.setText(id.getEquipmentIdentifier());
                extFields.setFlag2(true);
            } else {
                extFields.setFlag2(false);
            }
            if (isPresent(id.getIccId())) {
                extFields.text4.setText(id.getIccId());
                extFields.setFlag4(true);
            } else {
                extFields.setFlag4(false);
            }
            if (isPresent(id.getPublicAddress())) {
                extFields.text1.setText(id.getPublicAddress());
                extFields.setFlag1(true);
            } else {
                extFields.setFlag1(false);
            }
            if (isPresent(id.getSubscriberIdentity())) {
                extFields.text3.setText(id.getSubscriberIdentity());
                extFields.setFlag3(true);
            } else {
                extFields.setFlag3(false);
            }
        } else {
            // A null identifier clears flag2, and getMobileDeviceIdentifier then returns null.
            fields.setFlag2(false);
        }
    }

    @Override
    public MobileDeviceIdentifier getMobileDeviceIdentifier() {
        MainSequence fields = getBodyFields();
        MobileDeviceIdentifier result = null;
        // A new identifier is built only when flag2 is set, and only the members whose sub-flags
        // are set are filled in.
        if (fields.flag2.value) {
            result = new MobileDeviceIdentifier();
            fields = getBodyFields();
            FourFlagSequence extFields = fields.fourFlags;
            if (extFields.flag2.value) {
                result.setEquipmentIdentifier(extFields.text2.getText());
            }
            if (extFields.flag4.value) {
                result.setIccId(extFields.text4.getText());
            }
            if (extFields.flag1.value) {
                result.setPublicAddress(extFields.text1.getText());
            }
            if (extFields.flag3.value) {
                result.setSubscriberIdentity(extFields.text3.getText());
            }
        }
        return result;
    }

    private static boolean isPresent(String str) {
        // Null, empty and whitespace-only strings all count as absent.
        return str != null && str.trim().length() > 0;
    }

}
