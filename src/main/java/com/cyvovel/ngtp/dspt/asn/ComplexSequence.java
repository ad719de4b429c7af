/*
 * Codes a record laid out as four flag bits, an integer pair, up to three optional fields, then
 * three mandatory nested structures. flagA, flagB and flag1 mark whether stringD, stringE and
 * rangedF are present; flag2 is coded but gates nothing here. Encode and decode walk the fields in
 * the same order, so each flag comes before the field it gates.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class ComplexSequence extends BaseType {
	public BooleanType flagA = null;
	public BooleanType flagB = null;
	public BooleanType flag1 = null;
	public BooleanType flag2 = null;
	public IntPairSequence intField = null;
	public PrintableStringType stringD = null;
	public PrintableStringType stringE = null;
	public IntegerValue rangedF = null;
	public MessageLengthChoice rangedG = null;
	public CompositeSequence compositeH = null;
	public OctetPair choiceI = null;
	public ComplexSequence()
	{
		flagA = new BooleanType();
		
		flagB = new BooleanType();
		
		flag1 = new BooleanType();
		
		flag2 = new BooleanType();
		
		intField = new IntPairSequence();
		
		stringD = new PrintableStringType();
		stringD.setRange(0L, 127L);
		
		stringE = new PrintableStringType();
		stringE.setRange(0L, 127L);
		
		rangedF = new IntegerValue();
		rangedF.setRange(0L, 127L);
		
		rangedG = new MessageLengthChoice();
		
		compositeH = new CompositeSequence();
		
		choiceI = new OctetPair();
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		super.decode(buffer);
		flagA.decode(buffer);
		flagB.decode(buffer);
		flag1.decode(buffer);
		flag2.decode(buffer);
		intField.decode(buffer);
		// The flags were decoded first, so their values now decide which optional fields are in
		// the stream; a field that is absent keeps its previous content.
		if (this.flagA.value)
			stringD.decode(buffer);
		if (this.flagB.value)
			stringE.decode(buffer);
		if (this.flag1.value)
			rangedF.decode(buffer);
		rangedG.decode(buffer);
		compositeH.decode(buffer);
		choiceI.decode(buffer);
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		super.encode(buffer);
		flagA.encode(buffer);
		flagB.encode(buffer);
		flag1.encode(buffer);
		flag2.encode(buffer);
		intField.encode(buffer);
		// Absent fields write no bits; with only flagA true, for example, stringD is written and
		// stringE and rangedF are skipped.
		if (this.flagA.value)
			stringD.encode(buffer);
		if (this.flagB.value)
			stringE.encode(buffer);
		if (this.flag1.value)
			rangedF.encode(buffer);
		rangedG.encode(buffer);
		compositeH.encode(buffer);
		choiceI.encode(buffer);
	}

	/**
	 * Only flagA and flagB have setters; flag1 is set through its public field.
	 */
	public void setFlagA(boolean val)
	{
		this.flagA.value = val;
	}

	public void setFlagB(boolean val)
	{
		this.flagB.value = val;
	}

}
