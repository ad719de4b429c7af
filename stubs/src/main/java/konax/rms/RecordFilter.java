// Stand-in for the konax record store's RecordFilter: picks the records an enumeration holds.
package konax.rms;

public interface RecordFilter {

	boolean matches(byte[] candidate);
}
