package com.cyvovel.ngtp.svc.asn2;

public class ChoiceBase extends AbstractValue {

    protected int rangeKind;
    protected long min;
    protected long max;

    public ChoiceBase() {
        rangeKind = 0;
        min = 0L;
        max = 0L;
    }

    public AbstractValue createValue() throws Asn1Exception {
        return new ChoiceBase();
    }

    void setRangeSize(int size) {
        rangeKind = 1;
        min = 0L;
        max = size - 1L;
    }

    void setRangeSize(long size) {
        rangeKind = 1;
        min = 0L;
        max = size - 1L;
    }

    final void setRange(long min, long max) {
        rangeKind = 2;
        this.min = min;
        this.max = max;
    }

    public void encode(BitBuffer buf) throws Asn1Exception {
    }

    public void decode(BitBuffer buf) throws Asn1Exception {
    }

    public long getLength() {
        return 0L;
    }
}
