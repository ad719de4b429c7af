/*
 * Codes a large record made of eleven presence flags followed by up to eleven optional nested
 * parts, each gated by one flag. flagF through flagN gate schedule, largeField, subType,
 * positiveInt, extended, quad, pair, counter and boundedFlags, and flagA and flagB gate optional
 * and container. All flags are written before any content, in the order F to N and then A and B,
 * and the content follows that same order. decode, encode and getBitLength share this layout, so a
 * change to one must be made in all three.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class LargeSequence extends SequenceBase {
	/**
	 * These private flags and parts have no setters besides the two methods at the end, so apart
	 * from those they change only through decode.
	 */
	private FlagField flagF = new FlagField();
	private FlagField flagG = new FlagField();
	private FlagField flagH = new FlagField();
	private FlagField flagI = new FlagField();
	private FlagField flagJ = new FlagField();
	private FlagField flagK = new FlagField();
	private FlagField flagL = new FlagField();
	private FlagField flagM = new FlagField();
	private FlagField flagN = new FlagField();
	private ScheduleSequence schedule = new ScheduleSequence();
	private LargeSequence2 largeField = new LargeSequence2();
	private PositiveIntSequence positiveInt = new PositiveIntSequence();
	private ExtendedSequence	   extended	  = new ExtendedSequence();
	private QuadSequence 	  	   quad       = new QuadSequence();
	private PairSequence2 pair = new PairSequence2();
	private CounterSequence 	  	   counter    = new CounterSequence();
	private BoundedFlagSequence 	   boundedFlags = new BoundedFlagSequence();
	

	/**
	 * Public members are set directly by callers, yet flagA and flagB still decide whether
	 * optional and container are coded at all.
	 */
	public FlagField flagA = new FlagField();	 
	public FlagField flagB = new FlagField();
	public SubType subType	   = new SubType(); 
	public OptionalSequence optional = new OptionalSequence();
	public ContainerSequence container = new ContainerSequence();

	public final void decode(BitStream bitStream) throws CodecException { 	
		super.decode(bitStream); 
		flagF.decode(bitStream);
		flagG.decode(bitStream);
		flagH.decode(bitStream);
		flagI.decode(bitStream);
		flagJ.decode(bitStream);
		flagK.decode(bitStream);
		flagL.decode(bitStream);
		flagM.decode(bitStream);
		flagN.decode(bitStream);
		flagA.decode(bitStream);
		flagB.decode(bitStream);
		// A part is read only if its flag was set, so a part whose flag is off keeps its previous
		// state.
		if(flagF.getEnabled()){
			schedule.decode(bitStream);
		}
		if(flagG.getEnabled()){
			largeField.decode(bitStream);
		}
		if(flagH.getEnabled()){
			subType.decode(bitStream);
		}
		if(flagI.getEnabled()){
			positiveInt.decode(bitStream);
		}
		if(flagJ.getEnabled()){
			extended.decode(bitStream);
		}
		if(flagK.getEnabled()){
			quad.decode(bitStream);
		}
		if(flagL.getEnabled()){
			pair.decode(bitStream);
		}
		if(flagM.getEnabled()){
			counter.decode(bitStream);
		}
		if(flagN.getEnabled()){
			boundedFlags.decode(bitStream);
		}
		if(flagA.getEnabled()){
			optional.decode(bitStream);
		}
		if(flagB.getEnabled()){
			container.decode(bitStream);
		}
	}

	public final void encode(BitStream bitStream)  throws CodecException { 	
		super.encode(bitStream);
			

		flagF.encode(bitStream);
		flagG.encode(bitStream);
		flagH.encode(bitStream);
		flagI.encode(bitStream);
		flagJ.encode(bitStream);
		flagK.encode(bitStream);
		flagL.encode(bitStream);
		flagM.encode(bitStream);
		flagN.encode(bitStream);
		flagA.encode(bitStream);
		flagB.encode(bitStream);
		// Content must follow the flag order written above; any mismatch would make decode read
		// every later part from the wrong bits.
		if(flagF.getEnabled()){
			schedule.encode(bitStream);
		}
		if(flagG.getEnabled()){
			largeField.encode(bitStream);
		}
		if(flagH.getEnabled()){
			subType.encode(bitStream);
		}
		if(flagI.getEnabled()){
			positiveInt.encode(bitStream);
		}
		if(flagJ.getEnabled()){
			extended.encode(bitStream);
		}
		if(flagK.getEnabled()){
			quad.encode(bitStream);
		}
		if(flagL.getEnabled()){
			pair.encode(bitStream);
		}
		if(flagM.getEnabled()){
			counter.encode(bitStream);
		}
		if(flagN.getEnabled()){
			boundedFlags.encode(bitStream);
		}
		if(flagA.getEnabled()){
			optional.encode(bitStream);
		}
		if(flagB.getEnabled()){
			container.encode(bitStream);
		}
	 }
	/**
	 * Adds the base part, all eleven flags, and each part only when its flag is on; a record with
	 * only flagB set measures the base plus eleven flags plus container.
	 */
	public final long getBitLength() 	{
		long length = super.getBitLength();
		length += flagF.getBitLength();
		length += flagG.getBitLength();
		length += flagH.getBitLength();
		length += flagI.getBitLength();
		length += flagJ.getBitLength();
		length += flagK.getBitLength();
		length += flagL.getBitLength();
		length += flagM.getBitLength();
		length += flagN.getBitLength();
		length += flagA.getBitLength();
		length += flagB.getBitLength();
		if(flagF.getEnabled())
		{
			length += schedule.getBitLength();
		}
		if(flagG.getEnabled())
		{
			length += largeField.getBitLength();
		}
		if(flagH.getEnabled())
		{
			length += subType.getBitLength();
		}
		if(flagI.getEnabled())
		{
			length += positiveInt.getBitLength();
		}
		if(flagJ.getEnabled())
		{
			length += extended.getBitLength();
		}
		if(flagK.getEnabled())
		{
			length += quad.getBitLength();
		}
		if(flagL.getEnabled())
		{
			length += pair.getBitLength();
		}
		if(flagM.getEnabled())
		{
			length += counter.getBitLength();
		}
		if(flagN.getEnabled())
		{
			length += boundedFlags.getBitLength();
		}
		if(flagA.getEnabled())
		{
			length += optional.getBitLength();
		}
		if(flagB.getEnabled())
		{
			length += container.getBitLength();
		}
		return length;
	}
	/**
	 * Toggles flagH, which gates subType in all three coding methods.
	 */
	public final void setWaypointsPresent(boolean value){
		flagH.setEnabled(value);
	}
	/**
	 * Toggles flagB, which gates container.
	 */
	public final void setGenericTextPresent(boolean value){
		flagB.setEnabled(value);
	}
}
