package com.valmelia.gskills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdaro.chrysler.common.gui.ScrollableContainer;
import com.evdaro.chrysler.common.gui.Scrollbar;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.factory.SendToWebsiteCallableTest;
import com.valmelia.gskills.factory.ValueRangePropertiesFactory;
import com.valmelia.gskills.model.sensordata.SensorDataModel;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.mainview.MainMenuView;
import com.valmelia.gskills.view.optionspage.OptionsView;
import com.valmelia.gskills.xlet.GSkillsXlet;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.microedition.xlet.XletContext;

import kona.performancesrt.PerformanceSRTManager;
import kona.platform.PlatformInfo;

import konax.io.Connector;
import konax.sensors.Data;
import konax.sensors.SensorConnection;
import konax.sensors.VehicleBus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The jobs of GSkills as a user meets them, in order, on one headless screen: the Xlet started as the host starts
 * it, the vehicle played through the platform stand-ins, the screen read and tapped through the LWUIT stand-in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GSkillsJobsTest {

	/**
	 * The tests share one Xlet and one screen and run in name order. Each starts where the one
	 * before left off, so renaming or reordering them changes what they see.
	 */
	static File saves, USB, SD;
	static Locale locale = Locale.getDefault();
	static GSkillsXlet xlet = new GSkillsXlet();
	static GskillsStateManager state = GskillsStateManager.getInstance();

	@BeforeClass
	public static void start() throws Exception {
		// the test's own record store, USB stick and SD card, not the program's save folders
		saves = Files.createTempDirectory("gskills").toFile();
		// Set before the Xlet starts, so its record store lives in the temporary folder.
		System.setProperty("vehicle.rms.dir", new File(saves, "rms").getPath());
		USB = new File(saves, "usb");
		SD = new File(saves, "sd");
		// This is the live settings object, so these paths are the ones the program saves to.
		Properties settings = SendToWebsiteCallableTest.resKeySettings();
		settings.setProperty("savePath_USB", USB.getPath());
		settings.setProperty("savePath_SD", SD.getPath());
		// The head unit starts in French; t03 switches it to English.
		PlatformInfo.setLocale("fr_CA");
		Locale.setDefault(Locale.CANADA_FRENCH); // a locale that writes a decimal comma
		final java.awt.Container screen = new java.awt.Container();
		screen.setSize(800, 480);
		xlet.initXlet(new XletContext() {
			public java.awt.Container getContainer() {
				return screen;
			}

			public void notifyDestroyed() {
			}
		});
		xlet.startXlet();
	}

	@AfterClass
	public static void removeSaves() throws Exception {
		Locale.setDefault(locale);
		// Deepest paths come first, so each folder is empty when it is deleted.
		Files.walk(saves.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
	}

	/**
	 * Collects c and every component below it, depth first.
	 */
	static List<Component> all(Component c, List<Component> into) {
		into.add(c);
		if (c instanceof Container) {
			for (int i = 0; i < ((Container) c).getComponentCount(); i++) {
				all(((Container) c).getComponentAt(i), into);
			}
		}
		return into;
	}

	static List<Component> screen() {
		// Let pending screen work finish before reading the tree.
		Display.getInstance().flushEdt();
		return all(Display.getInstance().getCurrent(), new ArrayList<Component>());
	}

	static String texts() {
		// Bars on both sides let shows() match whole texts, so "4.2" doesn't match "14.2". Hidden
		// labels are left out; text areas are always read.
		StringBuilder s = new StringBuilder("|");
		for (Component c : screen()) {
			if (c instanceof Label && c.isVisible()) {
				s.append(((Label) c).getText()).append('|');
			} else if (c instanceof TextArea) {
				s.append(((TextArea) c).getText()).append('|');
			}
		}
		return s.toString();
	}

	/** Waits until the screen shows each text as a label's whole text. */
	static void shows(String... wanted) throws InterruptedException {
		String seen = "";
		// Up to 100 tries 50 ms apart, about 5 s.
		for (int i = 0; i < 100; i++, Thread.sleep(50)) {
			seen = texts();
			boolean all = true;
			for (String w : wanted) {
				all &= seen.contains("|" + w + "|");
			}
			if (all) {
				return;
			}
		}
		throw new AssertionError("not on the screen: " + java.util.Arrays.toString(wanted) + " in " + seen);
	}

	static <T> T first(Class<T> type) {
		for (Component c : screen()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
		}
		return null;
	}

	static boolean has(String simpleName) {
		for (Component c : screen()) {
			if (c.getClass().getSimpleName().equals(simpleName)) {
				return true;
			}
		}
		return false;
	}

	static void tap(String text) throws InterruptedException {
		shows(text);
		for (Component c : screen()) {
			// Only a visible, focusable label with exactly this text counts as a button.
			if (c instanceof Label && text.equals(((Label) c).getText()) && c.isVisible() && c.isFocusable()) {
				Display.getInstance().press(c);
				Display.getInstance().flushEdt();
				// Wait for any register or unregister task the tap started, so the next step sees
				// its result.
				while (GskillsViewController.getInstance().getRegUnregFuture() != null
						&& !GskillsViewController.getInstance().getRegUnregFuture().isDone()) {
					Thread.sleep(20);
				}
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static void sensor(String channel, double value) {
		VehicleBus.setValue(channel, value);
	}

	@Test(timeout = 20000)
	public void t01_legalNoticeIsReadAndScrolled() throws Exception {
		shows("Pages de performance", "OK");
		assertTrue(first(TextArea.class).getText(), first(TextArea.class).getText().startsWith("Les pages de performance sont"));
		ScrollableContainer text = first(ScrollableContainer.class);
		assertEquals(0, text.getScrollY());
		Display.getInstance().press(first(Scrollbar.class).getBottomButton());
		Display.getInstance().flushEdt();
		assertTrue("scrolled by " + text.getScrollY(), text.getScrollY() > 0);
	}

	@Test(timeout = 20000)
	public void t02_okLeavesTheLegalNoticeForTheHomePageAndMenu() throws Exception {
		long shown = System.currentTimeMillis();
		tap("OK");
		shows("Accueil", "Chronos", "Force G", "Jauges 1");
		// Well under 10 s shows that the tap left the page, not the notice's own timeout.
		assertTrue("before the 10 s timeout", System.currentTimeMillis() - shown < 5000);
		assertTrue(first(MainMenuView.class) != null);
		assertEquals(0, state.getCurrentView());
	}

	@Test(timeout = 20000)
	public void t03_languageFollowsTheHeadUnitsLocale() throws Exception {
		PlatformInfo.setLocale("en_US");
		shows("Home", "Timers", "G-Force", "Gauges 1");
	}

	@Test(timeout = 30000)
	public void t04_menuButtonsBringUpTheirViews() throws Exception {
		String[] page1 = {"Timers", "G-Force", "Gauges 1", "Home"};
		// View codes, in the same order as the buttons.
		int[] codes1 = {1, 2, 3, 0};
		for (int i = 0; i < page1.length; i++) {
			tap(page1[i]);
			assertEquals(codes1[i], state.getCurrentView());
		}
		shows("Home");
		// The fifth child of the menu turns to the second page of buttons, and at 604 turns back.
		Display.getInstance().press(first(MainMenuView.class).getComponentAt(4));
		String[] page2 = {"Gauges 2", "Engine", "Options"};
		int[] codes2 = {4, 5, 7};
		for (int i = 0; i < page2.length; i++) {
			tap(page2[i]);
			assertEquals(codes2[i], state.getCurrentView());
		}
		Display.getInstance().press(first(MainMenuView.class).getComponentAt(4));
		shows("Home", "Timers");
	}

	@Test(timeout = 30000)
	public void t05_timersShowCurrentLastAndBestInUSAndMetric() throws Exception {
		tap("Timers");
		shows("Current", "0-60 mph (s)", "1/4 mile (mph)", "Braking distance");
		double[] current = {1, 4.2, 7, 7.5, 13, 92, 19, 11.8, 25, 118, 35, 40, 39, 60};
		for (int i = 0; i < current.length; i += 2) {
			PerformanceSRTManager.setValue((int) current[i], current[i + 1]);
		}
		// Values are shown with a dot despite the French default locale.
		shows("4.2", "7.5", "92", "11.8", "118", "120", "60");
		PerformanceSRTManager.setValue(1, 25.4);
		for (int i = 0; i < 50 && !has("CommonBlinkingLabel"); i++) {
			Thread.sleep(50);
		}
		assertTrue("a run on shows the blinking --", has("CommonBlinkingLabel"));
		PerformanceSRTManager.setValue(19, 25.5); // no value: "--"
		for (int i = 0; i < 50 && texts().contains("|11.8|"); i++) {
			Thread.sleep(50);
		}
		assertTrue(texts(), !texts().contains("|11.8|"));
		PerformanceSRTManager.setValue(3, 4.4);
		tap("Last");
		shows("Last", "4.4");
		PerformanceSRTManager.setValue(5, 4.1);
		tap("Best");
		shows("Best", "4.1");
		tap("Current");
		// 1 switches the bus to metric and 0 back to US; the headings follow.
		sensor("US_Metric", 1);
		PerformanceSRTManager.setValue(0, 4.5);
		shows("0-100 km/h (s)", "4.5", "m", "km/h");
		sensor("US_Metric", 0);
		shows("0-60 mph (s)");
		PerformanceSRTManager.setValue(1, 4.2);
		shows("4.2");
	}

	@Test(timeout = 30000)
	public void t06_aRunIsSavedToUsbAndAFolderThatCantBeWrittenFails() throws Exception {
		USB.mkdirs();
		File folder = new File(USB, "SRT_Timers");
		// A plain file stands where the SD folder should be, so no save folder can be made under
		// it.
		SD.createNewFile(); // SD "card" on which the save folder can't be made
		tap("Save");
		tap("USB");
		shows("Timer run saved.");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// The name is view, date, time with AM/PM, and vehicle.
		assertTrue(saved[0].getName(), saved[0].getName().matches("Current_\\d\\d[A-Za-z]+\\d{4}_\\d{6}[AP]M_GrandCherokee\\.html"));
		String html = new String(Files.readAllBytes(saved[0].toPath()), "UTF-8");
		// Whatever comes before the first h2 is dropped before the check.
		assertTrue(html, html.replaceFirst("(?s).*?<h2>", "<h2>").startsWith("<h2>www.srtperformance.example</h2>"));
		assertTrue(html, html.contains("<tr><td>0-60 mph (s)</td><td>4.2</td></tr>"));
		assertTrue(html, html.contains("<tr><td>Braking distance</td><td>120ft</td></tr>"));
		tap("OK");
		tap("Save");
		tap("SD card");
		shows("The timer run could not be saved.", "The SD card is full or write-protected.");
		tap("OK");
		shows("Current", "4.2");
	}

	@Test(timeout = 20000)
	public void t07_gForceFollowsAccelerationPeaksSpeedAndSteering() throws Exception {
		tap("G-Force");
		// Acceleration shows as its size divided by 10: -5.0 gives 0.50 and 3.0 gives 0.30. The
		// steering angle -90.4 shows as 90.
		sensor("VehPerfAccel_X", -5.0);
		sensor("VehPerfAccel_Y", 3.0);
		sensor("VehSpdDisp", 55);
		sensor("SteeringWheelAngle", -90.4);
		sensor("VehPerfAccelPeak_X", 7.0);
		shows("0.50", "0.30", "55", "90", "mph");
		assertTrue(texts(), texts().contains("Peak 0.70 g"));
	}

	@Test(timeout = 20000)
	public void t08_gaugesOneFollowOilTempBatteryAndOilPressureWithinRanges() throws Exception {
		tap("Gauges 1");
		sensor("OilTemp", 100);
		sensor("Battery", 14.2);
		sensor("OilPressure", 400);
		// 100 °C is 212 °F, and 400 kPa is 58 psi.
		shows("Oil Temp °F", "212", "14.2", "58", "psi");
		// 159 °C is 318 °F. It is held at the 300 °F maximum and shown by the last of the 17
		// pictures.
		sensor("OilTemp", 159);
		showsImage("image_gauge1of3_17.png");
		shows("300");
	}

	static void showsImage(String name) throws InterruptedException {
		for (int i = 0; i < 100 && !gaugeImages().contains(name); i++) {
			Thread.sleep(50);
		}
		assertTrue(gaugeImages(), gaugeImages().contains(name));
	}

	static String gaugeImages() {
		StringBuilder s = new StringBuilder();
		for (Component c : screen()) {
			if (c.getStyle().getBgImage() != null) {
				s.append(c.getStyle().getBgImage().getImageName()).append(' ');
			}
		}
		return s.toString();
	}

	@Test(timeout = 20000)
	public void t09_gaugesTwoFollowCoolantIntakeAirAndTransTemp() throws Exception {
		Display.getInstance().press(first(MainMenuView.class).getComponentAt(4));
		tap("Gauges 2");
		sensor("EngineCoolant", 100);
		sensor("IntakeAirTemp", 30);
		sensor("TX_TEMP", 90);
		shows("Coolant Temp °F", "212", "86", "194");
		showsImage("image_gauge1of3_12.png"); // 212 F on 100..260 F over 17 pictures
	}

	@Test(timeout = 20000)
	public void t10_engineShowsTorqueRpmHorsepowerGearAndOilPressure() throws Exception {
		tap("Engine");
		sensor("Torque", 500.0);
		sensor("EngineRPM", 5000);
		sensor("PresentGear", 3);
		sensor("OilPressure", 400);
		// 500 Nm is 368 lb-ft; 368 × 5000 / 5252 gives 350 hp.
		shows("368", "350", "3", "58");
	}

	@Test(timeout = 20000)
	public void t11_unitsFollowUsMetric() throws Exception {
		sensor("US_Metric", 1);
		// Metric shows 500 Nm, 500 × 5000 / 9549 = 261.8 cut to 261 kW, and 400 kPa as 4 bar.
		shows("500", "261", "4", "bar", "Nm", "kW");
		tap("Gauges 2");
		// A unit switched on one view still holds when another view opens.
		shows("Coolant Temp °C", "100", "30", "90");
		sensor("US_Metric", 0);
		shows("Coolant Temp °F", "212");
	}

	@Test(timeout = 20000)
	public void t12_optionsKeepTheHomePictureAndCarColour() throws Exception {
		tap("Options");
		shows("Home Picture", "Vehicle Color");
		List<Component> arrows = new ArrayList<Component>();
		for (Component c : all(first(OptionsView.class), new ArrayList<Component>())) {
			// The arrows are the focusable labels with no text, two per selector.
			if (c instanceof Label && "".equals(((Label) c).getText()) && c.isFocusable()) {
				arrows.add(c); // left and right of each selector
			}
		}
		// Two steps right on the first selector and one on the second.
		Display.getInstance().press(arrows.get(1));
		Display.getInstance().press(arrows.get(1));
		Display.getInstance().press(arrows.get(3));
		for (Component c : screen()) {
			if (c instanceof Label && "Accept".equals(((Label) c).getText())) {
				Display.getInstance().press(c);
			}
		}
		// Let Accept's save finish before the record store is read.
		Display.getInstance().flushEdt();
		CommonUtils restarted = new CommonUtils(); // as the next start reads the record store
		restarted.readHomePageImageFromRMS();
		restarted.readCarThemeFromRMS();
		assertEquals("the second picture after the first (1)", 3, restarted.getHomeBackGroundImageInRMS());
		assertEquals(1, restarted.getCarThemeInRMS());
		Display.getInstance().press(first(MainMenuView.class).getComponentAt(4));
		tap("Home");
		showsImage("bg_options_4.png");
	}

	@Test(timeout = 20000)
	public void t14_pauseThenStartAgain() throws Exception {
		tap("Gauges 1");
		sensor("OilTemp", 100);
		shows("212");
		// While paused a new reading doesn't reach the screen; after the restart, 120 °C shows as
		// 248 °F.
		xlet.pauseXlet();
		sensor("OilTemp", 120);
		Thread.sleep(500);
		shows("212");
		xlet.startXlet();
		shows("248", "Gauges 1");
	}

	@Test(timeout = 20000)
	public void t15_destroyStopsTheWork() throws Exception {
		// Destroying shuts down all three executors, so a later reading of 130 °C never reaches
		// the screen.
		xlet.destroyXlet(true);
		assertTrue(GSkillsProjectFactory.getDataListenersExecutor().isShutdown());
		assertTrue(GSkillsProjectFactory.getViewChangeExecutor().isShutdown());
		assertTrue(GSkillsProjectFactory.getInitializeApplicationExecutor().isShutdown());
		sensor("OilTemp", 130);
		Thread.sleep(500);
		shows("248");
	}

	// The rules the jobs rest on, after the program is gone: the sensor model as the views read it.

	static Data[] read(String sensor, double value) throws Exception {
		// Sets the bus value and reads it back through the connector, as the views do.
		sensor(sensor, value);
		return ((SensorConnection) Connector.open("sensor:" + sensor)).getData(1);
	}

	@Test(timeout = 20000)
	public void t20_rangesFollowTheUnitAndHoldTheConvertedValues() throws Exception {
		SensorDataModel m = new SensorDataModel();
		assertEquals(300, ValueRangePropertiesFactory.getValueByKey("Max_OilTemp"), 0);
		assertEquals(8000, ValueRangePropertiesFactory.getValueByKey("Max_RPM"), 0);
		assertEquals(200, ValueRangePropertiesFactory.getRangeValueByKey("max_US_Speed"));
		m.setOilTemp(read("OilTemp", 150));
		// 150 °C is 302 °F.
		assertEquals("C to F, held at the US maximum", "300", m.getOilTemp());
		m.setOilPressure(read("OilPressure", 1000));
		assertEquals("kPa to psi, held at 100", "100", m.getOilPressure());
		// Unit 1 is metric. The temperature range changes, the rpm range doesn't, and the stored
		// reading shows in °C without a new read.
		state.setCurrentUnit(1);
		try {
			assertEquals(150, ValueRangePropertiesFactory.getValueByKey("Max_OilTemp"), 0);
			assertEquals(8000, ValueRangePropertiesFactory.getValueByKey("Max_RPM"), 0);
			assertEquals("150", m.getOilTemp());
			m.setOilTemp(read("OilTemp", 20));
			// 20 °C is below the metric minimum of 40, which also gives picture 1.
			assertEquals("held at the metric minimum", "40", m.getOilTemp());
			assertEquals(1, m.getOilTempImageNumber());
			m.setOilPressure(read("OilPressure", 450));
			// 450 kPa is 4.5 bar, cut to 4.
			assertEquals("kPa to bar", "4", m.getOilPressure());
		} finally {
			// Back to US, so later tests aren't affected.
			state.setCurrentUnit(0);
		}
	}

	@Test(timeout = 20000)
	public void t21_sentinelsShowDashes() throws Exception {
		SensorDataModel m = new SensorDataModel();
		assertEquals("no value yet", "--", m.getOilTemp());
		// Readings outside the accepted range show as dashes rather than being held: oil at 161
		// (where 159 was held at the maximum), battery at 4.9, gear at 15.
		m.setOilTemp(read("OilTemp", 161));
		assertEquals("--", m.getOilTemp());
		m.setBatteryVolt(read("Battery", 4.9));
		assertEquals("--", m.getBattery());
		m.setGear(read("PresentGear", 7));
		assertEquals("7", m.getGear());
		m.setGear(read("PresentGear", 15));
		assertEquals("--", m.getGear());
	}

	@Test(timeout = 20000)
	public void t22_horsepowerIsTorqueTimesRpmOver5252Or9549() throws Exception {
		SensorDataModel m = new SensorDataModel();
		sensor("EngineRPM", 5000);
		assertTrue(m.pollAndCheckHpChange("368"));
		assertEquals("368 lb-ft x 5000 / 5252", "350", m.getHorsePowerPolled());
		sensor("EngineRPM", 9000);
		m.pollAndCheckHpChange("368");
		// 368 × 8000 / 5252 is 560.4, cut to 560.
		assertEquals("rpm held at 8000", "560", m.getHorsePowerPolled());
		// 65535 gives no value.
		sensor("EngineRPM", 65535);
		m.pollAndCheckHpChange("368");
		assertEquals("--", m.getHorsePowerPolled());
		state.setCurrentUnit(1);
		try {
			sensor("EngineRPM", 5000);
			m.pollAndCheckHpChange("500");
			assertEquals("500 Nm x 5000 / 9549", "261", m.getHorsePowerPolled());
		} finally {
			state.setCurrentUnit(0);
		}
	}
}
