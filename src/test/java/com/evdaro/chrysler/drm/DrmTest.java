package com.evdaro.chrysler.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evdaro.chrysler.common.data.HuCommon;
import com.evdaro.chrysler.drm.data.AppInfoManager;
import com.evdaro.chrysler.drm.data.JSONAppIdentifierItem;
import com.evdaro.chrysler.drm.data.UserAgent;
import com.evdaro.chrysler.drm.notification.ixc.DrmNotificationManager;
import com.evdaro.chrysler.drm.notification.ixc.DrmNotificationManagerListener;
import com.evdaro.chrysler.drm.notification.ixc.DrmNotificationManagerService;

import java.awt.Container;
import java.rmi.NotBoundException;

import javax.microedition.xlet.XletContext;
import javax.microedition.xlet.ixc.IxcRegistry;

import kona.appManager.AppManager;

import org.json.me.JSONArray;
import org.json.me.JSONObject;
import org.junit.After;
import org.junit.Test;

/**
 * DRM: only what the app store installed counts as installed, the User-Agent names it, and DRM notifications
 * reach a listener registered over IXC.
 */
public class DrmTest {

	@After
	public void forgetTheAppStore() {
		AppManager.clear();
		AppInfoManager.loadAppIdentifierList();
		UserAgent.setDirty(true);
	}

	@Test
	public void anAppIsInstalledOnlyWhenTheAppStoreSaysSo() {
		AppInfoManager.loadAppIdentifierList();
		assertFalse(AppInfoManager.isAppInstalled(UserAgent.SDPCLIENT_APPID));
		assertEquals("", AppInfoManager.findAppVersion(UserAgent.SDPCLIENT_APPID));

		AppManager.install(UserAgent.SDPCLIENT_APPID, "2.1");
		assertFalse("until the list is loaded again", AppInfoManager.isAppInstalled(UserAgent.SDPCLIENT_APPID));
		AppInfoManager.loadAppIdentifierList();
		assertTrue(AppInfoManager.isAppInstalled(UserAgent.SDPCLIENT_APPID));
		assertEquals("2.1", AppInfoManager.findAppVersion(UserAgent.SDPCLIENT_APPID));
		assertFalse(AppInfoManager.isAppInstalled(UserAgent.ROC_APPID));
	}

	@Test
	public void anItemTakesKeysItDidNotHoldAndAnAbsentKeyGivesTheDefault() throws Exception {
		JSONAppIdentifierItem item = new JSONAppIdentifierItem("{}");
		item.setAppId(UserAgent.SDPCLIENT_APPID);
		item.setVersion("2.1");
		item.putLongElement(item.getElement(), "size", Long.valueOf(7));
		item.putIntegerElement(item.getElement(), "slot", Integer.valueOf(2));
		item.putBooleanElement(item.getElement(), "trial", Boolean.TRUE);
		item.putJSONArray(item.getElement(), "files", new JSONArray("[{}]"));
		JSONObject read = new JSONObject(item.toString());
		assertEquals(UserAgent.SDPCLIENT_APPID, item.getAppIdOrDefault());
		assertEquals("2.1", item.getVersionOrDefault());
		assertEquals(7, item.getLongOrDefault(read, "size", -1));
		assertEquals(2, item.getIntegerOrDefault(read, "slot", -1));
		assertTrue(item.getBooleanOrDefault(read, "trial", false));
		assertEquals(1, item.getJSONArray(read, "files", null).length());

		assertEquals("none", item.getStringOrDefault(read, "status", "none"));
		assertEquals(JSONAppIdentifierItem.DEF_LONG, item.getLongOrDefault(read, "date", JSONAppIdentifierItem.DEF_LONG));
		assertEquals(JSONAppIdentifierItem.DEF_INT, item.getIntegerOrDefault(read, "count", JSONAppIdentifierItem.DEF_INT));
		assertTrue(item.getBooleanOrDefault(read, "shown", true));
	}

	@Test
	public void userAgentNamesThePlatformTheInstalledAppsAndTheLocale() {
		UserAgent.setDirty(true);
		assertEquals("MTSCommon/1.0.0 (Platform-1.0.0 " + HuCommon.getLocale() + ")", UserAgent.getUserAgent());
		AppManager.install(UserAgent.SDPCLIENT_APPID, "2.1");
		AppManager.install(UserAgent.DRMSYNC_APPID, "");
		UserAgent.setDirty(true);
		assertEquals("MTSCommon/1.0.0 (Platform-1.0.0; SDPClient-2.1; DRMSync-0.0.1 "
				+ HuCommon.getLocale() + ")", UserAgent.getUserAgent());
	}

	@Test
	public void notificationsReachTheListenerWhileItIsRegistered() throws Exception {
		XletContext context = new XletContext() {
			public Container getContainer() {
				return null;
			}

			public void notifyDestroyed() {
			}
		};
		final String[] told = new String[1];
		DrmNotificationManagerListener listener = new DrmNotificationManagerListener() {
			public void onAppChange(String appId, int newState) {
				told[0] = appId + " " + newState;
			}

			public void onRegistrationChange(String appId, String uconnectId, int newState) {
			}

			public void onResetWarning(long resetTs, int newState) {
			}

			public void onProcessComplete(int newState) {
			}

			public String getServiceName() {
				return DRMSYNC_SERVICE_PREFIX + "gskills";
			}
		};
		DrmNotificationManager.setup(context);
		DrmNotificationManager.register(listener);
		DrmNotificationManager.register(listener);
		DrmNotificationManagerListener found = (DrmNotificationManagerListener) IxcRegistry.getRegistry(context)
				.lookup("DrmSyncNotification:gskills");
		assertSame(listener, found);
		found.onAppChange("gskills", DrmNotificationManagerService.UNINSTALLED);
		assertEquals("gskills 2", told[0]);

		DrmNotificationManager.unregister(listener);
		DrmNotificationManager.unregister(listener);
		try {
			IxcRegistry.getRegistry(context).lookup("DrmSyncNotification:gskills");
			fail("unregistered");
		} catch (NotBoundException e) {
			// no longer bound
		}
	}
}
