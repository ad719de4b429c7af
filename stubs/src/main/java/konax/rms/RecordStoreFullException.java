// Stand-in for the konax record store's RecordStoreFullException: a record store that has no room left.
package konax.rms;

public class RecordStoreFullException extends RecordStoreException {

	public RecordStoreFullException(String message) {
		super(message);
	}
}
