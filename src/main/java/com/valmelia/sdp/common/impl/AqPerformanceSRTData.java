/*
 * A serializable performance SRT value that can only be built through its static factories,
 * because every constructor is private. The argument type picks the factory overload, and that
 * overload sets dataType: an int gives 0 and fills intValue, a double gives 1 and fills
 * doubleValue. The value that is not chosen keeps its field initializer, 0xFF or 25.5.
 * getDefaultPerformanceSRTData sets only the attribute, leaving dataType at 0, intValue at 255 and
 * doubleValue at 25.5.
 */
package com.valmelia.sdp.common.impl;

import java.io.Serializable;

import kona.performancesrt.PerformanceSRTData;

public class AqPerformanceSRTData implements PerformanceSRTData, Serializable {
	
	/**
	 * This is the serialization version; change it together with incompatible field changes so
	 * that old streams are rejected rather than misread.
	 */
	private static final long serialVersionUID = 1L;
	
	private int dataType;
	private int intValue =0xFF;
	private double doubleValue = 25.5;
	private int attribute;
		
	/**
	 * @param attribute
	 * @param doubleValue
	 */
	private AqPerformanceSRTData(int attribute, double doubleValue) {
		super();
		this.dataType = 1;
		this.doubleValue = doubleValue;
		this.attribute = attribute;
	}

	/**
	 * Overload resolution decides the type: createAqPerformanceSRTData(3, 7) picks the int form
	 * and gives dataType 0, while (3, 7.0) picks this form and gives dataType 1.
	 */
	public static AqPerformanceSRTData createAqPerformanceSRTData(int attribute, double doubleValue){
		return new AqPerformanceSRTData(attribute, doubleValue);
	}
	
	
	/**
	 * @param attribute
	 * @param intValue
	 */
	private AqPerformanceSRTData(int attribute, int intValue) {
		super();
		this.dataType = 0;
		this.intValue = intValue;
		this.attribute = attribute;
	}
	
	public static AqPerformanceSRTData createAqPerformanceSRTData(int attribute, int intValue){
		return new AqPerformanceSRTData(attribute, intValue);
	}

	
	private AqPerformanceSRTData(int attribute) {
		super();
		this.attribute = attribute;
	}
		

	public static AqPerformanceSRTData getDefaultPerformanceSRTData(int attribute){
		AqPerformanceSRTData perfData = new AqPerformanceSRTData(attribute);
		return perfData;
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
