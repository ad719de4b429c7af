package com.cyvovel.ngtp.svc.asn3;

/**
 * Wrapper class for an enumerated type.
 */
public final class EnumeratedType2
extends ASNTypeFactory
{
    /**
     * Factory method for creating ASNEnumValue instances.
     */
    public final Asn1Type newInstance()
    throws CodecException
    {
        // Every element of this container is built as an ASNEnumValue.
        return new ASNEnumValue();
    }
}
