package com.cyvovel.ngtp.svc.asn;

/**
 * The <code>TimeOfDay</code> class holds three boolean elements followed by
 * two sets of start and end times (hours 0..23, minutes 0..59).
 * All elements are always read and written.
 *
 */
public final class TimeOfDay extends ExtensibleBase {
    /**
     * First boolean element.
     */
    private BooleanValue hasStartHour = new BooleanValue();

    /**
     * Second boolean element.
     */
    private BooleanValue hasEndHour = new BooleanValue();

    /**
     * Third boolean element.
     */
    private BooleanValue hasStartMinute = new BooleanValue();


    /**
     * Field <code>startHour</code>, range 0..23.
     */
    private BoundedInteger2 startHour = new BoundedInteger2();

    /**
     * Field <code>endHour</code>, range 0..23.
     */
    private BoundedInteger2 endHour = new BoundedInteger2();

    /**
     * Field <code>startMinute</code>, range 0..59.
     */
    private BoundedInteger2 startMinute = new BoundedInteger2();

    /**
     * Field <code>endMinute</code>, range 0..59.
     */
    private BoundedInteger2 endMinute = new BoundedInteger2();


    /**
     * Field <code>alternateStartHour</code>, range 0..23.
     */
    private BoundedInteger2 alternateStartHour = new BoundedInteger2();

    /**
     * Field <code>alternateEndHour</code>, range 0..23.
     */
    private BoundedInteger2 alternateEndHour = new BoundedInteger2();

    /**
     * Field <code>alternateStartMinute</code>, range 0..59.
     */
    private BoundedInteger2 alternateStartMinute = new BoundedInteger2();

    /**
     * Field <code>alternateEndMinute</code>, range 0..59.
     */
    private BoundedInteger2 alternateEndMinute = new BoundedInteger2();


    /**
     * Creates a new [TimeOfDay] object.
     */
    public TimeOfDay(){

        // The main and alternate sets use identical ranges, so a time valid in one set is valid in
        // the other.
        startHour.setRange(0, 23);
        endHour.setRange(0, 23);
        startMinute.setRange(0, 59);
        endMinute.setRange(0, 59);

        alternateStartHour.setRange(0, 23);
        alternateEndHour.setRange(0, 23);
        alternateStartMinute.setRange(0, 59);
        alternateEndMinute.setRange(0, 59);
    }
    /**
     * Reads the enclosed elements from the specified bit stream.
     *
     * @param   f The bit stream to read from.
     */
    public final void decodeFrom(BitStream f) throws ASNException {
        super.decodeFrom(f);
        // Order is three flags, the main start and end times, then the alternate set. encodeTo and
        // encodedLength follow this same order.
        hasStartHour.decodeFrom(f);
        hasEndHour.decodeFrom(f);
        hasStartMinute.decodeFrom(f);

        // Read whatever the flags hold; nothing here is conditional.
        startHour.decodeFrom(f);
        endHour.decodeFrom(f);
        startMinute.decodeFrom(f);
        endMinute.decodeFrom(f);

        alternateStartHour.decodeFrom(f);
        alternateEndHour.decodeFrom(f);
        alternateStartMinute.decodeFrom(f);
        alternateEndMinute.decodeFrom(f);
    }

    /**
     * Writes the enclosed elements to the specified bit stream.
     *
     * @param   f The bit stream to write to.
     */
    public final void encodeTo(BitStream f) throws ASNException {
        super.encodeTo(f);
        hasStartHour.encodeTo(f);
        hasEndHour.encodeTo(f);
        hasStartMinute.encodeTo(f);

        startHour.encodeTo(f);
        endHour.encodeTo(f);
        startMinute.encodeTo(f);
        endMinute.encodeTo(f);

        alternateStartHour.encodeTo(f);
        alternateEndHour.encodeTo(f);
        alternateStartMinute.encodeTo(f);
        alternateEndMinute.encodeTo(f);
    }


    /**
     * {@inheritDoc}
     */
    public final long encodedLength() {
        // No element is conditional, so every one is counted, unlike in FlaggedRecord.
        long l = super.encodedLength();
        l += hasStartHour.encodedLength();
        l += hasEndHour.encodedLength();
        l += hasStartMinute.encodedLength();

        l += startHour.encodedLength();
        l += endHour.encodedLength();
        l += startMinute.encodedLength();
        l += endMinute.encodedLength();

        l += alternateStartHour.encodedLength();
        l += alternateEndHour.encodedLength();
        l += alternateStartMinute.encodedLength();
        l += alternateEndMinute.encodedLength();
        return l;
    }



}
