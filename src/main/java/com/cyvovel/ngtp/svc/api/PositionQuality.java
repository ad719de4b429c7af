/*
 * Ten independent tri-state-plus-unknown flags describing how reliable a vehicle position is,
 * covering GPS fix, differential GPS, dead reckoning, map coverage, calibration and fix
 * dimensionality. Every flag starts as FLAG_UNKNOWN and is changed only through its setter. equals
 * and hashCode both use all ten fields, so two instances with the same flags compare equal and
 * hash alike, and the objects can serve as map keys as long as they are not mutated while stored.
 */
package com.cyvovel.ngtp.svc.api;

public class PositionQuality {

    /**
     * Flag values shared by every field here. VehicleStatus also uses them for its own yes/no
     * fields. Note that 0 means yes, so a zeroed int does not mean no.
     */
    public static final int FLAG_YES            = 0;
    public static final int FLAG_NO             = 1;
    public static final int FLAG_NOT_APPLICABLE = 2;
    public static final int FLAG_UNKNOWN        = 3;
	

	/**
	 * <p>GPS position fix available; one of the FLAG_ constants.</p>
	 */
	private int gpsPositionFixAvailable = FLAG_UNKNOWN;

	/**
	 * <p>Differential GPS available; one of the FLAG_ constants.</p>
	 */
	private int differentialGpsAvailable = FLAG_UNKNOWN;

	/**
	 * <p>Dead reckoning position used; one of the FLAG_ constants.</p>
	 */
	private int deadReckoning = FLAG_UNKNOWN;

	/**
	 * <p>Position inside digitized area; one of the FLAG_ constants.</p>
	 */
	private int insideDigitizedArea = FLAG_UNKNOWN;

	/**
	 * <p>Position inside fully digitized area; one of the FLAG_ constants.</p>
	 */
	private int fullyDigitizedArea = FLAG_UNKNOWN;

	/**
	 * <p>Position matched to the digital map; one of the FLAG_ constants.</p>
	 */
	private int matchedToDigitalMap = FLAG_UNKNOWN;

	/**
	 * <p>Calibrated; one of the FLAG_ constants.</p>
	 */
	private  int calibrated = FLAG_UNKNOWN;

	/**
	 * <p>GPS time fix; one of the FLAG_ constants.</p>
	 */
	private int gpsTimeFix = FLAG_UNKNOWN;

	/**
	 * <p>GPS 2D fix; one of the FLAG_ constants.</p>
	 */
	private int gps2DFix = FLAG_UNKNOWN;

	/**
	 * <p>GPS 3D fix; one of the FLAG_ constants.</p>
	 */
	private int gps3DFix = FLAG_UNKNOWN;
	
	public int getGpsPositionFixAvailable() {
		return gpsPositionFixAvailable;
	}

	/**
	 * Each setter stores any int it is given. Nothing limits the value to the four FLAG_
	 * constants.
	 */
	public void setGpsPositionFixAvailable(int gpsPositionFixAvailable) {
		this.gpsPositionFixAvailable = gpsPositionFixAvailable;
	}

	public int getDifferentialGPSAvailable() {
		return differentialGpsAvailable;
	}

	public void setDifferentialGPSAvailable(int differentialGPSAvailable) {
		this.differentialGpsAvailable = differentialGPSAvailable;
	}

	public int getDeadReckoning() {
		return deadReckoning;
	}

	public void setDeadReckoning(int deadReckoning) {
		this.deadReckoning = deadReckoning;
	}

	public int getInsideDigitizedArea() {
		return insideDigitizedArea;
	}

	public void setInsideDigitizedArea(int insideDigitizedArea) {
		this.insideDigitizedArea = insideDigitizedArea;
	}

	public int getFullyDigitizedArea() {
		return fullyDigitizedArea;
	}

	public void setFullyDigitizedArea(int fullyDigitizedArea) {
		this.fullyDigitizedArea = fullyDigitizedArea;
	}

	public int getMatchedToDigitalMap() {
		return matchedToDigitalMap;
	}

	public void setMatchedToDigitalMap(int matchedToDigitalMap) {
		this.matchedToDigitalMap = matchedToDigitalMap;
	}

	public int getCalibrated() {
		return calibrated;
	}

	public void setCalibrated(int calibrated) {
		this.calibrated = calibrated;
	}

	public int getGpsTimeFix() {
		return gpsTimeFix;
	}

	public void setGpsTimeFix(int gpsTimeFix) {
		this.gpsTimeFix = gpsTimeFix;
	}

	public int getGps2DFix() {
		return gps2DFix;
	}

	public void setGps2DFix(int gps2dFix) {
		gps2DFix = gps2dFix;
	}

	public int getGps3DFix() {
		return gps3DFix;
	}

	public void setGps3DFix(int gps3dFix) {
		gps3DFix = gps3dFix;
	}

	/**
	 * Folds the ten flags into one int with multiplier 31, in alphabetical field order. For
	 * example, starting from 1 with calibrated=3 gives 31*1+3=34, and deadReckoning=3 then gives
	 * 31*34+3=1057. Overflow wraps silently.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + calibrated;
		result = prime * result + deadReckoning;
		result = prime * result + differentialGpsAvailable;
		result = prime * result + fullyDigitizedArea;
		result = prime * result + gps2DFix;
		result = prime * result + gps3DFix;
		result = prime * result + gpsPositionFixAvailable;
		result = prime * result + gpsTimeFix;
		result = prime * result + insideDigitizedArea;
		result = prime * result + matchedToDigitalMap;
		return result;
	}

	/**
	 * Compares every field hashCode uses, which keeps equal objects hashing to the same value.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class match instead of instanceof, so an instance of a subclass never
		// equals a plain PositionQuality.
		if (getClass() != obj.getClass())
			return false;
		PositionQuality other = (PositionQuality) obj;
		if (calibrated != other.calibrated)
			return false;
		if (deadReckoning != other.deadReckoning)
			return false;
		if (differentialGpsAvailable != other.differentialGpsAvailable)
			return false;
		if (fullyDigitizedArea != other.fullyDigitizedArea)
			return false;
		if (gps2DFix != other.gps2DFix)
			return false;
		if (gps3DFix != other.gps3DFix)
			return false;
		if (gpsPositionFixAvailable != other.gpsPositionFixAvailable)
			return false;
		if (gpsTimeFix != other.gpsTimeFix)
			return false;
		if (insideDigitizedArea != other.insideDigitizedArea)
			return false;
		if (matchedToDigitalMap != other.matchedToDigitalMap)
			return false;
		return true;
	}

	/**
	 * Lists the flags in declaration order as raw ints, for example 3 for unknown.
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("PositionQuality [gpsPositionFixAvailable=");
		buf.append(gpsPositionFixAvailable);
		buf.append(", differentialGPSAvailable=");
		buf.append(differentialGpsAvailable);
		buf.append(", deadReckoning=");
		buf.append(deadReckoning);
		buf.append(", insideDigitizedArea=");
		buf.append(insideDigitizedArea);
		buf.append(", fullyDigitizedArea=");
		buf.append(fullyDigitizedArea);
		buf.append(", matchedToDigitalMap=");
		buf.append(matchedToDigitalMap);
		buf.append(", calibrated=");
		buf.append(calibrated);
		buf.append(", gpsTimeFix=");
		buf.append(gpsTimeFix);
		buf.append(", gps2DFix=");
		buf.append(gps2DFix);
		buf.append(", gps3DFix=");
		buf.append(gps3DFix);
		buf.append("]");
		return buf.toString();
	}

}
