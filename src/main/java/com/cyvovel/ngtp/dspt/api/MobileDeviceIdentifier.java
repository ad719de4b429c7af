package com.cyvovel.ngtp.dspt.api;

/**
 * Represents cellular network specific information needed for some telematics
 * systems.
 */
public class MobileDeviceIdentifier {

    /**
     * All four fields start as null and may stay null. Setters store strings as given, with no
     * format check. There is no equals or hashCode, so two instances holding the same values
     * compare unequal.
     */
    private String publicAddress;

    private String equipmentIdentifier;

    private String subscriberIdentity;

    private String iccId;

    /**
     * @return the Mobile Telephony Network Identifier (also known as
     *         Mobile Subscriber Ideneity (MSISDN)
     */
    public String getPublicAddress() {
        return publicAddress;
    }

    /**
     * @param publicAddress the Mobile Telephony Network Identifier (also
     *        known as Mobile Subscriber Ideneity (MSISDN)
     */
    public void setPublicAddress(String publicAddress) {
        this.publicAddress = publicAddress;
    }

    /**
     * @return the TCU Identifier (also known as the International Mobile
     *         Equipment Identifier (IMEI)
     */
    public String getEquipmentIdentifier() {
        return equipmentIdentifier;
    }

    /**
     * @param equipmentIdentifier the TCU Identifier (also known as the
     *        International Mobile Equipment Identifier (IMEI)
     */
    public void setEquipmentIdentifier(String equipmentIdentifier) {
        this.equipmentIdentifier = equipmentIdentifier;
    }

    /**
     * @return the International Mobile Subscriber Identifier (IMSI)
     */
    public String getSubscriberIdentity() {
        return subscriberIdentity;
    }

    /**
     * @param subscriberIdentity the International Mobile Subscriber
     *        Identifier (IMSI)
     */
    public void setSubscriberIdentity(String subscriberIdentity) {
        this.subscriberIdentity = subscriberIdentity;
    }

    /**
     * @return the Integrated Circuit Card Identifier (ICCID)
     */
    public String getIccId() {
        return iccId;
    }

    /**
     * @param iccId the Integrated Circuit Card Identifier (ICCID)
     */
    public void setIccId(String iccId) {
        this.iccId = iccId;
    }
}
