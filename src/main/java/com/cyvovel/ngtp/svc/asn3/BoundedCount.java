/*
 * Array whose newInstance makes a BoundedSequence, so every element it decodes or presets is one.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class BoundedCount extends ASNTypeFactory {

    public Asn1Type newInstance() throws CodecException {
        return new BoundedSequence();
    }
}
