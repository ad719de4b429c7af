package com.valmelia.aqcommon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valmelia.konawrappers.AqRecordStoreImpl;
import com.valmelia.sdp.interfaces.AqRecordStore;

import java.util.ArrayList;
import java.util.Arrays;

import konax.rms.RecordStoreException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Objects stored and restored through a caller's AbstractRecordStoreManager on the head unit's record store.
 */
public class AbstractRecordStoreManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final String name = RecordStoreKeyEnum.VIN_KEY.getName();

	private final AbstractRecordStoreManager manager = new AbstractRecordStoreManager() {
		// A fresh store object is opened on every call, so nothing is kept in memory between
		// calls.
		protected AqRecordStore getRecordStore(String storeName, boolean create) throws RecordStoreException {
			AqRecordStore store = new AqRecordStoreImpl(storeName);
			store.openRecordStore(create);
			return store;
		}
	};

	@Before
	public void useOwnRecordStores() {
		System.setProperty("vehicle.rms.dir", folder.getRoot().getPath());
	}

	@After
	public void forgetSettings() {
		System.clearProperty("vehicle.rms.dir");
		System.clearProperty("vehicle.rms.size");
	}

	@Test
	public void storeReplaceRestoreAndDelete() {
		manager.store(new ArrayList(Arrays.asList("1C3", "first")), name);
		// Storing under the same name again replaces the first object.
		manager.store(new ArrayList(Arrays.asList("1C3", "second")), name);
		assertEquals(Arrays.asList("1C3", "second"), manager.restoreObject(RecordStoreKeyEnum.VIN_KEY, false));

		// Record 1 holds the object stored above.
		manager.replaceRecord(1, "third", name);
		// true deletes the record after reading it.
		assertEquals("third", manager.restoreObject(RecordStoreKeyEnum.VIN_KEY, true));
		assertNull("restored with delete", manager.restoreObject(RecordStoreKeyEnum.VIN_KEY, false));
	}

	@Test
	public void aFullStoreKeepsNothingAndAMissingOneGivesNull() {
		// The store holds 100 bytes, so the 200-byte array doesn't fit. Nothing is kept and no
		// exception reaches the caller.
		System.setProperty("vehicle.rms.size", "100");
		manager.store((Object) new byte[200], name);
		assertNull(manager.restoreObject(RecordStoreKeyEnum.VIN_KEY, false));
		assertNull(manager.restoreObject(RecordStoreKeyEnum.GSKILLS_CAR_THEME, false));
	}
}
