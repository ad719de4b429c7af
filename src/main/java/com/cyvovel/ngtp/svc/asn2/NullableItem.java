/*
 * Record of six presence flags, each guarding one string whose range is 0..255. All six flags are
 * coded first, then each string whose flag is true, in the order G to L, so flag A guards stringG
 * and flag F guards stringL. decode, encode and getLength follow the same pairing and order. The
 * setters only change the flags, while the strings are public fields set directly, so a caller
 * sets the flag and the string together. Strings whose flag is false are skipped on the wire and
 * keep any value they already had.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class NullableItem extends ConstructedType {
	public BooleanValue flagA = new BooleanValue();
	public BooleanValue flagB = new BooleanValue();
	public BooleanValue flagC = new BooleanValue();
	public BooleanValue flagD = new BooleanValue();
	public BooleanValue flagE = new BooleanValue();
	public BooleanValue flagF = new BooleanValue();
	public StringValue stringG = new StringValue();
	public StringValue stringH = new StringValue();
	public StringValue stringI = new StringValue();
	public StringValue stringJ = new StringValue();
	public StringValue stringK = new StringValue();
	public StringValue stringL = new StringValue();

	/**
	 * Bounds every string to 0..255 before any coding takes place.
	 */
	public NullableItem() {
		stringG.setRange(0L, 255L);
		stringH.setRange(0L, 255L);
		stringI.setRange(0L, 255L);
		stringJ.setRange(0L, 255L);
		stringK.setRange(0L, 255L);
		stringL.setRange(0L, 255L);
	}

	public final void decode(BitBuffer buf) throws Asn1Exception {
		super.decode(buf);
		flagA.decode(buf);
		flagB.decode(buf);
		flagC.decode(buf);
		flagD.decode(buf);
		flagE.decode(buf);
		flagF.decode(buf);

		// Flags were all read first, so the strings are read only after the full presence header.
		if (flagA.value) {
			stringG.decode(buf);
		}

		if (flagB.value) {
			stringH.decode(buf);
		}

		if (flagC.value) {
			stringI.decode(buf);
		}

		if (flagD.value) {
			stringJ.decode(buf);
		}

		if (flagE.value) {
			stringK.decode(buf);
		}

		if (flagF.value) {
			stringL.decode(buf);
		}
	}

	public final void encode(BitBuffer buf) throws Asn1Exception {
		super.encode(buf);
		flagA.encode(buf);
		flagB.encode(buf);
		flagC.encode(buf);
		flagD.encode(buf);
		flagE.encode(buf);
		flagF.encode(buf);

		// A flag left false drops its string from the output even when the string holds data.
		if (flagA.value) {
			stringG.encode(buf);
		}

		if (flagB.value) {
			stringH.encode(buf);
		}

		if (flagC.value) {
			stringI.encode(buf);
		}

		if (flagD.value) {
			stringJ.encode(buf);
		}

		if (flagE.value) {
			stringK.encode(buf);
		}

		if (flagF.value) {
			stringL.encode(buf);
		}
	}

	/**
	 * Six flag bits plus the length of each present string, matching encode.
	 */
	public final long getLength() {
		long length = super.getLength() + flagA.getLength()
				+ flagB.getLength() + flagC.getLength()
				+ flagD.getLength() + flagE.getLength()
				+ flagF.getLength();

		if (flagA.value) {
			length += stringG.getLength();
		}

		if (flagB.value) {
			length += stringH.getLength();
		}

		if (flagC.value) {
			length += stringI.getLength();
		}

		if (flagD.value) {
			length += stringJ.getLength();
		}

		if (flagE.value) {
			length += stringK.getLength();
		}

		if (flagF.value) {
			length += stringL.getLength();
		}

		return length;
	}

	/**
	 * Only this flag decides whether stringG is coded.
	 */
	public final void setFlagA(boolean c) {
		flagA.value = c;
	}

	public final void setFlagB(boolean c) {
		flagB.value = c;
	}

	public final void setFlagC(boolean c) {
		flagC.value = c;
	}

	public final void setFlagD(boolean c) {
		flagD.value = c;
	}

	public final void setFlagE(boolean c) {
		flagE.value = c;
	}

	public final void setFlagF(boolean c) {
		flagF.value = c;
	}
}
