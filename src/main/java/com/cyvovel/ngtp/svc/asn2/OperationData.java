/*
 * Record whose enableFlag is coded first but controls only extraValue, which is coded last. Every
 * other field is always coded in declaration order. decode, encode and getLength walk the same
 * order, so enableFlag must be set before encoding to include extraValue.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class OperationData extends ConstructedType {
	public BooleanValue enableFlag = new BooleanValue();
	public SettingsGroup settingsGroup = new SettingsGroup();
	public BooleanValue flagC = new BooleanValue();
	public BooleanValue flagD = new BooleanValue();
	public IntegerValue valueE = new IntegerValue();
	public IntegerValue valueF = new IntegerValue();
	public IntegerValue valueG = new IntegerValue();
	public IntegerValue valueH = new IntegerValue();
	public SixValueRange extraValue = new SixValueRange();

	public OperationData() {
		// valueE, valueF and valueH take bitCount(1024) = 10 bits each. valueG's -1..65534 takes
		// 16 bits, so -1 is sent as 0.
		valueE.setRange(0L, 1023L);
		valueF.setRange(0L, 1023L);
		valueG.setRange(-1L, 65534L);
		valueH.setRange(0L, 1023L);
	}

	public final void decode(BitBuffer buf) throws Asn1Exception {
		super.decode(buf);
		enableFlag.decode(buf);
		settingsGroup.decode(buf);
		flagC.decode(buf);
		flagD.decode(buf);
		valueE.decode(buf);
		valueF.decode(buf);
		valueG.decode(buf);
		valueH.decode(buf);
		// The flag was decoded first, so its value is known by the time the last field is reached.
		if (enableFlag.value)
			extraValue.decode(buf);
	}

	public final void encode(BitBuffer buf) throws Asn1Exception {
		super.encode(buf);
		enableFlag.encode(buf);
		settingsGroup.encode(buf);
		flagC.encode(buf);
		flagD.encode(buf);
		valueE.encode(buf);
		valueF.encode(buf);
		valueG.encode(buf);
		valueH.encode(buf);
		if (enableFlag.value)
			extraValue.encode(buf);
	}

	public final long getLength() {
		long l = super.getLength() + enableFlag.getLength()
				+ settingsGroup.getLength() + flagC.getLength()
				+ flagD.getLength() + valueE.getLength()
				+ valueF.getLength() + valueG.getLength()
				+ valueH.getLength();
		// extraValue, 0..5, adds bitCount(6) = 3 bits only when enabled.
		if (enableFlag.value)
			l += extraValue.getLength();
		return l;
	}

}
