/*
 * Stores objects as Java-serialized byte arrays in named record stores, which subclasses open
 * through getRecordStore. Writing runs store(Object) through serialiseToBytes into store(byte[]),
 * which first deletes any existing store of that name, so each store holds one record. Reading
 * runs restoreObject through restore, which returns the first record and can delete the store,
 * then through deserializeFromBytes. The static lock is shared by every subclass instance.
 */
package com.valmelia.aqcommon.util;

import com.valmelia.sdp.common.SDPClientException;
import com.valmelia.sdp.interfaces.AqRecordStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import konax.rms.RecordEnumeration;
import konax.rms.RecordStoreException;
import konax.rms.RecordStoreFullException;
import konax.rms.RecordStoreNotFoundException;
import konax.rms.RecordStoreNotOpenException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public abstract class AbstractRecordStoreManager {

	static final Logger logger = LoggerFactory.getLogger(AbstractRecordStoreManager.class);

    /**
     * Guards the delete in checkAndClean, the count-then-write in replaceRecord and the
     * enumeration in restore; the addRecord in store(byte[]) does not take it.
     */
    protected static Object lock = new Object();

	protected AbstractRecordStoreManager() {
	}

	/**
	 * Opens the named store, creating it when create is true; with create false, callers handle an
	 * absent store either as a RecordStoreNotFoundException or as a null return.
	 */
	protected abstract AqRecordStore getRecordStore(String name, boolean create) throws RecordStoreNotFoundException, RecordStoreFullException, RecordStoreException;

	/**
	 * obj and everything it references must be Serializable, or writeObject throws.
	 */
	public byte[] serialiseToBytes(Object obj) throws IOException {
		ObjectOutputStream oos = null;
		try {
			ByteArrayOutputStream fos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
			byte[] bytes = fos.toByteArray();
			return bytes;
		} finally {
			oos.close();
		}
	}

	/**
	 * Null objects are skipped, and any failure, including the SDPClientException from
	 * store(byte[]), is only logged, so callers cannot tell whether the write happened.
	 */
	public void store(Object object, String name) {
		if (object == null) {
			logger.debug("Object not serialized: null");
			return;
		}
		logger.info("Serializing object " + name + " to RecordStore");
		try {
			byte[] data = serialiseToBytes(object);
			store(data, name);
		} catch (Throwable e) {
    		logger.error("Serialization of the object to RecordStore failed: " + name, e);
		}
	}

	/**
	 * Replaces rather than appends: storing 120 bytes under "VinKey" deletes the old VinKey store,
	 * creates a new one and adds one 120-byte record. Failures become SDPClientException; close
	 * failures are only logged.
	 */
	protected void store(byte[] data, String key) throws SDPClientException {
		logger.debug("Storing byte array length " + data.length + " with the key " + key);
		AqRecordStore recStore = null;
		try {
			checkAndClean(key);
			recStore = getRecordStore(key, true);
			recStore.addRecord(data, 0, data.length);
		} catch (Throwable e) {
			logger.error("Error while storing object in RMS: ", e);
			throw new SDPClientException(e);
		} finally {
			try {
				if (recStore != null) {
					recStore.closeRecordStore();
				}
			} catch (RecordStoreNotOpenException e) {
				logger.error("", e);
			} catch (Throwable e) {
				logger.error("", e);
			}
		}
	}

	// Overwrites the given record if the store already has records, otherwise adds it
	public void replaceRecord(int recordId, Object object, String recordStoreName) {
		AqRecordStore recStore = null;
		// Checked store and serialization errors are only logged below; unchecked exceptions
		// propagate once the finally block has closed the store.
		try {
			recStore = getRecordStore(recordStoreName, true);
			byte[] data = serialiseToBytes(object);
			// The count and the write share one lock hold so no other locked operation runs
			// between them; an empty store takes addRecord, and recordId is then ignored.
			synchronized (lock) {
				if (recStore.getNumRecords() > 0) {
					recStore.setRecord(recordId, data, 0, data.length);
				} else {
					recStore.addRecord(data, 0, data.length);
				}
			}
		} catch (RecordStoreNotFoundException e) {
			logger.error("", e);
		} catch (RecordStoreFullException e) {
			logger.error("", e);
		} catch (RecordStoreException e) {
			logger.error("", e);
		} catch (IOException e) {
			logger.error("", e);
		} finally {
			if (recStore != null) {
				try {
					recStore.closeRecordStore();
				} catch (Throwable e) {
					logger.error("", e);
				}
			}
		}
	}

	protected void checkAndClean(String storename) throws SDPClientException {
		AqRecordStore recStore = null;
		logger.info("checkAndClean for storename: " + storename);
		try {
			// Opens without creating; an absent store, the normal case, raises
			// RecordStoreNotFoundException, which is swallowed, while any other failure becomes
			// SDPClientException.
			recStore = getRecordStore(storename, false);
			if (recStore != null) {
				logger.info("recStore not null for " + storename);
				recStore.closeRecordStore();
				synchronized (lock) {
					recStore.deleteRecordStore(storename);
				}
				logger.error("ATTN: Found and deleted Illegal Record store!!!" + storename);
			} else {
				logger.debug("checkAndClean did not find record store named: " + storename);
			}
		} catch (RecordStoreNotFoundException e) {
		} catch (RecordStoreFullException e) {
			logger.error("", e);
			throw new SDPClientException(e);
		} catch (Throwable e) {
			logger.error("", e);
			throw new SDPClientException(e);
		}
	}

	public Object deserializeFromBytes(byte[] data) throws IOException, ClassNotFoundException {
		ObjectInputStream ois = null;
		Object obj = null;
		try {
			ByteArrayInputStream fis = new ByteArrayInputStream(data);
			ois = new ObjectInputStream(fis);
			obj = ois.readObject();
		} finally {
			if (ois != null) ois.close();
		}
		return obj;
	}

	/**
	 * Returns null when the store is absent and also when reading or deserializing fails, since
	 * every Throwable is logged and swallowed.
	 */
	public Object restoreObject(RecordStoreKeyEnum key, boolean delete) {
		logger.info("Deserializing object name " + key.getName()); 
		Object obj = null;
		try {
			byte[] data = restore(key.getName(), delete);
			if (data != null){
				obj = deserializeFromBytes(data);
				logger.debug("Deserialized object from byte array size: " + data.length);
			} else {
				logger.info("Object name " + key.getName() + " not found in Record Store");
			}
		} catch (Throwable e) {
			logger.error("Deserialization failed: \n", e);
		}
		return obj;
	}

	/**
	 * Returns null for an absent store; otherwise the first record of an unfiltered, unsorted
	 * enumeration, which after store(byte[]) is the only record.
	 */
	public byte[] restore(String name, boolean delete) throws SDPClientException {
		AqRecordStore recStore = null;
		byte[] data = null;
		try {
			try {
				recStore = getRecordStore(name, false);
			} catch (RecordStoreNotFoundException e) {
				logger.debug(name + " recordStore not found");
			}
			if (recStore != null){
				logger.debug("recordStore found: " + name);
				RecordEnumeration recEnum = null;
				synchronized (lock) {
					recStore.getNumRecords();
					recEnum = recStore.enumerateRecords(null, null, false);
				}
				data = recEnum.nextRecord();
			} else {
				logger.debug("recStore is null " + name);
			}
		} catch (RecordStoreFullException e) {
			logger.error("", e);
			throw new SDPClientException(e);
		} catch (Throwable e) {
			logger.error("", e);
			throw new SDPClientException(e);
		} finally {
			// Closing and the optional delete run even if reading threw, so restore(name, true)
			// removes the store whether or not its data came back.
			if (recStore != null) {
				try {
					recStore.closeRecordStore();
					if (delete)
						recStore.deleteRecordStore(name);
				} catch (Throwable e) {
					logger.error("", e);
					throw new SDPClientException(e);
				}
			}
		}
		return data;
	}
}
