package com.evdaro.chrysler.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileWriter;
import java.io.Writer;
import java.util.ListResourceBundle;
import java.util.TreeMap;

import kona.appManager.AppManager;
import kona.platform.PlatformInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the head unit tells the evdaro library: its identity, DRM VIN and uConnect ID, locale, brand and resource
 * bundle; the vehicle's config file; the Xlet's properties; a grant's parameters.
 */
public class HeadUnitDataTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs once before any test can set another platform locale, so the first locale HuCommon
	 * reads and keeps is en_US.
	 */
	@BeforeClass
	public static void readTheLocaleOnce() {
		assertEquals("HuCommon keeps the locale it reads first", "en_US", HuCommon.getLocale());
	}

	/**
	 * Tests purchase items, change the locale and point etfs.dir at a temporary folder. Undoing
	 * all three after each test keeps the tests independent of their order.
	 */
	@After
	public void restoreTheHeadUnit() {
		AppManager.clear();
		PlatformInfo.setLocale("en_US");
		System.clearProperty("etfs.dir");
	}

	@Test
	public void huCommonReadsTheHeadUnit() {
		assertEquals("1C3CDZAB0DN000001", HuCommon.getVIN());
		assertEquals("A1000012345678", HuCommon.getMEID());
		assertEquals("1C3CDZAB0DN000001", HuCommon.getDrmVin());
		assertEquals(Brand.DODGE, HuCommon.getVehicleBrandFromSensor());
		// The uConnect ID exists only once a purchase holds it. Before that it is null.
		assertNull("nothing purchased", HuCommon.getUConnectId());
		AppManager.purchase("gskills", "uconnect-7");
		assertEquals("uconnect-7", HuCommon.getUConnectId());
	}

	/**
	 * fr_CA is one of the known locales and gets its own bundle. de_DE is not, so the base bundle
	 * answers even though Labels_de_DE exists.
	 */
	@Test
	public void onlyTheThreeKnownLocalesPickTheirBundle() {
		String labels = Labels.class.getName();
		PlatformInfo.setLocale("fr_CA");
		assertEquals("Bonjour", HuCommon.loadResourceBundleFromLocale(labels).getString("hello"));
		PlatformInfo.setLocale("de_DE");
		assertEquals("Hello", HuCommon.loadResourceBundleFromLocale(labels).getString("hello"));
	}

	/**
	 * ResourceBundle finds these by class name plus locale suffix, so the names must stay Labels,
	 * Labels_fr_CA and Labels_de_DE. They must be public static so they can be instantiated.
	 */
	public static class Labels extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] {{"hello", "Hello"}};
		}
	}

	public static class Labels_fr_CA extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] {{"hello", "Bonjour"}};
		}
	}

	/**
	 * Its "Hallo" proves that de_DE's bundle was passed over rather than missing.
	 */
	public static class Labels_de_DE extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] {{"hello", "Hallo"}};
		}
	}

	@Test
	public void vehicleConfigIsReadFromTheConfigFileIfThereIsOne() throws Exception {
		// The config is looked up in this empty folder, so there is no config and loadConfig
		// answers null until uConnect.txt is written.
		System.setProperty("etfs.dir", folder.getRoot().getPath());
		assertFalse(VehicleConfig.isConfigPresent());
		assertNull(VehicleConfig.loadConfig());

		Writer file = new FileWriter(folder.newFile("uConnect.txt"));
		file.write("{\"vin\":\"1C3CDZAB0DN000001\",\"uConnectId\":\"uconnect-7\"}\n");
		file.close();
		VehicleConfig config = VehicleConfig.loadConfig();
		assertEquals("1C3CDZAB0DN000001", config.getVin());
		assertEquals("uconnect-7", config.getUConnect());
		// The file has no MTS entry.
		assertFalse(config.hasMTSServer());
	}

	@Test
	public void xletPropertiesComeFromXletProperties() {
		assertEquals("com.valmelia.gskills", XletProperties.getAppId());
		assertEquals("1.0.0", XletProperties.getVersion());
		assertEquals("gskills.jar", XletProperties.getJarFile());
		// "1.0.0" does not parse as an int, so the lookup answers 0.
		assertEquals("not a number", 0, XletProperties.getIntPropertyByName("xlet.version"));
	}

	@Test
	public void grantItemParamsFallBackToTheAppIdentifier() {
		// contentId is a string in the grant and comes back as the int 12345. fileName falls back
		// to appIdentifier, and with neither it is "unknown".
		TreeMap grant = new TreeMap();
		grant.put("appIdentifier", "gskills");
		grant.put("contentId", "12345");
		GrantItemParams params = new GrantItemParams(grant);
		assertEquals("gskills", params.getFileNameOrDefault());
		assertEquals(12345, params.getContentId());
		assertFalse(params.hasDrm());
		params.put("fileName", "gskills.jar");
		params.put(HuCommon.DRM_TAG, "{}");
		assertEquals("gskills.jar", params.getFileNameOrDefault());
		assertTrue(params.hasDrm());
		assertEquals("unknown", new GrantItemParams(new TreeMap()).getFileNameOrDefault());
	}
}
