/*
 * Codes flag, settings, value and duration on every call, and text only when flag is true, all
 * after ConstructedType's own part. The three methods share this order.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ExtendedRecord extends ConstructedType {

    /**
     * Gates text: it must be true before encode whenever text should go out, or text is left out.
     */
    public BooleanValue flag = new BooleanValue();
    public SettingsGroup settings = new SettingsGroup();
    public IntegerValue value = new IntegerValue();
    public Duration duration = new Duration();
    public PrintableString text = new PrintableString();

    public ExtendedRecord() {
        // 0..65535 spans 65536 values.
        value.setRange(0, 65535);
        text.setRange(1, 256);
    }

    public final void decode(BitBuffer in) throws Asn1Exception {
        super.decode(in);
        flag.decode(in);
        settings.decode(in);
        value.decode(in);
        duration.decode(in);
        // text comes last, so a false flag ends the record after duration and leaves text
        // unchanged.
        if (flag.value) {
            text.decode(in);
        }
    }

    public final void encode(BitBuffer out) throws Asn1Exception {
        super.encode(out);
        flag.encode(out);
        settings.encode(out);
        value.encode(out);
        duration.encode(out);
        if (flag.value) {
            text.encode(out);
        }
    }

    public final long getLength() {
        long l = super.getLength();
        l += flag.encodedLength();
        l += settings.encodedLength();
        l += value.encodedLength();
        l += duration.encodedLength();
        if (flag.value) {
            l += text.encodedLength();
        }
        return l;
    }

}
