package com.cyvovel.ngtp.svc.asn;

public final class ExtendedRecordSequence extends SequenceOf {

	/**
	 * Create a new extended record.
	 */
    public final AbstractValue newValue() throws ASNException {
    	// Each call yields a fresh ExtendedRecord, never a shared one.
    	return new ExtendedRecord();
    }
}
