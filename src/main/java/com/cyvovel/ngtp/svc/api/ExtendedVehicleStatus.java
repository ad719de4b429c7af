/*
 * Bundles extended vehicle health readings: temperatures, service countdowns, fluid and pressure
 * warnings, ignition key state and failed bulbs. Each warning field holds one of the int code sets
 * declared here and starts at that set's UNKNOWN code, so an unfilled instance never reports a
 * normal reading by accident. Numeric readings are boxed and stay null until set. Setters store
 * values unchecked, and the class defines no equality of its own.
 */
package com.cyvovel.ngtp.svc.api;

public class ExtendedVehicleStatus {

    /**
     * Most code sets here reserve 7 for unknown, so 0 can be a real state such as normal; compare
     * against these constants rather than assuming zero means missing.
     */
    public static final int LIQUIDLEVEL_NORMAL = 0;
    public static final int LIQUIDLEVEL_LOW = 1;
    public static final int LIQUIDLEVEL_VERY_LOW = 2;
    public static final int LIQUIDLEVEL_HIGH = 3;
    public static final int LIQUIDLEVEL_VERY_HIGH = 4;
    public static final int LIQUIDLEVEL_UNKNOWN = 7;

    /**
     * Pressure has only normal, low and unknown, leaving values 2 to 6 unassigned.
     */
    public static final int PRESSURE_NORMAL = 0;
    public static final int PRESSURE_LOW = 1;
    public static final int PRESSURE_UNKNOWN = 7;

    /**
     * Service status codes run from 0 to 3, with 7 for unknown; they are stored in
     * serviceWarningStatus.
     */
    public static final int SERVICE_STATUS_NORMAL = 0;
    public static final int SERVICE_STATUS_ALMOST_TIME_FOR_SERVICE = 1;
    public static final int SERVICE_STATUS_TIME_FOR_SERVICE = 2;
    public static final int SERVICE_STATUS_TIME_EXCEEDED = 3;
    public static final int SERVICE_STATUS_UNKNOWN = 7;

    /**
     * Service trigger codes run from 0 to 3, with 7 for unknown; they are stored in
     * serviceWarningTrigger.
     */
    public static final int SERVICE_TRIGGER_CALENDAR_TIME = 0;
    public static final int SERVICE_TRIGGER_DISTANCE = 1;
    public static final int SERVICE_TRIGGER_ENGINE_HOURS = 2;
    public static final int SERVICE_TRIGGER_ENGINE_REQ = 3;
    public static final int SERVICE_TRIGGER_UNKNOWN = 7;

    /**
     * Bulb codes are the element values of bulbFailures: 0 to 17 name single lamps and 31 marks
     * multiple failures, so 18 to 30 are unassigned. BULB_HIGH_BEAM_RIGHT is 7, the value the
     * other sets use for unknown, and no bulb code means unknown.
     */
    public static final int BULB_LEFT_TURN_ANY = 0;
    public static final int BULB_RIGHT_TURN_ANY = 1;
    public static final int BULB_LOW_BEAM_ANY = 2;
    public static final int BULB_LOW_BEAM_LEFT = 3;
    public static final int BULB_LOW_BEAM_RIGHT = 4;
    public static final int BULB_HIGH_BEAM_ANY = 5;
    public static final int BULB_HIGH_BEAM_LEFT = 6;
    public static final int BULB_HIGH_BEAM_RIGHT = 7;
    public static final int BULB_FOG_FRONT_ANY = 8;
    public static final int BULB_FOG_REAR_ANY = 9;
    public static final int BULB_STOP_ANY = 10;
    public static final int BULB_POSITION_ANY = 11;
    public static final int BULB_DAY_RUNNING_ANY = 12;
    public static final int BULB_TRAILER_TURN_ANY = 13;
    public static final int BULB_TRAILER_TURN_LEFT_ANY = 14;
    public static final int BULB_TRAILER_TURN_RIGHT_ANY = 15;
    public static final int BULB_TRAILER_STOP_ANY = 16;
    public static final int BULB_TRAILER_EL_FAILURE = 17;
    public static final int BULB_MULTIPLE = 31;

    /**
     * Ignition key codes run from 0 to 5, with 7 for unknown; they are stored in ignitionKeyState.
     */
    public static final int IGNITION_KEY_LOCK = 0;
    public static final int IGNITION_KEY_OFF = 1;
    public static final int IGNITION_KEY_ACCESSORY = 2;
    public static final int IGNITION_KEY_OFF_ACCESSORY = 3;
    public static final int IGNITION_KEY_RUN = 4;
    public static final int IGNITION_KEY_START = 5;
    public static final int IGNITION_KEY_UNKNOWN = 7;

    /**
     * Boxed readings stay null until a value is supplied, which keeps an absent reading apart from
     * a reading of zero.
     */
    private Integer externalTemp;

    private Integer internalTemp;
    private Integer engineHoursToService;
    private Integer kilometersToService;
    private Integer monthsToService;
    private Integer echoGradePropulsion;
    private Integer echoGradeBraking;
    /**
     * Each warning starts at its set's UNKNOWN code (7) because an int default of 0 would read as
     * normal.
     */
    private int brakeFluidWarn = LIQUIDLEVEL_UNKNOWN;
    private int engCoolantLevelWarn = LIQUIDLEVEL_UNKNOWN;
    private int oilLevelWarn = LIQUIDLEVEL_UNKNOWN;
    private int washerFluidWarn = LIQUIDLEVEL_UNKNOWN;
    private int ignitionKeyState = IGNITION_KEY_UNKNOWN;
    private int oilPressureWarn = PRESSURE_UNKNOWN;
    private int serviceWarningStatus = SERVICE_STATUS_UNKNOWN;
    private int serviceWarningTrigger = SERVICE_TRIGGER_UNKNOWN;
    /**
     * Array of BULB_* codes, null until set.
     */
    private int bulbFailures[];
    private Integer ignitionOffMeter;

    public Integer getExternalTemp() {
        return this.externalTemp;
    }

    public void setExternalTemp(Integer externalTemp) {
        this.externalTemp = externalTemp;
    }

    public Integer getInternalTemp() {
        return this.internalTemp;
    }

    public void setInternalTemp(Integer internalTemp) {
        this.internalTemp = internalTemp;
    }

    public Integer getEngineHoursToService() {
        return this.engineHoursToService;
    }

    public void setEngineHoursToService(Integer engineHoursToService) {
        this.engineHoursToService = engineHoursToService;
    }

    public Integer getKilometersToService() {
        return this.kilometersToService;
    }

    public void setKilometersToService(Integer kilometersToService) {
        this.kilometersToService = kilometersToService;
    }

    public Integer getMonthsToService() {
        return this.monthsToService;
    }

    public void setMonthsToService(Integer monthsToService) {
        this.monthsToService = monthsToService;
    }

    public Integer getEchoGradePropulsion() {
        return this.echoGradePropulsion;
    }

    public void setEchoGradePropulsion(Integer echoGradePropulsion) {
        this.echoGradePropulsion = echoGradePropulsion;
    }

    public Integer getEchoGradeBraking() {
        return this.echoGradeBraking;
    }

    public void setEchoGradeBraking(Integer echoGradeBraking) {
        this.echoGradeBraking = echoGradeBraking;
    }

    public int getBrakeFluidWarn() {
        return this.brakeFluidWarn;
    }

    public void setBrakeFluidWarn(int brakeFluidWarn) {
        this.brakeFluidWarn = brakeFluidWarn;
    }

    public int getEngCoolantLevelWarn() {
        return this.engCoolantLevelWarn;
    }

    public void setEngCoolantLevelWarn(int engCoolantLevelWarn) {
        this.engCoolantLevelWarn = engCoolantLevelWarn;
    }

    public int getOilLevelWarn() {
        return this.oilLevelWarn;
    }

    public void setOilLevelWarn(int oilLevelWarn) {
        this.oilLevelWarn = oilLevelWarn;
    }

    public int getWasherFluidWarn() {
        return this.washerFluidWarn;
    }

    public void setWasherFluidWarn(int washerFluidWarn) {
        this.washerFluidWarn = washerFluidWarn;
    }

    public int getOilPressureWarn() {
        return this.oilPressureWarn;
    }

    public void setOilPressureWarn(int oilPressureWarn) {
        this.oilPressureWarn = oilPressureWarn;
    }

    public int getServiceWarningStatus() {
        return this.serviceWarningStatus;
    }

    public void setServiceWarningStatus(int serviceWarningStatus) {
        this.serviceWarningStatus = serviceWarningStatus;
    }

    public int getServiceWarningTrigger() {
        return this.serviceWarningTrigger;
    }

    public void setServiceWarningTrigger(int serviceWarningTrigger) {
        this.serviceWarningTrigger = serviceWarningTrigger;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * state.
     */
    public int[] getBulbFailures() {
        return this.bulbFailures;
    }

    /**
     * Keeps the caller's array by reference without copying it, so later writes to that array show
     * through getBulbFailures.
     */
    public void setBulbFailures(int[] bulbFailures) {
        this.bulbFailures = bulbFailures;
    }

    public Integer getIgnitionOffMeter() {
        return this.ignitionOffMeter;
    }

    public void setIgnitionOffMeter(Integer ignitionOffMeter) {
        this.ignitionOffMeter = ignitionOffMeter;
    }

    public int getIgnitionKeyState() {
        return this.ignitionKeyState;
    }

    public void setIgnitionKeyState(int ignitionKeyState) {
        this.ignitionKeyState = ignitionKeyState;
    }
}
