/*
 * Carries electric-vehicle charge and energy figures as a mutable bean with no logic beyond field
 * access. Boxed fields stay null until set, so a caller can tell an unreported reading from a zero
 * one. The flag fields use FlagStatus codes and chargeType uses the CHARGETYPE constants declared
 * here.
 */
package com.cyvovel.ngtp.svc.api;

public class ElectricVehicleStatus {
    
    /**
     * Charge type codes; CHARGETYPE_UNKNOWN is 0, which is also the default value of the
     * chargeType field, so an unset charge type reads as unknown.
     */
    public static final int CHARGETYPE_UNKNOWN = 0;
    public static final int CHARGETYPE_110V = 1;
    public static final int CHARGETYPE_240V = 2;
    public static final int CHARGETYPE_LEVEL3 = 3;
    
    /**
     * Null until a value is supplied, which distinguishes a missing reading from a reading of
     * zero.
     */
    private Integer distanceToEmpty;
    private Integer stateOfCharge;
    private String chargingProfile;
    /**
     * These start at FlagStatus.FLAG_UNKNOWN (3) because the int default 0 equals FLAG_FALSE and
     * would claim the state was known.
     */
    private int isPreconditioning = FlagStatus.FLAG_UNKNOWN;
    private int isCharging = FlagStatus.FLAG_UNKNOWN;
    private int isPluggedIn = FlagStatus.FLAG_UNKNOWN;
    private Integer timeToFullyCharged;
    private int chargeType;
    /**
     * Boxed floats, so null can stand for an average that was never supplied.
     */
    private Float trip1AverageEnergyUsed;
    private Float trip2AverageEnergyUsed;
    private Float totalAverageEnergyUsed;
    private Float ignitionOffAverageEnergyUsed;

    public Integer getStateOfCharge() {
        return stateOfCharge;
    }

    public void setStateOfCharge(Integer stateOfCharge) {
        this.stateOfCharge = stateOfCharge;
    }

    public Integer getDistanceToEmpty() {
        return distanceToEmpty;
    }

    public void setDistanceToEmpty(Integer distanceToEmpty) {
        this.distanceToEmpty = distanceToEmpty;
    }

    public String getChargingProfile() {
        return chargingProfile;
    }

    public void setChargingProfile(String chargingProfile) {
        this.chargingProfile = chargingProfile;
    }

    public int getIsPreconditioning() {
        return isPreconditioning;
    }

    public void setIsPreconditioning(int isPreconditioning) {
        this.isPreconditioning = isPreconditioning;
    }

    public int getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(int isCharging) {
        this.isCharging = isCharging;
    }

    public int getIsPluggedIn() {
        return isPluggedIn;
    }

    public void setIsPluggedIn(int isPluggedIn) {
        this.isPluggedIn = isPluggedIn;
    }

    public Integer getTimeToFullyCharged() {
        return timeToFullyCharged;
    }

    public void setTimeToFullyCharged(Integer timeToFullyCharged) {
        this.timeToFullyCharged = timeToFullyCharged;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public Float getTrip1AverageEnergyUsed() {
        return trip1AverageEnergyUsed;
    }

    public void setTrip1AverageEnergyUsed(Float trip1AverageEnergyUsed) {
        this.trip1AverageEnergyUsed = trip1AverageEnergyUsed;
    }

    public Float getTrip2AverageEnergyUsed() {
        return trip2AverageEnergyUsed;
    }

    public void setTrip2AverageEnergyUsed(Float trip2AverageEnergyUsed) {
        this.trip2AverageEnergyUsed = trip2AverageEnergyUsed;
    }

    public Float getTotalAverageEnergyUsed() {
        return totalAverageEnergyUsed;
    }

    public void setTotalAverageEnergyUsed(Float totalAverageEnergyUsed) {
        this.totalAverageEnergyUsed = totalAverageEnergyUsed;
    }

    public Float getIgnitionOffAverageEnergyUsed() {
        return ignitionOffAverageEnergyUsed;
    }

    public void setIgnitionOffAverageEnergyUsed(Float ignitionOffAverageEnergyUsed) {
        this.ignitionOffAverageEnergyUsed = ignitionOffAverageEnergyUsed;
    }

}
