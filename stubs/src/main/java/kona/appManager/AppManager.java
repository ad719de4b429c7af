// Stand-in for the kona AppManager, the app store's side of DRM: nothing is installed or purchased unless a test sets it.
package kona.appManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import konax.sensors.VehicleBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers in the JSON forms that the tree reads: queryAppIds an array of {appId, version, status}; getDRM and
 * getAllDRM {errorCode, drm: {vin, grantList: [{contentId, accountDN}]}}, or errorCode 10 for an app not purchased.
 */
public class AppManager {

	private static final AppManager instance = new AppManager();
	private static final int SUCCESS = 0;
	private static final int NOT_FOUND = 10;

	private static final Map<String, String> installed = new LinkedHashMap<String, String>();
	private static final Map<String, String> purchased = new LinkedHashMap<String, String>();
	private static boolean downloadFolderAccess;

	private AppManager() {
	}

	public static AppManager getInstance() {
		return instance;
	}

	/** For tests: the app store installs this app. */
	public static synchronized void install(String appId, String version) {
		installed.put(appId, version);
	}

	/** For tests: the user buys this app under this uConnect account. */
	public static synchronized void purchase(String appId, String accountDN) {
		purchased.put(appId, accountDN);
	}

	/** For tests: the app store grants the app the download folder. */
	public static synchronized void setDownloadFolderAccess(boolean granted) {
		downloadFolderAccess = granted;
	}

	/** For tests: back to nothing installed, purchased or granted. */
	public static synchronized void clear() {
		installed.clear();
		purchased.clear();
		downloadFolderAccess = false;
	}

	/** @param appId the one app to list, or null for all */
	public byte[] queryAppIds(String appId) throws AppManagerException {
		JSONArray apps = new JSONArray();
		synchronized (AppManager.class) {
			for (Iterator<Map.Entry<String, String>> it = installed.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> app = it.next();
				if (appId == null || appId.equals(app.getKey())) {
					apps.put(new JSONObject().put("appId", app.getKey()).put("version", app.getValue())
							.put("status", "installed"));
				}
			}
		}
		return apps.toString().getBytes();
	}

	public String getDRM(String appId) throws AppManagerException {
		synchronized (AppManager.class) {
			if (!purchased.containsKey(appId)) {
				return new JSONObject().put("errorCode", NOT_FOUND).put("errorMessage", appId + " is not purchased")
						.toString();
			}
			return drm(appId);
		}
	}

	/** @param type the DRM type, e.g. "ams" */
	public String getAllDRM(String type) throws AppManagerException {
		if (type == null) {
			throw new AppManagerException("No DRM type");
		}
		synchronized (AppManager.class) {
			return drm(null);
		}
	}

	public boolean getDownloadFolderAccess() throws AppManagerException {
		synchronized (AppManager.class) {
			return downloadFolderAccess;
		}
	}

	private static String drm(String appId) {
		JSONArray grants = new JSONArray();
		for (Iterator<Map.Entry<String, String>> it = purchased.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> grant = it.next();
			if (appId == null || appId.equals(grant.getKey())) {
				grants.put(new JSONObject().put("contentId", grant.getKey()).put("accountDN", grant.getValue()));
			}
		}
		return new JSONObject().put("errorCode", SUCCESS)
				.put("drm", new JSONObject().put("vin", VehicleBus.setting("vin")).put("grantList", grants)).toString();
	}
}
