/*
 * Codes three presence flags, then up to three optional strings, then one mandatory string. flag1,
 * flag2 and flag3 decide whether text1, text2 and text3 appear; text4 is always coded.
 */
package com.cyvovel.ngtp.dspt.asn;

public final class FlagSequence extends BaseType {
	public BooleanType flag1 = null;
	public BooleanType flag2 = null;
	public BooleanType flag3 = null;
	public PrintableStringType text1 = null;
	public PrintableStringType text2 = null;
	public PrintableStringType text3 = null;
	public PrintableStringType text4 = null;
	public FlagSequence()
	{
		flag1 = new BooleanType();
		
		flag2 = new BooleanType();
		
		flag3 = new BooleanType();
		
		text1 = new PrintableStringType();
		// setMaxSize marks each string as fixed-kind with lower 0 and upper size - 1, so 3 gives
		// 0..2.
		text1.setMaxSize(3L);
		
		text2 = new PrintableStringType();
		text2.setMaxSize(6L);
		
		text3 = new PrintableStringType();
		text3.setMaxSize(1L);
		
		text4 = new PrintableStringType();
		text4.setMaxSize(7L);
		
	}

	public void decode(BitStream buffer)
		throws CodecException
	{
		super.decode(buffer);
		flag1.decode(buffer);
		flag2.decode(buffer);
		flag3.decode(buffer);
		// The flags are read first because they decide which strings follow; a string that is
		// skipped keeps whatever it held before.
		if (this.flag1.value)
			text1.decode(buffer);
		if (this.flag2.value)
			text2.decode(buffer);
		if (this.flag3.value)
			text3.decode(buffer);
		text4.decode(buffer);
	}

	public void encode(BitStream buffer)
		throws CodecException
	{
		super.encode(buffer);
		flag1.encode(buffer);
		flag2.encode(buffer);
		flag3.encode(buffer);
		if (this.flag1.value)
			text1.encode(buffer);
		if (this.flag2.value)
			text2.encode(buffer);
		if (this.flag3.value)
			text3.encode(buffer);
		text4.encode(buffer);
	}

}
