/*
 * A SequenceOf whose new elements are ParameterSequence instances.
 */
package com.cyvovel.ngtp.svc.asn;

public final class SequenceOfParameters extends SequenceOf {
    public final AbstractValue newValue() throws ASNException {
        return new ParameterSequence();
    }
}
