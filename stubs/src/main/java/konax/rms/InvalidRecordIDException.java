// Stand-in for the konax record store's InvalidRecordIDException: a record ID that the record store does not hold.
package konax.rms;

public class InvalidRecordIDException extends RecordStoreException {

	public InvalidRecordIDException(String message) {
		super(message);
	}
}
