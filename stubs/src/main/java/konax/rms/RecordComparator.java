// Stand-in for the konax record store's RecordComparator: orders the records of an enumeration.
package konax.rms;

public interface RecordComparator {

	/** @return below 0 if rec1 comes before rec2, 0 if they are equivalent, above 0 if it comes after */
	int compare(byte[] rec1, byte[] rec2);
}
