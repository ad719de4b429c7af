/*
 * Codes a fixed record after the SequenceBase part: three flags, an enumeration and four ranged
 * integers, then the extra sequence only when flagA is enabled. encode, decode and getBitLength
 * walk the fields in the same order. flagA must therefore be set before encoding, and decode
 * learns it from the stream before it reaches extra.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class ConfigSequence extends SequenceBase {
	public FlagField flagA = new FlagField();
	public EnumeratedType modeB = new EnumeratedType();		 
	public FlagField flagC = new FlagField();
	public FlagField flagD = new FlagField();
	public IntegerType valueE = new IntegerType();
	public IntegerType valueF = new IntegerType();
	public IntegerType valueG = new IntegerType();
	public IntegerType valueH = new IntegerType();
	public SequenceType extra = new SequenceType();
	public ConfigSequence()
	{
		valueE.setRange(0, 1023);
		valueF.setRange(0, 1023);
		// Bounds -1..0xFFFE give an offset width of bitsNeeded(65536) = 16 bits, so -1 is written
		// as 0 and 0xFFFE as 0xFFFF; the 0..1023 fields take bitsNeeded(1024) = 10 bits each.
		valueG.setRange(-1, 0xFFFE);
		valueH.setRange(0, 1023);
	}

	public final void encode(BitStream bitStream)  throws CodecException { 	
		super.encode(bitStream);
		flagA.encode(bitStream);
		modeB.encode(bitStream);
		flagC.encode(bitStream);
		flagD.encode(bitStream);
		valueE.encode(bitStream);
		valueF.encode(bitStream);
		valueG.encode(bitStream);
		valueH.encode(bitStream);
		if(flagA.getEnabled()){
			extra.encode(bitStream);
		}
		 }

	public final void decode(BitStream bitStream) throws CodecException { 	
		super.decode(bitStream);
		flagA.decode(bitStream);
		modeB.decode(bitStream);
		flagC.decode(bitStream);
		flagD.decode(bitStream);
		valueE.decode(bitStream);
		valueF.decode(bitStream);
		valueG.decode(bitStream);
		valueH.decode(bitStream);
		if(flagA.getEnabled()){
			extra.decode(bitStream);
		}
	}
	public final long getBitLength() 	{
		long length = super.getBitLength();
		length += flagA.getBitLength();
		length += modeB.getBitLength();
		length += flagC.getBitLength();
		length += flagD.getBitLength();
		length += valueE.getBitLength();
		length += valueF.getBitLength();
		length += valueG.getBitLength();
		length += valueH.getBitLength();
		if(flagA.getEnabled())
		{
			length += extra.getBitLength();
		}
		return length;
	}
}
