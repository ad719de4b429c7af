/*
 * Pressure and status ints for each of the four wheels. All eight start at 0 and are set
 * independently. equals and hashCode both cover all eight fields, so two instances with the same
 * readings compare equal and land in the same hash bucket. Nothing here fixes the units of a
 * pressure or the meaning of a status value.
 */
package com.cyvovel.ngtp.svc.api;

public class TyreStatus {

	/**
	 * Primitive ints, so an unset reading cannot be told apart from a real reading of 0.
	 */
	private int frontLeftPressure;
	private int frontRightPressure;
	private int rearLeftPressure;
	private int rearRightPressure;
	private int frontLeftStatus;
	private int frontRightStatus;
	private int rearLeftStatus;
	private int rearRightStatus;
	public int getFrontLeftPressure() {
		return frontLeftPressure;
	}
	public void setFrontLeftPressure(int frontLeftPressure) {
		this.frontLeftPressure = frontLeftPressure;
	}
	public int getFrontRightPressure() {
		return frontRightPressure;
	}
	public void setFrontRightPressure(int frontRightPressure) {
		this.frontRightPressure = frontRightPressure;
	}
	public int getRearLeftPressure() {
		return rearLeftPressure;
	}
	public void setRearLeftPressure(int rearLeftPressure) {
		this.rearLeftPressure = rearLeftPressure;
	}
	public int getRearRightPressure() {
		return rearRightPressure;
	}
	public void setRearRightPressure(int rearRightPressure) {
		this.rearRightPressure = rearRightPressure;
	}
	public int getFrontLeftStatus() {
		return frontLeftStatus;
	}
	public void setFrontLeftStatus(int frontLeftStatus) {
		this.frontLeftStatus = frontLeftStatus;
	}
	public int getFrontRightStatus() {
		return frontRightStatus;
	}
	public void setFrontRightStatus(int frontRightStatus) {
		this.frontRightStatus = frontRightStatus;
	}
	public int getRearLeftStatus() {
		return rearLeftStatus;
	}
	public void setRearLeftStatus(int rearLeftStatus) {
		this.rearLeftStatus = rearLeftStatus;
	}
	public int getRearRightStatus() {
		return rearRightStatus;
	}
	public void setRearRightStatus(int rearRightStatus) {
		this.rearRightStatus = rearRightStatus;
	}
	/**
	 * Multiplier-31 fold over the eight fields, in an order that mixes pressure and status per
	 * wheel. Int arithmetic wraps. A default all-zero instance hashes to 31 to the eighth power,
	 * 852891037441, wrapped to the int -1807454463.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + frontLeftPressure;
		result = prime * result + frontLeftStatus;
		result = prime * result + frontRightPressure;
		result = prime * result + frontRightStatus;
		result = prime * result + rearLeftPressure;
		result = prime * result + rearLeftStatus;
		result = prime * result + rearRightPressure;
		result = prime * result + rearRightStatus;
		return result;
	}
	/**
	 * The exact getClass check means a subclass instance is never equal to a TyreStatus. Fields
	 * are compared in the same order the hash uses.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TyreStatus other = (TyreStatus) obj;
		if (frontLeftPressure != other.frontLeftPressure)
			return false;
		if (frontLeftStatus != other.frontLeftStatus)
			return false;
		if (frontRightPressure != other.frontRightPressure)
			return false;
		if (frontRightStatus != other.frontRightStatus)
			return false;
		if (rearLeftPressure != other.rearLeftPressure)
			return false;
		if (rearLeftStatus != other.rearLeftStatus)
			return false;
		if (rearRightPressure != other.rearRightPressure)
			return false;
		if (rearRightStatus != other.rearRightStatus)
			return false;
		return true;
	}
	
}
