/*
 * Codes three presence flags and then up to three optional parts: flagA gates offsetValue, flagB
 * gates angleValue and flagC gates tenFields. All flags come before the parts, and decode, encode
 * and getBitLength follow the same order and the same conditions.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class ScheduleSequence extends SequenceBase {
	public FlagField flagA = new FlagField();
	 
	public FlagField flagB = new FlagField();
	public FlagField flagC = new FlagField();
	public IntegerType	offsetValue = new IntegerType(); 
	public IntegerType	angleValue = new IntegerType(); 
	public TenFieldSequence tenFields	   = new TenFieldSequence();

	public ScheduleSequence()
	{
		// Offsets -100..8091 take bitsNeeded(8192) = 13 bits, with -100 written as 0; angles
		// 0..359 take bitsNeeded(360) = 9 bits.
		offsetValue.setRange(-100, 8091);
		angleValue.setRange(0, 359);
	}

	public final void decode(BitStream bitStream) throws CodecException { 	
		super.decode(bitStream);
			

		flagA.decode(bitStream);
		flagB.decode(bitStream);
		flagC.decode(bitStream);
		// Parts whose flag is off are not read and keep their prior values.
		if(flagA.getEnabled()){
			offsetValue.decode(bitStream);
		}
		if(flagB.getEnabled()){
			angleValue.decode(bitStream);
		}
		if(flagC.getEnabled()){
			tenFields.decode(bitStream);
		}
	}

	public final void encode(BitStream bitStream)  throws CodecException { 	
		super.encode(bitStream);
		flagA.encode(bitStream);
		flagB.encode(bitStream);
		flagC.encode(bitStream);
		if(flagA.getEnabled()){
			offsetValue.encode(bitStream);
		}
		if(flagB.getEnabled()){
			angleValue.encode(bitStream);
		}
		if(flagC.getEnabled()){
			tenFields.encode(bitStream);
		}
	 }
	public final long getBitLength() 	{
		long length = super.getBitLength();
		length += flagA.getBitLength();
		length += flagB.getBitLength();
		length += flagC.getBitLength();
		if(flagA.getEnabled())
		{
			length += offsetValue.getBitLength();
		}
		if(flagB.getEnabled())
		{
			length += angleValue.getBitLength();
		}
		if(flagC.getEnabled())
		{
			length += tenFields.getBitLength();
		}
		return length;
	}


	/**
	 * Toggles flagA, which gates offsetValue.
	 */
	public final void setAltitudePresent(boolean value){
		flagA.setEnabled(value);
	}

	/**
	 * Toggles flagB, which gates angleValue.
	 */
	public final void setHeadingPresent(boolean value){
		flagB.setEnabled(value);
	}

	/**
	 * Toggles flagC, which gates tenFields.
	 */
	public final void setQualityPresent(boolean value){
		flagC.setEnabled(value);
	}
}
