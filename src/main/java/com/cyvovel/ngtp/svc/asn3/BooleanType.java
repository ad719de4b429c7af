package com.cyvovel.ngtp.svc.asn3;

/**
 * Type whose elements are {@link ConfigSequence} instances.
 */
public final class BooleanType extends ASNTypeFactory
{
    /**
     * Factory method for creating new instances of ConfigSequence.
     * @return New instance of ConfigSequence.
     * @throws CodecException 
     */
    public final Asn1Type newInstance() throws CodecException
    {
        // Every element that decode or setCount creates becomes a ConfigSequence.
        return new ConfigSequence();
    }
}
