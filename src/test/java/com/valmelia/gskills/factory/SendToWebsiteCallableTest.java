package com.valmelia.gskills.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valmelia.gskills.constants.RecordSaveResultInfoConstants;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.gskills.xlet.GSkillsModule;
import com.valmelia.sdp.service.SDPService;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.rmi.NotBoundException;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.xlet.ixc.IxcRegistry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A timer run sent to the website by SendToWebsiteCallable as the program joins it: the SDPClient it looks up over
 * IXC is the head unit's SDP service (the stand-in), the uplink and the answer go through the real SVC and DSPT coders.
 */
public class SendToWebsiteCallableTest {

	static final String PAGE = "<html><body><h2>0-60 mph (s)</h2>4.2</body></html>";
	static File folder;
	static String timeoutMin;
	final BlockingQueue<Integer> statuses = new LinkedBlockingQueue<Integer>();
	final GskillsViewDataListener view = new GskillsViewDataListener() {
		public void onNotifyDataChange(GskillsDataModel dataModel) {
		}

		public void updateViewOnDataChanged() {
		}

		public void updateViewOnLanguageChanged() {
		}

		public void updateViewOnUnitChanged() {
		}

		public void notifyStatus(int status) {
			statuses.add(status);
		}
	};

	@BeforeClass
	public static void start() throws Exception {
		folder = Files.createTempDirectory("uconnect").toFile();
		// Pages the website stores land in this folder, one file per name.
		System.setProperty("vehicle.uconnect.dir", folder.getPath());
		// The SDP service must be up before SendToWebsiteCallable looks it up over IXC.
		SDPService.start(null);
		// Kept so that @After can put back the timeout one test lowers.
		timeoutMin = resKeySettings().getProperty("save_to_uconnect_timeout_min");
		// what GSkillsXlet.initXlet hands GSkillsModule, without bringing up the screen
		Field registry = GSkillsModule.class.getDeclaredField("registry");
		registry.setAccessible(true);
		// The registry for a null context, the same one that unbound() looks in.
		registry.set(null, IxcRegistry.getRegistry(null));
	}

	@After
	public void restore() throws Exception {
		System.clearProperty("vehicle.uconnect.id");
		System.clearProperty("vehicle.network");
		resKeySettings().setProperty("save_to_uconnect_timeout_min", timeoutMin);
	}

	/** The settings that ResKeyPropertiesFactory loaded from resKey.properties. */
	public static Properties resKeySettings() throws Exception {
		// Returns the live object, so changes here change what the program reads; callers must put
		// back what they change.
		Field properties = ResKeyPropertiesFactory.class.getDeclaredField("properties");
		properties.setAccessible(true);
		return (Properties) properties.get(null);
	}

	int save(String fileName) throws Exception {
		new SendToWebsiteCallable(PAGE, fileName, view).call();
		// -1 when no status arrives within 5 s, so a missing notification fails the assertion
		// instead of hanging.
		Integer status = statuses.poll(5, TimeUnit.SECONDS);
		return status == null ? -1 : status.intValue();
	}

	@Test(timeout = 10000)
	public void aSavedRunIsStoredOnTheWebsiteAndShowsSaved() throws Exception {
		assertEquals(RecordSaveResultInfoConstants.UPLOAD_SUCCESSFUL, save("Current_run"));
		assertEquals(PAGE, new String(Files.readAllBytes(new File(folder, "Current_run").toPath()), "UTF-8"));
	}

	@Test(timeout = 10000)
	public void withNoUConnectIdTheWebsiteStoresNothingAndSaysSo() throws Exception {
		System.setProperty("vehicle.uconnect.id", "");
		assertEquals(RecordSaveResultInfoConstants.NO_UCONNECT_ID, save("Best_run"));
		assertFalse(Arrays.asList(folder.list()).toString(), new File(folder, "Best_run").exists());
	}

	@Test(timeout = 10000)
	public void noAnswerWithinTheTimeoutOrAnErrorShowsARemoteErrorAndUnbindsTheListener() throws Exception {
		System.setProperty("vehicle.network", "");
		// With no network and a timeout of 0, the wait ends at once with a remote error.
		resKeySettings().setProperty("save_to_uconnect_timeout_min", "0");
		assertEquals(RecordSaveResultInfoConstants.REMOTE_ERROR, save("Last_run"));
		assertFalse(new File(folder, "Last_run").exists());
		unbound();
		// Undo the network and timeout settings before the second case.
		restore();
		// the website can't store the page: the SDP service reports the error, and the wait ends with it
		System.setProperty("vehicle.uconnect.dir", new File(folder, "Last_run").getPath());
		new File(folder, "Last_run").createNewFile();
		try {
			assertEquals(RecordSaveResultInfoConstants.REMOTE_ERROR, save("Last_run"));
		} finally {
			// Put the folder back even if the assertion fails.
			System.setProperty("vehicle.uconnect.dir", folder.getPath());
		}
		unbound();
	}

	static void unbound() throws Exception {
		try {
			IxcRegistry.getRegistry(null).lookup(SendToWebsiteCallable.LISTENER_BIND_NAME);
			throw new AssertionError("still bound");
		} catch (NotBoundException e) {
			// cleaned up
		}
	}
}
