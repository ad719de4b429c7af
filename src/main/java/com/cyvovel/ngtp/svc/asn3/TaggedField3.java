package com.cyvovel.ngtp.svc.asn3;

public final class TaggedField3 extends BoundedInteger {
    public TaggedField3() {
        // A count of 3, so the values 0 to 2.
        setUpperBound(3);
    }
}
