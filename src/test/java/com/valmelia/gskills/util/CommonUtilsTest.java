package com.valmelia.gskills.util;

import static org.junit.Assert.assertEquals;

import konax.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The home picture and the car theme are kept in the head unit's record store and read again after a restart.
 */
public class CommonUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void useOwnRecordStores() {
		// Each test gets an empty folder for the record stores, so the first reads below find
		// nothing saved and give the defaults.
		System.setProperty("vehicle.rms.dir", folder.getRoot().getPath());
	}

	@After
	public void forgetRecordStores() {
		// Cleared so that no later test writes into this folder, which the rule deletes after the
		// test.
		System.clearProperty("vehicle.rms.dir");
	}

	@Test
	public void homePictureAndCarThemeOutliveARestart() throws Exception {
		CommonUtils first = new CommonUtils();
		first.readHomePageImageFromRMS();
		first.readCarThemeFromRMS();
		assertEquals(1, first.getHomeBackGroundImageInRMS());
		assertEquals(0, first.getCarThemeInRMS());

		first.saveHomeImageToRms(4);
		first.saveCarThemeSettingToRms(2);
		// A second save to the same store: the read after the restart must see 3, not 2.
		first.saveCarThemeSettingToRms(3);

		// A new instance has none of the first one's fields set, so what it reads can only come
		// from the record store.
		CommonUtils afterRestart = new CommonUtils();
		afterRestart.readHomePageImageFromRMS();
		afterRestart.readCarThemeFromRMS();
		assertEquals(4, afterRestart.getHomeBackGroundImageInRMS());
		assertEquals(3, afterRestart.getCarThemeInRMS());

		RecordStore theme = RecordStore.openRecordStore("GSkillsCarThemeColor", false);
		assertEquals("each save replaces the one record", 1, theme.getNumRecords());
		theme.closeRecordStore();
	}
}
