// Stand-in for the konax record store's RecordStoreNotOpenException: a record store that is not open.
package konax.rms;

public class RecordStoreNotOpenException extends RecordStoreException {

	public RecordStoreNotOpenException(String message) {
		super(message);
	}
}
