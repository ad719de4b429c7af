/*
 * A mutable snapshot of vehicle hardware state that an uplink message carries. It holds meter and
 * fuel readings, alarm and airbag codes, yes/no flags, and nested tyre, window, door, extended and
 * electric status objects. Each value is set independently through its setter, and no field
 * depends on another. Boxed numbers and object references stay null until set. The int flags start
 * at PositionQuality.FLAG_UNKNOWN, and the srs and theftAlarm codes start at 0. The class defines
 * no equals, hashCode or toString of its own.
 */
package com.cyvovel.ngtp.svc.api;

import java.util.Date;

public class VehicleStatus {

	/**
	 * Codes for the srs field. SRS_NO_INFO is 0, which is also the default of the uninitialised
	 * srs int.
	 */
	public static final int SRS_NO_INFO        = 0;
	public static final int SRS_NOT_DEPLOYED   = 1;
	public static final int SRS_DEPLOYED       = 2;

	/**
	 * Codes for theftAlarm. ALARM_NO_INFO is 0 and so matches a theftAlarm that was never set.
	 */
	public static final int ALARM_NO_INFO      = 0;
	public static final int ALARM_OFF          = 1;
	public static final int ALARM_ARMED        = 2;
	public static final int ALARM_TRIG         = 3;
	public static final int ALARM_TRIG_MMS     = 4;
	public static final int ALARM_TRIG_IS      = 5;
	public static final int ALARM_SENSOR_FAULT = 7;

	/**
	 * Boxed types let null stand for "not reported", separate from a real zero such as an odometer
	 * reading of 0.
	 */
	private Float   batteryVoltage;
	private Float   fuelAmount;
	private Integer odometer;
	private Integer tripMeter1;
	private Integer tripMeter2;
	private Integer batteryStatus;
	private TyreStatus tyreStatus;
	/**
	 * These yes/no fields reuse PositionQuality's FLAG_ codes and start at FLAG_UNKNOWN (3),
	 * because 0 would mean FLAG_YES.
	 */
	private int movingFlag = PositionQuality.FLAG_UNKNOWN;
	private int ignitionOnStatus = PositionQuality.FLAG_UNKNOWN;
	private int ignitionKeyInStatus = PositionQuality.FLAG_UNKNOWN;
	private int engineOnStatus = PositionQuality.FLAG_UNKNOWN;
	/**
	 * These two have no initializer and so start at 0. That equals SRS_NO_INFO and ALARM_NO_INFO,
	 * which makes a fresh object report "no info" rather than a real state.
	 */
	private int srs;
	private int theftAlarm;
	private int panicAlarmTriggered = PositionQuality.FLAG_UNKNOWN;
	private WindowStatus windowStatus;
	private DoorStatus doorStatus;
	private int cabOpenStatus = PositionQuality.FLAG_UNKNOWN;
	private int sunroofOpenStatus = PositionQuality.FLAG_UNKNOWN;
	private Float avgFuelConsumption;
	private Integer avgSpeedKmph;
	private Integer distToEmptyFuel;
	private Integer fuelLevel;
	private Integer engineCoolantTemp;
	private int headLightOn = PositionQuality.FLAG_UNKNOWN;
	private Date vehicleDateTime;
	private ExtendedVehicleStatus extendedVehicleStatus;
	private ElectricVehicleStatus electricVehicleStatus;

	public Float getBatteryVoltage() {
		return batteryVoltage;
	}
	public void setBatteryVoltage(Float batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}
	public Float getFuelAmount() {
		return fuelAmount;
	}
	public void setFuelAmount(Float fuelAmount) {
		this.fuelAmount = fuelAmount;
	}
	public Integer getOdometer() {
		return odometer;
	}
	public void setOdometer(Integer odometer) {
		this.odometer = odometer;
	}
	public Integer getTripMeter1() {
		return tripMeter1;
	}
	public void setTripMeter1(Integer tripMeter1) {
		this.tripMeter1 = tripMeter1;
	}
	public Integer getTripMeter2() {
		return tripMeter2;
	}
	public void setTripMeter2(Integer tripMeter2) {
		this.tripMeter2 = tripMeter2;
	}
	public Integer getBatteryStatus() {
		return batteryStatus;
	}
	public void setBatteryStatus(Integer batteryStatus) {
		this.batteryStatus = batteryStatus;
	}
	public TyreStatus getTyreStatus() {
		return tyreStatus;
	}
	/**
	 * The parameter is named tyreFlag, but it takes a full TyreStatus object, stored by reference.
	 */
	public void setTyreStatus(TyreStatus tyreFlag) {
		this.tyreStatus = tyreFlag;
	}
	public int getSrs() {
		return srs;
	}
	public void setSrs(int srs) {
		this.srs = srs;
	}
	public int getTheftAlarm() {
		return theftAlarm;
	}
	public void setTheftAlarm(int theftAlarm) {
		this.theftAlarm = theftAlarm;
	}
	public WindowStatus getWindowStatus() {
		return windowStatus;
	}
	public void setWindowStatus(WindowStatus windowStatus) {
		this.windowStatus = windowStatus;
	}
	public DoorStatus getDoorStatus() {
		return doorStatus;
	}
	public void setDoorStatus(DoorStatus doorStatus) {
		this.doorStatus = doorStatus;
	}
	public Float getAvgFuelConsumption() {
		return avgFuelConsumption;
	}
	public void setAvgFuelConsumption(Float avgFuelConsumption) {
		this.avgFuelConsumption = avgFuelConsumption;
	}
	public Integer getAvgSpeedKmph() {
		return avgSpeedKmph;
	}
	public void setAvgSpeedKmph(Integer avgSpeedKmph) {
		this.avgSpeedKmph = avgSpeedKmph;
	}
	public Integer getDistToEmptyFuel() {
		return distToEmptyFuel;
	}
	public void setDistToEmptyFuel(Integer distToEmptyFuel) {
		this.distToEmptyFuel = distToEmptyFuel;
	}
	public Integer getFuelLevel() {
		return fuelLevel;
	}
	public void setFuelLevel(Integer fuelLevel) {
		this.fuelLevel = fuelLevel;
	}
	public Integer getEngineCoolantTemp() {
		return engineCoolantTemp;
	}
	public void setEngineCoolantTemp(Integer engineCoolantTemp) {
		this.engineCoolantTemp = engineCoolantTemp;
	}
	public int getMovingFlag() {
		return movingFlag;
	}
	public void setMovingFlag(int movingFlag) {
		this.movingFlag = movingFlag;
	}
	public int getIgnitionOnStatus() {
		return ignitionOnStatus;
	}
	public void setIgnitionOnStatus(int ignitionOnStatus) {
		this.ignitionOnStatus = ignitionOnStatus;
	}
	public int getIgnitionKeyInStatus() {
		return ignitionKeyInStatus;
	}
	public void setIgnitionKeyInStatus(int ignitionKeyInStatus) {
		this.ignitionKeyInStatus = ignitionKeyInStatus;
	}
	public int getEngineOnStatus() {
		return engineOnStatus;
	}
	public void setEngineOnStatus(int engineOnStatus) {
		this.engineOnStatus = engineOnStatus;
	}
	public int getPanicAlarmTriggered() {
		return panicAlarmTriggered;
	}
	public void setPanicAlarmTriggered(int panicAlarmTriggered) {
		this.panicAlarmTriggered = panicAlarmTriggered;
	}
	public int getCabOpenStatus() {
		return cabOpenStatus;
	}
	public void setCabOpenStatus(int cabOpenStatus) {
		this.cabOpenStatus = cabOpenStatus;
	}
	public int getSunroofOpenStatus() {
		return sunroofOpenStatus;
	}
	public void setSunroofOpenStatus(int sunroofOpenStatus) {
		this.sunroofOpenStatus = sunroofOpenStatus;
	}
	public int getHeadLightOn() {
		return headLightOn;
	}
	public void setHeadLightOn(int headLightOn) {
		this.headLightOn = headLightOn;
	}

	public Date getVehicleDateTime() { return vehicleDateTime; }
	/**
	 * Stores the caller's Date object itself, so any later change to that Date also shows through
	 * getVehicleDateTime.
	 */
	public void setVehicleDateTime(Date vehicleDateTime) { this.vehicleDateTime = vehicleDateTime; }

	/**
	 * The extended and electric status objects are held by reference and are null until set.
	 * Callers must check for null before reading them.
	 */
	public ExtendedVehicleStatus getExtendedVehicleStatus() {
		return extendedVehicleStatus;
	}
	public void setExtendedVehicleStatus(ExtendedVehicleStatus extendedVehicleStatus) {
		this.extendedVehicleStatus = extendedVehicleStatus;
	}

	public ElectricVehicleStatus getElectricVehicleStatus() {
		return electricVehicleStatus;
	}
	public void setElectricVehicleStatus(ElectricVehicleStatus electricVehicleStatus) {
		this.electricVehicleStatus = electricVehicleStatus;
	}

}
