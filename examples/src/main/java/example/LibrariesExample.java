package example;

import com.cyvovel.ngtp.dspt.api.DecodeException;
import com.cyvovel.ngtp.dspt.api.DsptUplinkMessage;
import com.cyvovel.ngtp.dspt.api.Timestamp;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.MessageCoderFactory;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.api.Waypoint;
import com.evdaro.chrysler.common.communications.BaseRequest;
import com.evdaro.chrysler.common.communications.ConnectionManager;
import com.evdaro.chrysler.common.data.GrantItemParams;
import com.evdaro.chrysler.common.data.HuCommon;
import com.evdaro.chrysler.common.data.VehicleConfig;
import com.evdaro.chrysler.common.data.XletProperties;
import com.evdaro.chrysler.drm.data.AppInfoManager;
import com.evdaro.chrysler.drm.data.UserAgent;
import com.evdaro.chrysler.drm.notification.ixc.DrmNotificationManager;
import com.evdaro.chrysler.drm.notification.ixc.DrmNotificationManagerListener;
import com.evdaro.chrysler.drm.notification.ixc.DrmNotificationManagerService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.valmelia.aqcommon.factory.FactoryOfFactories;
import com.valmelia.aqcommon.http.AqHttpGet;
import com.valmelia.aqcommon.http.AqHttpResponse;
import com.valmelia.aqcommon.util.AbstractRecordStoreManager;
import com.valmelia.aqcommon.util.InternetConnectivityManager;
import com.valmelia.aqcommon.util.RecordStoreKeyEnum;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.sdp.common.factory.SDPCommonFactory;
import com.valmelia.sdp.common.factory.SDPFactory;
import com.valmelia.sdp.common.impl.AqPerformanceSRTData;
import com.valmelia.sdp.common.impl.SDPCommonUtil;
import com.valmelia.sdp.common.impl.WCarSvcVersion;
import com.valmelia.sdp.common.properties.SDPCommonProperties;
import com.valmelia.sdp.common.util.EncodableString;
import com.valmelia.sdp.interfaces.AqConnectivityManager;
import com.valmelia.sdp.interfaces.AqRecordStore;

import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.ListResourceBundle;
import java.util.TreeMap;

import javax.microedition.xlet.XletContext;
import javax.microedition.xlet.ixc.IxcRegistry;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import kona.platform.PlatformInfo;

import konax.rms.RecordStoreException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.json.me.JSONObject;

/**
 * Calls the jobs of the libraries in order and prints what came back: aqcommon, the kona wrappers and the SDP
 * client over the platform stand-ins, the NGTP codec, then the evdaro head-unit data, DRM and communications. The local http and
 * https servers listen on the host that the system property example.host gives and the ports of example.port and
 * example.https.port (default localhost and free ports).
 */
public class LibrariesExample {

	public static void main(String[] args) throws Exception {
		String host = System.getProperty("example.host", "localhost");
		// Port 0 lets the system pick a free port, and Integer.getInteger gives 0 when the
		// property is missing or not a number. A backlog of 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(host, Integer.getInteger("example.port", 0)), 0);
		HttpsServer secure = HttpsServer.create(new InetSocketAddress(host, Integer.getInteger("example.https.port", 0)),
				0);
		// The https server needs its configurator before start; tls() supplies the localhost key.
		secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
		server.createContext("/", new Answer());
		secure.createContext("/", new Answer());
		server.start();
		secure.start();
		// The bound port is read back because port 0 may have been asked for.
		String base = "http://" + host + ":" + server.getAddress().getPort();
		ConnectionManager.setupConnectionListener(); // at start-up: it logs the network's connects and disconnects
		// The finally stops both servers even when a job throws; stop(0) waits for no exchange
		// still open.
		try {
			platform();
			http(base);
			records();
			connectivity();
			helpers();
			codec();
			headUnit(base);
			drm();
			requests(base, "https://" + host + ":" + secure.getAddress().getPort());
		} finally {
			server.stop(0);
			secure.stop(0);
		}
	}

	/** FactoryOfFactories hands out the kona wrappers. */
	static void platform() throws Exception {
		SDPFactory factory = FactoryOfFactories.getSDPClientFactory();
		AqRecordStore store = factory.getRecordStore("example");
		// true creates the store when it does not exist yet.
		store.openRecordStore(true);
		// Offset 0 and length 4: the four bytes of "kept".
		int id = store.addRecord("kept".getBytes(), 0, 4);
		print("record store", new String(store.getRecord(id)));
		// Closed before it is deleted, so the run leaves no "example" store behind.
		store.closeRecordStore();
		store.deleteRecordStore("example");
		print("location", factory.getLocationProvider(null).getLocation(5).getQualifiedCoordinates());
		print("telematics MEID", factory.getTelematicManager().getMEID());
		print("component", factory.getComponentManager().getVehicleId() + " " + factory.getTheftAlarmComponent()
				+ " " + factory.getPollingDurationOne());
		AqConnectivityManager connectivity = factory.getConnectivityManager();
		connectivity.connectInternet();
		print("connectivity", connectivity.getConnectedNetwork().getDeviceType());
		print("connector", SDPCommonUtil.dataToString(factory.getConnector().open("sensor:EngineRPM").getData(2)));
		print("app manager", factory.getAppManager().getDRM("example"));
		print("phone", Boolean.valueOf(factory.getApPhoneManager().dial("3135550100")));
		print("on/off control", Boolean.valueOf(factory.getAqOnOffControl().registerSMSbusy()));
		print("PerformanceSRT", factory.getAqPerformanceSRTManager().getPerformanceAttributeName(0) + " "
				+ factory.getAqPerformanceSRTManager().getPerformanceData(0).getDoubleValue());
		print("platform info", factory.getPlatformInfo().getCurrentLocale() + " " + factory.getHMILanguage());
	}

	/** AqHttpGet against the local server. */
	static void http(String base) throws Exception {
		AqHttpResponse ok = new AqHttpGet(HttpClients.createDefault()).get(base + "/ngtp");
		print("AqHttpGet", ok.getStatus() + " " + new String(ok.getNgtpPayload()));
		// /missing is the one path Answer turns down, with 404 and "not here".
		AqHttpResponse missing = new AqHttpGet(HttpClients.createDefault()).get(base + "/missing");
		print("AqHttpGet", missing.getStatus() + " " + missing.getReason());
	}

	/** A caller's AbstractRecordStoreManager: it says how a record store is opened. */
	static class Records extends AbstractRecordStoreManager {
		protected AqRecordStore getRecordStore(String name, boolean create) throws RecordStoreException {
			AqRecordStore store = FactoryOfFactories.getSDPClientFactory().getRecordStore(name);
			store.openRecordStore(create);
			return store;
		}
	}

	static void records() {
		Records records = new Records();
		String name = RecordStoreKeyEnum.VIN_KEY.getName();
		records.store("1C3CDZAB0DN000001", name);
		print("store/restore", records.restoreObject(RecordStoreKeyEnum.VIN_KEY, false));
		records.replaceRecord(1, "1C3CDZAB0DN000002", name);
		print("replaceRecord", records.restoreObject(RecordStoreKeyEnum.VIN_KEY, true));
	}

	static void connectivity() throws Exception {
		AqConnectivityManager connectivity = FactoryOfFactories.getSDPClientFactory().getConnectivityManager();
		// Each connect follows a disconnect of the current network, so all three calls start from
		// no connection.
		connectivity.disconnectInternet(connectivity.getConnectedNetwork());
		print("connectWithListener", Boolean.valueOf(InternetConnectivityManager.connectWithListener(connectivity)));
		connectivity.disconnectInternet(connectivity.getConnectedNetwork());
		print("connectWithListener 1 s", Boolean.valueOf(InternetConnectivityManager.connectWithListener(connectivity, 1)));
		connectivity.disconnectInternet(connectivity.getConnectedNetwork());
		print("connectNoListener", Boolean.valueOf(InternetConnectivityManager.connectNoListener(connectivity)));
	}

	static void helpers() throws Exception {
		print("EncodableString", EncodableString.process("Grüße, 60 mph!") + " " + EncodableString.isLegal('a'));
		print("dataToString", SDPCommonUtil.dataToString(FactoryOfFactories.getSDPClientFactory().getConnector()
				.open("sensor:VehicleAcceleration").getData(1)));
		AqPerformanceSRTData time = AqPerformanceSRTData.createAqPerformanceSRTData(18, 12.3);
		AqPerformanceSRTData speed = AqPerformanceSRTData.createAqPerformanceSRTData(24, 104);
		print("AqPerformanceSRTData", time.getDoubleValue() + " " + speed.getIntValue() + " "
				+ AqPerformanceSRTData.getDefaultPerformanceSRTData(0).getDoubleValue());
		WCarSvcVersion version = WCarSvcVersion.getDefaultWCarSvcVersion();
		print("WCarSvcVersion", version.getMajor() + "." + version.getMinor());
		print("SDPCommonFactory", SDPCommonFactory.getCurrentTimeMs() + " " + SDPCommonFactory.getCurrentDate() + " "
				+ SDPCommonFactory.getNGTPTimestamp());
	}

	/** The NGTP codec: SVC messages of each version, an SVC uplink as the service data of a DSPT uplink. */
	static void codec() throws Exception {
		// Keeps the last encoding, minor 2, for the DSPT uplink below.
		byte[] svc = null;
		for (int minor = 0; minor <= 2; minor++) {
			MessageCoder coder = MessageCoderFactory.getMessageCoderByVersion(new Version(2, minor));
			SvcUplinkMessage up = coder.createUplinkMessage();
			up.setGenericText("{\"data\":\"<h2>0-60 mph: 4.2 s</h2>\",\"fileName\":\"Current_" + minor + "\"}");
			up.setWaypoints(new Waypoint[] {new Waypoint(42.3314, -83.0458)});
			svc = coder.encode(up);
			up = (SvcUplinkMessage) coder.decode(svc);
			print("SVC 2." + minor + " uplink", up.getGenericText() + " " + up.getWaypoints()[0].getLatitude() + ","
					+ up.getWaypoints()[0].getLongitude());
			SvcDownlinkMessage down = coder.createDownlinkMessage();
			down.setGenericText("{\"statusCode\":\"200\"}");
			down = (SvcDownlinkMessage) coder.decode(coder.encode(down));
			print("SVC 2." + minor + " downlink", down.getGenericText());
		}
		com.cyvovel.ngtp.dspt.api.MessageCoder dspt = com.cyvovel.ngtp.dspt.api.MessageCoderFactory
				.getMessageCoder(SDPCommonProperties.getDSPTCoderVersion());
		DsptUplinkMessage uplink = dspt.createUplinkMessage(ResKeyPropertiesFactory.getServiceType(), HuCommon.getVIN(),
				Timestamp.now(), false);
		// Declares 2.2, the version of the coder that produced svc on the loop's last pass.
		uplink.setServiceData(svc, new com.cyvovel.ngtp.dspt.api.Version(2, 2), 1);
		byte[] encoded = dspt.encode(uplink);
		uplink = (DsptUplinkMessage) dspt.decode(encoded);
		print("DSPT uplink", uplink.getServiceType() + " " + uplink.getVin() + " " + uplink.getServiceDataVersion()
				+ " " + ((SvcUplinkMessage) MessageCoderFactory.getDefaultMessageCoder().decode(uplink.getServiceData()))
						.getGenericText());
		try {
			// Half the bytes, rounded down (41 of 82, say), must fail to decode. A DecodeException
			// is printed, any other exception ends main, and a decode that succeeds prints
			// nothing.
			dspt.decode(Arrays.copyOf(encoded, encoded.length / 2));
		} catch (DecodeException e) {
			print("DecodeException", "half of the DSPT uplink: " + e.getMessage());
		}
	}

	/** HuCommon, VehicleConfig, XletProperties and GrantItemParams: what the head unit and the Xlet say. */
	static void headUnit(String base) throws Exception {
		print("HuCommon", HuCommon.getVIN() + " " + HuCommon.getMEID() + " " + HuCommon.getDrmVin() + " "
				+ HuCommon.getUConnectId() + " " + HuCommon.getLocale() + " " + HuCommon.getVehicleBrandFromSensor());
		print("resource bundle", HuCommon.loadResourceBundleFromLocale(Labels.class.getName()).getString("hello"));
		PlatformInfo.setLocale("fr_CA");
		print("resource bundle", HuCommon.loadResourceBundleFromLocale(Labels.class.getName()).getString("hello"));
		// Puts the locale back to en_US for the jobs that follow.
		PlatformInfo.setLocale("en_US");
		File etfs = new File("run/etfs");
		etfs.mkdirs();
		// FileWriter writes in the platform's default charset. The JSON is built by concatenation,
		// so the VIN and base must hold no quote.
		Writer config = new FileWriter(new File(etfs, "uConnect.txt"));
		config.write("{\"vin\":\"" + HuCommon.getVIN() + "\",\"MTSServer\":\"" + base + "\"}\n");
		config.close();
		// VehicleConfig is loaded only after uConnect.txt is written and etfs.dir points at its
		// folder.
		System.setProperty("etfs.dir", etfs.getPath());
		VehicleConfig vehicle = VehicleConfig.loadConfig();
		print("VehicleConfig", vehicle.getVin() + " " + vehicle.getMTSServer() + " " + vehicle.hasUConnect());
		print("XletProperties", XletProperties.getAppId() + " " + XletProperties.getVersion() + " "
				+ XletProperties.getJarFile());
		TreeMap grant = new TreeMap();
		grant.put("appIdentifier", UserAgent.SDPCLIENT_APPID);
		grant.put("contentId", "12345");
		grant.put("accountDn", "uconnect-1");
		GrantItemParams params = new GrantItemParams(grant);
		print("GrantItemParams", params.getFileNameOrDefault() + " " + params.getContentId() + " "
				+ params.getUConnectId() + " " + params.hasDrm());
	}

	/** A caller's resource bundle, and its French Canadian form. */
	public static class Labels extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] {{"hello", "Hello"}};
		}
	}

	/**
	 * The class name is Labels' name plus _fr_CA, the suffix by which ResourceBundle finds the
	 * fr_CA form of a base name. Both bundles are public static so they can be created by
	 * reflection.
	 */
	public static class Labels_fr_CA extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] {{"hello", "Bonjour"}};
		}
	}

	/** What the app store says is installed, the User-Agent, and DRM notifications over IXC. */
	static void drm() throws Exception {
		print("AppInfoManager", AppInfoManager.loadAppIdentifierList() + " "
				+ AppInfoManager.isAppInstalled(UserAgent.SDPCLIENT_APPID) + " '"
				+ AppInfoManager.findAppVersion(UserAgent.SDPCLIENT_APPID) + "'");
		print("UserAgent", UserAgent.getUserAgent());
		XletContext context = new XletContext() {
			public Container getContainer() {
				return null;
			}

			public void notifyDestroyed() {
			}
		};
		// setup comes before register; the listener is then found over IXC under its service name.
		DrmNotificationManager.setup(context);
		Notifications notifications = new Notifications();
		DrmNotificationManager.register(notifications);
		// the DRM sync service finds the listener over IXC and tells it of a change
		((DrmNotificationManagerListener) IxcRegistry.getRegistry(context).lookup(notifications.getServiceName()))
				.onAppChange(UserAgent.SDPCLIENT_APPID, DrmNotificationManagerService.INSTALLED);
		// Unregistered after the callback; the list printed next shows which IXC names remain.
		DrmNotificationManager.unregister(notifications);
		print("IXC names left", Arrays.asList(IxcRegistry.getRegistry(context).list()));
	}

	static class Notifications implements DrmNotificationManagerListener {
		public void onAppChange(String appId, int newState) {
			print("onAppChange", appId + " " + newState);
		}

		public void onRegistrationChange(String appId, String uconnectId, int newState) {
			print("onRegistrationChange", appId + " " + uconnectId + " " + newState);
		}

		public void onResetWarning(long resetTs, int newState) {
			print("onResetWarning", resetTs + " " + newState);
		}

		public void onProcessComplete(int newState) {
			print("onProcessComplete", Integer.valueOf(newState));
		}

		public String getServiceName() {
			// The name the listener is looked up by: the inherited prefix plus this Xlet's app id,
			// so there is one such name per app id.
			return DRMSYNC_SERVICE_PREFIX + XletProperties.getAppId();
		}
	}

	/** A caller's BaseRequest: what it asks, and what it does with the JSON answer. */
	static class Ask extends BaseRequest {
		private final int type;
		private final String url;

		Ask(int type, String url) {
			super("Ask");
			this.type = type;
			this.url = url;
		}

		public int getHttpType() {
			return type;
		}

		public String getURL() {
			return url;
		}

		public HttpEntity getPostData() {
			// Twelve bytes of UTF-8, so Answer reports "sent":12 for a request that carries this
			// body.
			return new StringEntity("{\"lap\":12.3}", "UTF-8");
		}

		public void processJSONObject(JSONObject answer) {
			print("processJSONObject", getResponseCode() + " " + answer);
		}
	}

	/** ConnectionManager runs the requests in turn; https with the scheme from the trust store. */
	static void requests(String base, String secure) throws Exception {
		// Loaded before any request is added, so the https GET can trust the local server, which
		// serves its key from the same localhost.p12.
		ConnectionManager.loadHttpsScheme(LibrariesExample.class.getResourceAsStream("/localhost.p12"));
		// Four requests: an https GET, a POST, a DELETE, and a GET of /missing that gets 404.
		Ask[] asks = {new Ask(BaseRequest.HTTP_GET, secure + "/laps"), new Ask(BaseRequest.HTTP_POST, base + "/laps"),
				new Ask(BaseRequest.HTTP_DELETE, base + "/laps/1"), new Ask(BaseRequest.HTTP_GET, base + "/missing")};
		for (int i = 0; i < asks.length; i++) {
			ConnectionManager.addRequest(asks[i]);
		}
		// await has no time-out: main waits as long as any request's latch is not released.
		for (int i = 0; i < asks.length; i++) {
			asks[i].getLatch().await();
		}
		File file = new File("run/lap.json");
		print("hasEnoughSpace", Boolean.valueOf(BaseRequest.hasEnoughSpace(file, 1024)));
		try {
			BaseRequest.saveBytesToFile("{}".getBytes(), file);
		} catch (IOException e) {
			print("saveBytesToFile", e.getMessage() + " (the app store grants no download folder)");
		}
	}

	/** The TLS of the https server: the key and certificate for localhost in the shipped trust store. */
	static SSLContext tls() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		// The same password opens the store and its key. If the resource is missing, the stream is
		// null, KeyStore.load yields an empty store, and the server has no key to present.
		keys.load(LibrariesExample.class.getResourceAsStream("/localhost.p12"), "changeit".toCharArray());
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, "changeit".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		// Null trust managers and a null random source take the platform defaults.
		tls.init(keyManagers.getKeyManagers(), null, null);
		return tls;
	}

	static void print(String job, Object value) {
		System.out.println(job + ": " + value);
	}

	/** The local servers: 404 for /missing, else the method, path and bytes sent as JSON. */
	static class Answer implements HttpHandler {
		public void handle(HttpExchange exchange) throws IOException {
			String path = exchange.getRequestURI().getPath();
			boolean missing = path.equals("/missing");
			// The ternary evaluates only one branch, so the request body of /missing is never
			// read. "sent" counts the bytes of any other request's body.
			byte[] body = (missing ? "not here" : "{\"method\":\"" + exchange.getRequestMethod() + "\",\"path\":\""
					+ path + "\",\"sent\":" + BaseRequest.readBytesFromStream(exchange.getRequestBody()).length + "}")
					.getBytes("UTF-8");
			// The length is given up front and is never 0 here, which would mean a chunked body of
			// unknown length.
			exchange.sendResponseHeaders(missing ? 404 : 200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			// Closing the response stream ends the exchange.
			out.close();
		}
	}
}
