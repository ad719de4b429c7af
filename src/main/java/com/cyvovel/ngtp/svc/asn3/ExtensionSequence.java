/*
 * Codes five presence flags and then up to five optional I18NStringChoice texts, where flagA gates
 * textF, flagB gates textG and so on through flagE and textJ. All flags go on the stream before
 * any text, so decode reads the whole presence map first and then pulls only the texts it
 * announces. The members are private with no setters here, so values arrive only through decode.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class ExtensionSequence extends SequenceBase
		{
	private FlagField flagA = new FlagField();
	private FlagField flagB = new FlagField();
	private FlagField flagC = new FlagField();	 
	private FlagField flagD = new FlagField();
	private FlagField flagE = new FlagField();
	private I18NStringChoice textF = new I18NStringChoice();
	private I18NStringChoice textG = new I18NStringChoice();
	private I18NStringChoice textH = new I18NStringChoice();
	private I18NStringChoice textI = new I18NStringChoice();
	private I18NStringChoice textJ = new I18NStringChoice();

	public final void decode(BitStream bitStream) throws CodecException 	{
		super.decode(bitStream);
		flagA.decode(bitStream);
		flagB.decode(bitStream);
		flagC.decode(bitStream);
		flagD.decode(bitStream);
		flagE.decode(bitStream);

		// A text whose flag is off takes no bits, so its field keeps its previous contents after
		// decode.
		if(flagA.getEnabled()){
			textF.decode(bitStream);
		}
		if(flagB.getEnabled()){
			textG.decode(bitStream);
		}
		if(flagC.getEnabled()){
			textH.decode(bitStream);
		}
		if(flagD.getEnabled()){
			textI.decode(bitStream);
		}
		if(flagE.getEnabled()){
			textJ.decode(bitStream);
		}
	}

	public final void encode(BitStream bitStream) throws CodecException 	{
		    super.encode(bitStream);
		    flagA.encode(bitStream);
		    flagB.encode(bitStream);
		    flagC.encode(bitStream);
		    flagD.encode(bitStream);
		    flagE.encode(bitStream);
    
			
			// Texts follow in flag order; changing this order without changing decode would shift
			// every later field.
			if(flagA.getEnabled()){
				textF.encode(bitStream);
			}
			if(flagB.getEnabled()){
				textG.encode(bitStream);
			}
			if(flagC.getEnabled()){
				textH.encode(bitStream);
			}
			if(flagD.getEnabled()){
				textI.encode(bitStream);
			}
			if(flagE.getEnabled()){
				textJ.encode(bitStream);
			}

		 }
	

	public final long getBitLength()
	{
		long length = super.getBitLength();
		length += flagA.getBitLength();
		length += flagB.getBitLength();
		length += flagC.getBitLength();
		length += flagD.getBitLength();
		length += flagE.getBitLength();
		// A text's length counts only when its flag is on, matching encode.
		if(flagA.getEnabled())
		{
			length += textF.getBitLength();
		}
		if(flagB.getEnabled())
		{
			length += textG.getBitLength();
		}
		if(flagC.getEnabled())
		{
			length += textH.getBitLength();
		}
		if(flagD.getEnabled())
		{
			length += textI.getBitLength();
		}
		if(flagE.getEnabled())
		{
			length += textJ.getBitLength();
		}
		
		return length;
	}
}
