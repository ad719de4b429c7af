package com.cyvovel.ngtp.svc.asn3;

public final class TaggedField9 extends BoundedInteger {
    public TaggedField9() {
        setUpperBound(9);
        // Runs after setUpperBound(9), so 0..31 replaces the 0..8 range.
        setRange(0L, 31L);
    }
}
