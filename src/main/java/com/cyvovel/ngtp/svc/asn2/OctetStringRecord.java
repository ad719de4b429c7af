/*
 * Record holding one octet string bounded to 0..511, coded with nothing before or after it.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class OctetStringRecord extends ConstructedType {
	private OctetStringType octets = new OctetStringType();

	public OctetStringRecord() {
		octets.setRange(0L, 511L);
	}

	public final void decode(BitBuffer buf) throws Asn1Exception {
		super.decode(buf);
		octets.decode(buf);
	}

	public final void encode(BitBuffer buf) throws Asn1Exception {
		super.encode(buf);
		octets.encode(buf);
	}

	public final long getLength() {
		return super.getLength() + octets.getLength();
	}
}
