package com.cyvovel.ngtp.svc.asn3;

public final class TaggedField4Alt extends BoundedInteger {
    public TaggedField4Alt() {
        // Same range as TaggedField4, 0 to 3, as its own type.
        setUpperBound(4);
    }
}
