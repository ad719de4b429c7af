// Stand-in for the konax record store (RMS): each store is a file "<name>.rs" in the folder that the setting rms.dir names.
package konax.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import konax.sensors.VehicleBus;

/**
 * Record IDs start at 1 and are never given again. Each opening of a store hands out the same open instance until
 * it has been closed as often as it was opened. Every change is written to the store's file at once. A store may
 * hold at most the bytes that the setting rms.size gives (its file's size).
 */
public class RecordStore {

	private static final String EXTENSION = ".rs";
	private static final Map<String, RecordStore> openStores = new HashMap<String, RecordStore>();

	private final String name;
	private final File file;
	private int openCount;
	private int nextRecordID = 1;
	private final Map<Integer, byte[]> records = new TreeMap<Integer, byte[]>();

	private RecordStore(String name) {
		this.name = name;
		this.file = new File(folder(), name + EXTENSION);
	}

	private static File folder() {
		return new File(VehicleBus.setting("rms.dir"));
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
			throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException {
		synchronized (openStores) {
			RecordStore store = openStores.get(recordStoreName);
			if (store == null) {
				store = new RecordStore(recordStoreName);
				if (store.file.exists()) {
					store.load();
				} else if (createIfNecessary) {
					store.save();
				} else {
					throw new RecordStoreNotFoundException(recordStoreName);
				}
				openStores.put(recordStoreName, store);
			}
			store.openCount++;
			return store;
		}
	}

	public static void deleteRecordStore(String recordStoreName)
			throws RecordStoreException, RecordStoreNotFoundException {
		synchronized (openStores) {
			if (openStores.containsKey(recordStoreName)) {
				throw new RecordStoreException(recordStoreName + " is open");
			}
			File file = new File(folder(), recordStoreName + EXTENSION);
			if (!file.exists()) {
				throw new RecordStoreNotFoundException(recordStoreName);
			}
			if (!file.delete()) {
				throw new RecordStoreException(recordStoreName + " can't be deleted");
			}
		}
	}

	/** @return the stores' file names ("<name>.rs"), or null if there is none */
	public static String[] listRecordStores() {
		List<String> names = new ArrayList<String>();
		String[] files = folder().list();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].endsWith(EXTENSION)) {
				names.add(files[i]);
			}
		}
		return names.isEmpty() ? null : names.toArray(new String[names.size()]);
	}

	public void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException {
		synchronized (openStores) {
			checkOpen();
			if (--openCount == 0) {
				openStores.remove(name);
			}
		}
	}

	public int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException {
		synchronized (openStores) {
			checkOpen();
			checkRoom(8 + numBytes);
			int recordId = nextRecordID++;
			records.put(Integer.valueOf(recordId), copy(data, offset, numBytes));
			save();
			return recordId;
		}
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException, RecordStoreFullException {
		synchronized (openStores) {
			checkRoom(numBytes - record(recordId).length);
			records.put(Integer.valueOf(recordId), copy(newData, offset, numBytes));
			save();
		}
	}

	public void deleteRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		synchronized (openStores) {
			record(recordId);
			records.remove(Integer.valueOf(recordId));
			save();
		}
	}

	public byte[] getRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		synchronized (openStores) {
			byte[] record = record(recordId);
			return copy(record, 0, record.length);
		}
	}

	public int getRecordSize(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		synchronized (openStores) {
			return record(recordId).length;
		}
	}

	public int getNumRecords() throws RecordStoreNotOpenException {
		synchronized (openStores) {
			checkOpen();
			return records.size();
		}
	}

	public int getNextRecordID() throws RecordStoreNotOpenException, RecordStoreException {
		synchronized (openStores) {
			checkOpen();
			return nextRecordID;
		}
	}

	/** @return the bytes the store takes */
	public int getSize() throws RecordStoreNotOpenException {
		synchronized (openStores) {
			checkOpen();
			int size = 8;
			for (Iterator<byte[]> it = records.values().iterator(); it.hasNext();) {
				size += 8 + it.next().length;
			}
			return size;
		}
	}

	public int getSizeAvailable() throws RecordStoreNotOpenException {
		synchronized (openStores) {
			return Math.max(0, maxSize() - getSize());
		}
	}

	/** @return the records that pass the filter, in the comparator's order, else in record ID order */
	public RecordEnumeration enumerateRecords(RecordFilter filter, final RecordComparator comparator,
			boolean keepUpdated) throws RecordStoreNotOpenException {
		final List<byte[]> picked = new ArrayList<byte[]>();
		synchronized (openStores) {
			checkOpen();
			for (Iterator<byte[]> it = records.values().iterator(); it.hasNext();) {
				byte[] record = it.next();
				if (filter == null || filter.matches(record)) {
					picked.add(record);
				}
			}
		}
		if (comparator != null) {
			Collections.sort(picked, new Comparator<byte[]>() {
				public int compare(byte[] a, byte[] b) {
					return comparator.compare(a, b);
				}
			});
		}
		return new RecordEnumeration() {
			private int next;

			public byte[] nextRecord() throws InvalidRecordIDException, RecordStoreNotOpenException {
				synchronized (openStores) {
					checkOpen();
					if (next >= picked.size()) {
						throw new InvalidRecordIDException("No record left in " + name);
					}
					byte[] record = picked.get(next++);
					return copy(record, 0, record.length);
				}
			}
		};
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (openCount == 0) {
			throw new RecordStoreNotOpenException(name);
		}
	}

	private void checkRoom(int more) throws RecordStoreNotOpenException, RecordStoreFullException {
		if (getSize() + more > maxSize()) {
			throw new RecordStoreFullException(name + " has no room for " + more + " more bytes");
		}
	}

	private static int maxSize() {
		return Integer.parseInt(VehicleBus.setting("rms.size"));
	}

	private byte[] record(int recordId) throws RecordStoreNotOpenException, InvalidRecordIDException {
		checkOpen();
		byte[] record = records.get(Integer.valueOf(recordId));
		if (record == null) {
			throw new InvalidRecordIDException(name + " has no record " + recordId);
		}
		return record;
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] copy = new byte[numBytes];
		if (numBytes > 0) {
			System.arraycopy(data, offset, copy, 0, numBytes);
		}
		return copy;
	}

	private void load() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				nextRecordID = in.readInt();
				for (int count = in.readInt(); count > 0; count--) {
					int recordId = in.readInt();
					byte[] record = new byte[in.readInt()];
					in.readFully(record);
					records.put(Integer.valueOf(recordId), record);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(name + " can't be read: " + e);
		}
	}

	private void save() throws RecordStoreException {
		try {
			file.getParentFile().mkdirs();
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(nextRecordID);
				out.writeInt(records.size());
				for (Iterator<Map.Entry<Integer, byte[]>> it = records.entrySet().iterator(); it.hasNext();) {
					Map.Entry<Integer, byte[]> record = it.next();
					out.writeInt(record.getKey().intValue());
					out.writeInt(record.getValue().length);
					out.write(record.getValue());
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(name + " can't be written: " + e);
		}
	}
}
