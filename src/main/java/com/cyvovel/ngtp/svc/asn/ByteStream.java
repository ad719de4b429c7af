/*
 * Encodes and decodes a record made of the part handled by ExtensibleBase followed by six Int4Type
 * fields, always in one fixed order and with no presence flags. decodeFrom, encodeTo and
 * encodedLength walk the fields in the same order, so a field added or moved in one of them must
 * be added or moved in all three.
 */
package com.cyvovel.ngtp.svc.asn;

public final class ByteStream extends ExtensibleBase {

				private Int4Type firstInt4 = new Int4Type();

				private Int4Type secondInt4 = new Int4Type();

				private Int4Type thirdInt4 = new Int4Type();

				private Int4Type fourthInt4 = new Int4Type();

				private Int4Type fifthInt4 = new Int4Type();

				private Int4Type sixthInt4 = new Int4Type();


    public final void decodeFrom(BitStream b) throws ASNException {
		super.decodeFrom(b);

				firstInt4.decodeFrom(b);

				secondInt4.decodeFrom(b);

				thirdInt4.decodeFrom(b);

				fourthInt4.decodeFrom(b);

				fifthInt4.decodeFrom(b);

				sixthInt4.decodeFrom(b);

    }

    public final void encodeTo(BitStream b) throws ASNException {
		super.encodeTo(b);

				firstInt4.encodeTo(b);

				secondInt4.encodeTo(b);

				thirdInt4.encodeTo(b);

				fourthInt4.encodeTo(b);

				fifthInt4.encodeTo(b);

				sixthInt4.encodeTo(b);

    }

    public final long encodedLength() {
		// The total is the base part plus each field's own length, the same parts that encodeTo
		// writes.
		long touch=super.encodedLength()+                firstInt4.encodedLength()+ secondInt4.encodedLength()+ thirdInt4.encodedLength()+ fourthInt4.encodedLength()+ fifthInt4.encodedLength()+ sixthInt4.encodedLength();
	 	return touch;
    }

}
