// Stand-in for the konax record store's RecordStoreException: the record store's general failure.
package konax.rms;

public class RecordStoreException extends Exception {

	public RecordStoreException(String message) {
		super(message);
	}
}
