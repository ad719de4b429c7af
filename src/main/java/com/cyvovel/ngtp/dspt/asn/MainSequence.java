/*
 * Codes the largest record here: presence flags, an identification choice, several bounded
 * integers, nested sequences and two optional parts. flag1 gates octetField and flag2 gates
 * fourFlags, while flag3 and flag4 are coded but gate nothing in this class. flag2 is written near
 * the start and fourFlags near the end, so every field between them must stay in the same order in
 * encode and decode.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class MainSequence extends BaseType {
	public BooleanType flag1 = null;
	public BooleanType flag2 = null;
	public IntegerValue intField = null;
	public VehicleIdentificationChoice choice = null;
	public RangeSequence rangeSeq = null;
	public FixedInteger2 integerField = null;
	public OctetStringType octetField = null;
	public FixedInteger9 pairField = null;
	public ByteRangeSequence byteField = null;
	public BooleanType flag3 = null;
	public BooleanType flag4 = null;
	public FourFlagSequence fourFlags = null;
	public RangeSequence rangeSeq2 = null;
	public MainSequence()
	{
		flag1 = new BooleanType();
		
		flag2 = new BooleanType();
		
		intField = new IntegerValue();
		intField.setRange(0L, 255L);
		
		choice = new VehicleIdentificationChoice();
		
		rangeSeq = new RangeSequence();
		
		// FixedInteger2 covers 0..1 in one bit; FixedInteger9 below covers 0..8 in four.
		integerField = new FixedInteger2();
		
		octetField = new OctetStringType();
		// setMaxSize(22L) makes octetField fixed-kind: encode writes no length and rejects any
		// array that is not exactly 22 bytes, and decode reads exactly 22.
		octetField.setMaxSize(22L);
		
		pairField = new FixedInteger9();
		
		byteField = new ByteRangeSequence();
		
		flag3 = new BooleanType();
		
		flag4 = new BooleanType();
		
		fourFlags = new FourFlagSequence();
		
		rangeSeq2 = new RangeSequence();
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		super.decode(buffer);
		flag1.decode(buffer);
		flag2.decode(buffer);
		intField.decode(buffer);
		choice.decode(buffer);
		rangeSeq.decode(buffer);
		integerField.decode(buffer);
		// When octetField or fourFlags is absent, nothing is read for it, so it keeps its earlier
		// content.
		if (this.flag1.value)
			octetField.decode(buffer);
		pairField.decode(buffer);
		byteField.decode(buffer);
		flag3.decode(buffer);
		flag4.decode(buffer);
		if (this.flag2.value)
			fourFlags.decode(buffer);
		rangeSeq2.decode(buffer);
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		super.encode(buffer);
		flag1.encode(buffer);
		flag2.encode(buffer);
		intField.encode(buffer);
		choice.encode(buffer);
		rangeSeq.encode(buffer);
		integerField.encode(buffer);
		if (this.flag1.value)
			octetField.encode(buffer);
		pairField.encode(buffer);
		byteField.encode(buffer);
		flag3.encode(buffer);
		flag4.encode(buffer);
		if (this.flag2.value)
			fourFlags.encode(buffer);
		rangeSeq2.encode(buffer);
	}

	public void setFlag1(boolean val)
	{
		this.flag1.value = val;
	}

	public void setFlag2(boolean val)
	{
		this.flag2.value = val;
	}

	public void setIntField(long val)
	{
		this.intField.setValue(val);
	}

	/**
	 * setFixedValue writes integerField and setCodeValue writes pairField; the names do not match
	 * the field names.
	 */
	public void setFixedValue(long val)
	{
		this.integerField.setValue(val);
	}

	public void setCodeValue(long val)
	{
		this.pairField.setValue(val);
	}

}
