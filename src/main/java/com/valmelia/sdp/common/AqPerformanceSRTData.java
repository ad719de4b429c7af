/*
 * Holds one performance SRT attribute and its value, exposed through the kona PerformanceSRTData
 * interface and never changed after construction. The constructor that is chosen sets dataType:
 * the double form gives 1 and the int form gives 0. The value that is not used keeps its
 * initializer of -1 or -1.0. Unlike the class of the same name in the impl package, this one is
 * not Serializable.
 */
package com.valmelia.sdp.common;

import kona.performancesrt.PerformanceSRTData;

public class AqPerformanceSRTData implements PerformanceSRTData {
	
	private int dataType;
	private int intValue = -1;
	private double doubleValue = -1.0;
	private int attribute;
		
	/**
	 * @param attribute
	 * @param doubleValue
	 */
	public AqPerformanceSRTData(int attribute, double doubleValue) {
		super();
		this.dataType = 1;
		this.doubleValue = doubleValue;
		this.attribute = attribute;
	}

	/**
	 * @param attribute
	 * @param intValue
	 */
	public AqPerformanceSRTData(int attribute, int intValue) {
		super();
		this.dataType = 0;
		this.intValue = intValue;
		this.attribute = attribute;
	}

	/* (non-Javadoc)
	 * @see kona.performancesrt.PerformanceSRTData#getAttribute()
	 */
	public int getAttribute() {
		return attribute;
	}

	/* (non-Javadoc)
	 * @see kona.performancesrt.PerformanceSRTData#getDataType()
	 */
	public int getDataType() {
		return dataType;
	}

	/* (non-Javadoc)
	 * @see kona.performancesrt.PerformanceSRTData#getDoubleValue()
	 */
	public double getDoubleValue() {
		return doubleValue;
	}

	/* (non-Javadoc)
	 * @see kona.performancesrt.PerformanceSRTData#getIntValue()
	 */
	public int getIntValue() {
		return intValue;
	}

	
}
