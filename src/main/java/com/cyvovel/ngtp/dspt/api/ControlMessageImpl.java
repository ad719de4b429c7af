/*
 * Builds and reads DSPT control messages by filling the control branch of the inherited envelope.
 * The creating constructor selects that branch and writes the header. The decoding constructor
 * hands the byte stream to the superclass with no service data. Header values sit in the tagged
 * sequence's first part and the optional body in its second part, which each accessor fetches
 * afresh through getBodyFields. Public type constants are translated to and from wire tag codes,
 * and each optional body field pairs a value with a presence flag that decides whether its getter
 * returns the value or null.
 */
package com.cyvovel.ngtp.dspt.api;

import com.cyvovel.ngtp.dspt.asn.CodecException;
import com.cyvovel.ngtp.dspt.asn.OptionalSequence2;
import com.cyvovel.ngtp.dspt.asn.TaggedSequence;
import com.cyvovel.ngtp.dspt.asn.ByteStream;

final class ControlMessageImpl extends AbstractDsptMessage implements
        DsptControlMessage {

    /**
     * Creates a new instance to be sent between backend and vehicle.
     */
    ControlMessageImpl(int serviceType, String vin,
            Timestamp eventCreationTime, boolean backendInitiatedEvent) {
        // selectControl has to run before getControl so the envelope holds the control branch; a
        // CodecException from either call is rethrown unchecked and keeps only its toString text.
        TaggedSequence tagged;
        try {
            envelope.selectControl();
            tagged = envelope.getControl();
        } catch (CodecException e) {
            throw new RuntimeException(e.toString());
        }
        tagged.first.setIntField(serviceType);
        writeVin(vin, tagged.first.choice);
        // The event time is written as whole seconds plus a millisecond remainder, the two parts
        // Timestamp keeps.
        tagged.first.rangeSeq.setFirst(eventCreationTime.getNgtpTime());
        tagged.first.rangeSeq.setSecond(eventCreationTime.getNgtpMillis());
        tagged.first.setFixedValue(backendInitiatedEvent ? 1L : 0L);
        // The message creation time comes from the clock at construction, separate from the
        // caller's event time; no type code is written here, so setMessageType supplies it.
        Timestamp now = Timestamp.now();
        tagged.first.rangeSeq2.setFirst(now.getNgtpTime());
        tagged.first.rangeSeq2.setSecond(now.getNgtpMillis());
    }

    /**
     * Creates a new instance received by the backend.
     */
    ControlMessageImpl(ByteStream byteStream) {
        super(byteStream, null);
    }

    /**
     * Translates the public constant into its wire tag, e.g. MESSAGE_TYPE_ACK (3) becomes 4 and
     * MESSAGE_TYPE_CRQM (0) becomes 1; any other value throws IllegalArgumentException before the
     * envelope is touched.
     */
    public void setMessageType(int type) {
        int tagValue;
        switch (type) {
            case MESSAGE_TYPE_CRQM:
                tagValue = 1;

                break;
            case MESSAGE_TYPE_NOTIFICATION:
                tagValue = 5;

                break;
            case MESSAGE_TYPE_ERROR:
                tagValue = 0;

                break;
            case MESSAGE_TYPE_ACK:
                tagValue = 4;

                break;
            case MESSAGE_TYPE_TERMINATE_VOICE:
                tagValue = 6;

                break;
            case MESSAGE_TYPE_TERMINATE_EVENT:
                tagValue = 7;

                break;
            default:
                throw new IllegalArgumentException("Unknown message type: " + type); //$NON-NLS-1$
        }

        try {
            TaggedSequence ctrlTag = envelope.getControl();
            ctrlTag.first.setCodeValue(tagValue);
        } catch (CodecException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public int getMessageType() {
        int tag;
        try {
            TaggedSequence seq = envelope.getControl();
            // The stored tag is narrowed from long to int and mapped back through the inverse of
            // setMessageType's table; 2, 3 or any value outside the six listed codes throws a
            // RuntimeException.
            tag = (int) seq.first.pairField.getValue();
        } catch (CodecException e) {
            throw new RuntimeException(e.getMessage());
        }
        int ret;
        switch (tag) {
            case 0:
                ret = MESSAGE_TYPE_ERROR;

                break;
            case 1:
                ret = MESSAGE_TYPE_CRQM;

                break;
            case 4:
                ret = MESSAGE_TYPE_ACK;

                break;
            case 5:
                ret = MESSAGE_TYPE_NOTIFICATION;

                break;
            case 6:
                ret = MESSAGE_TYPE_TERMINATE_VOICE;

                break;
            case 7:
                ret = MESSAGE_TYPE_TERMINATE_EVENT;

                break;
            default:
                throw new RuntimeException("Invalid messageType: " + tag); //$NON-NLS-1$
        }
        return ret;
    }

    private OptionalSequence2 getBodyFields() {
        try {
            TaggedSequence seq = envelope.getControl();
            return seq.second;
        } catch (CodecException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * A null argument only clears presence flag B; the earlier text stays in the field, but
     * getCrqNumber then returns null.
     */
    public void setCrqNumber(String crqNumber) {
        OptionalSequence2 seq = getBodyFields();
        if (crqNumber != null) {
            seq.smallValue.setText(crqNumber);
            seq.setPresenceB(true);
        } else {
            seq.setPresenceB(false);
        }
    }
    
    /**
     * Same presence pattern as setCrqNumber, using flag D and the messageBody field.
     */
    public void setErrorInfo(Integer errorCode) {
        OptionalSequence2 seq = getBodyFields();
        if (errorCode != null) {
            seq.messageBody.setValue(errorCode.longValue());
            seq.setPresenceD(true);
        } else {
            seq.setPresenceD(false);
        }
    }
    
    public void setNotificationData(byte[] notificationData) {
        OptionalSequence2 seq = getBodyFields();
        if (notificationData != null) {
            seq.boundedCount.setBytes(notificationData);
            seq.setPresenceC(true);
        } else {
            seq.setPresenceC(false);
        }
    }

    public String getCrqNumber() {
        OptionalSequence2 seq = getBodyFields();
        return seq.presenceB.value ? seq.smallValue.getText() : null;
    }

    public Integer getErrorInfo() {
        OptionalSequence2 seq = getBodyFields();
        if (seq.presenceD.value) {
            // The stored long is narrowed to int, so values outside the int range wrap.
            return new Integer((int) seq.messageBody.getValue());
        } else {
            return null;
        }
    }

    public byte[] getNotificationData() {
        OptionalSequence2 seq = getBodyFields();
        return seq.presenceC.value ? seq.boundedCount.getBytes() : null;
    }
}
