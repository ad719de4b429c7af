// Stand-in for the konax record store's RecordStoreNotFoundException: a record store that does not exist.
package konax.rms;

public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
