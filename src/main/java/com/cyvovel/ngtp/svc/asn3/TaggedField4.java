package com.cyvovel.ngtp.svc.asn3;

public final class TaggedField4 extends BoundedInteger {
    public TaggedField4() {
        // A count of 4, so the values 0 to 3.
        setUpperBound(4);
    }
}
