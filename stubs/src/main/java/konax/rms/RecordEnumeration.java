// Stand-in for the konax record store's RecordEnumeration: walks the records of an open record store.
package konax.rms;

public interface RecordEnumeration {

	/** @return a copy of the next record; InvalidRecordIDException when there is none left */
	byte[] nextRecord() throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException;
}
