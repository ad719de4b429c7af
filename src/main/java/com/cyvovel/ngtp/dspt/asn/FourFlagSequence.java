/*
 * Codes four presence flags followed by up to four strings, each flag gating the string with the
 * same number. With no flag set, the whole structure is just four zero bits.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class FourFlagSequence extends BaseType {
	public BooleanType flag1 = null;
	public BooleanType flag2 = null;
	public BooleanType flag3 = null;
	public BooleanType flag4 = null;
	public PrintableStringType text1 = null;
	public PrintableStringType text2 = null;
	public PrintableStringType text3 = null;
	public PrintableStringType text4 = null;
	public FourFlagSequence()
	{
		flag1 = new BooleanType();
		
		flag2 = new BooleanType();
		
		flag3 = new BooleanType();
		
		flag4 = new BooleanType();
		
		text1 = new PrintableStringType();
		// setRange(1, 32) makes each string range-kind with inclusive bounds 1..32.
		text1.setRange(1L, 32L);
		
		text2 = new PrintableStringType();
		text2.setRange(1L, 32L);
		
		text3 = new PrintableStringType();
		text3.setRange(1L, 32L);
		
		text4 = new PrintableStringType();
		text4.setRange(1L, 32L);
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		super.decode(buffer);
		flag1.decode(buffer);
		flag2.decode(buffer);
		flag3.decode(buffer);
		flag4.decode(buffer);
		// All four flags are read before any string so the gating is known; a string whose flag is
		// false keeps its previous value.
		if (this.flag1.value)
			text1.decode(buffer);
		if (this.flag2.value)
			text2.decode(buffer);
		if (this.flag3.value)
			text3.decode(buffer);
		if (this.flag4.value)
			text4.decode(buffer);
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		super.encode(buffer);
		flag1.encode(buffer);
		flag2.encode(buffer);
		flag3.encode(buffer);
		flag4.encode(buffer);
		if (this.flag1.value)
			text1.encode(buffer);
		if (this.flag2.value)
			text2.encode(buffer);
		if (this.flag3.value)
			text3.encode(buffer);
		if (this.flag4.value)
			text4.encode(buffer);
	}

	/**
	 * These setters change only presence: a string whose flag is false is left out of encode even
	 * if it holds text.
	 */
	public void setFlag1(boolean val)
	{
		this.flag1.value = val;
	}

	public void setFlag2(boolean val)
	{
		this.flag2.value = val;
	}

	public void setFlag3(boolean val)
	{
		this.flag3.value = val;
	}

	public void setFlag4(boolean val)
	{
		this.flag4.value = val;
	}

}
