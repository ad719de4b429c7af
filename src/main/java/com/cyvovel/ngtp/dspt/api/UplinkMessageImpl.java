/*
 * Builds and reads DSPT uplink messages through the uplink branch of the inherited envelope. The
 * creating constructor selects that branch, writes the header and a zero service-data length, and
 * fixes the header code to 2. The decoding constructor passes the decoded service data to the
 * superclass. Each accessor fetches the body afresh through getBodyFields, so setters and getters
 * act directly on the encoded structure. Optional items such as the networks and HMI language pair
 * a value with a flag, and the service data array is kept in a field beside the length written to
 * the body.
 */
package com.cyvovel.ngtp.dspt.api;

import com.cyvovel.ngtp.dspt.asn.CodecException;
import com.cyvovel.ngtp.dspt.asn.ComplexSequence;
import com.cyvovel.ngtp.dspt.asn.OctetPair;
import com.cyvovel.ngtp.dspt.asn.PairSequence;
import com.cyvovel.ngtp.dspt.asn.ByteStream;

final class UplinkMessageImpl extends AbstractDsptMessage implements
        DsptUplinkMessage {

    /**
     * Creates a new instance with the given header values.
     */
    UplinkMessageImpl(int serviceType, String vin,
            Timestamp eventCreationTime, boolean backendInitiatedEvent) {
        PairSequence pair;
        try {
            // selectUplink has to precede getUplink; the zero one-byte data length stands until
            // setServiceData replaces it through writeDataLength.
            envelope.selectUplink();
            pair = envelope.getUplink();
            pair.second.rangedG.setOneByteLength(0L);
        } catch (CodecException e) {
            throw new RuntimeException(e.toString());
        }
        pair.first.setIntField(serviceType);
        writeVin(vin, pair.first.choice);
        pair.first.rangeSeq.setFirst(eventCreationTime.getNgtpTime());
        pair.first.rangeSeq.setSecond(eventCreationTime.getNgtpMillis());
        pair.first.setCodeValue(2L);
        pair.first.setFixedValue(backendInitiatedEvent ? 1L : 0L);
        // The message creation time comes from the clock at construction, separate from the event
        // time.
        Timestamp now = Timestamp.now();
        pair.first.rangeSeq2.setFirst(now.getNgtpTime());
        pair.first.rangeSeq2.setSecond(now.getNgtpMillis());
    }
    
    /**
     * Creates a new instance received by the backend.
     */
    UplinkMessageImpl(ByteStream byteStream, byte[] serviceData) {
        super(byteStream, serviceData);
    }

    private ComplexSequence getBodyFields() {
        try {
            PairSequence pair = envelope.getUplink();
            return pair.second;
        } catch (CodecException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#getServiceDataVersion()
     */
    public Version getServiceDataVersion() {
        ComplexSequence body = getBodyFields();
        OctetPair versionSeq = body.choiceI;
        // Major and minor are read from the two parts of choiceI and narrowed to int, e.g. stored
        // 2 and 1 give Version(2, 1).
        return new Version((int) versionSeq.first.getValue(),
                (int) versionSeq.second.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#getServiceDataEncodingType()
     */
    public int getServiceDataEncodingType() {
        ComplexSequence body = getBodyFields();
        return (int) body.compositeH.fieldA.getValue();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#getServiceData()
     */
    public byte[] getServiceData() {
        // Returns the field itself, not a copy, so changes made to the returned array reach this
        // message.
        return serviceData;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#setServiceData(byte[],
     * com.cyvovel.ngtp.dspt.api.Version, int)
     */
    public void setServiceData(byte[] serviceData, Version version,
            int encodingType) {
        ComplexSequence body = getBodyFields();
        body.choiceI.setFirst(version.getMajor());
        body.choiceI.setSecond(version.getMinor());
        // The compositeH pair is written as 2 and 0 whatever version the caller passes; only
        // choiceI carries the caller's version.
        body.compositeH.fieldB.setFirst(2L);
        body.compositeH.fieldB.setSecond(0L);
        body.compositeH.setFieldA(encodingType);

        // The length is written into the body before the array is kept, so the encoded length and
        // the stored data both come from the same argument.
        writeDataLength(serviceData, body.rangedG);
        this.serviceData = serviceData;
    }

    // Up link methods
    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#setBasicPosition(com.cyvovel.ngtp.dspt.api.Position)
     */
    public void setBasicPosition(Position basicPosition) {
        ComplexSequence body = getBodyFields();
        // Raw NGTP integers are stored, so UNKNOWN_POSITION writes its sentinel values unchanged;
        // a null position throws NullPointerException.
        body.intField.first.setValue(basicPosition.getNgtpLatitude());
        body.intField.second.setValue(basicPosition.getNgtpLongitude());     
    }

    /*
     * (non-Javadoc)
     *
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#setHMILanguage(int)
     */
    public void setHMILanguage(int language) {
        ComplexSequence body = getBodyFields();
        body.rangedF.setValue(language);
        // Setting a language also raises flag1; no method here lowers it, and getHMILanguage
        // returns the value without checking the flag.
        body.flag1.value = true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#getBasicPosition()
     */
    public Position getBasicPosition() {
        ComplexSequence body = getBodyFields();
        // A new Position is built on each call; it equals one set earlier with the same integers,
        // and isValidPosition tells whether it carries the unknown sentinel.
        return new Position((int) body.intField.first.getValue(), (int) body.intField.second.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#getHMILanguage()
     */
    public int getHMILanguage() {
        ComplexSequence body = getBodyFields();
        return (int) body.rangedF.getValue();
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#setCrqmRequest(boolean)
     */
    public void setCrqmRequest(boolean requested) {
        ComplexSequence body = getBodyFields();
        body.flag2.value = requested;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#isCrqmRequest()
     */
    public boolean isCrqmRequest() {
        ComplexSequence body = getBodyFields();
        return body.flag2.value;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#setCurrentNetwork(java.lang.String)
     */
    @Override
    public void setCurrentNetwork(String currentNetwork) {
        ComplexSequence body = getBodyFields();
        if(currentNetwork != null) {
            // A null argument clears flag A but leaves the earlier text in stringD, and
            // getCurrentNetwork returns null whenever the flag is off.
            body.setFlagA(true);
            body.stringD.setText(currentNetwork);
        } else {
            body.setFlagA(false);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#getCurrentNetwork()
     */
    @Override
    public String getCurrentNetwork() {
        ComplexSequence body = getBodyFields();
        if(body != null && body.flagA.value) {
            return body.stringD.getText();
        }
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#setHomeNetwork(java.lang.String)
     */
    @Override
    public void setHomeNetwork(String homeNetwork) {
        ComplexSequence body = getBodyFields();
        if(homeNetwork != null) {
            // Same pattern as setCurrentNetwork, using flag B and stringE.
            body.setFlagB(true);
            body.stringE.setText(homeNetwork);
        } else {
            body.setFlagB(false);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyvovel.ngtp.dspt.api.DsptUplinkMessage#getHomeNetwork()
     */
    @Override
    public String getHomeNetwork() {
        ComplexSequence body = getBodyFields();
        if(body != null && body.flagB.value) {
            return body.stringE.getText();
        }
        return null;
    }
}
