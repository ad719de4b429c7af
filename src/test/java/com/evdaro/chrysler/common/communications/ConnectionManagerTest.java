package com.evdaro.chrysler.common.communications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import kona.appManager.AppManager;
import kona.network.connectivitymanager.Connectivity;
import kona.network.connectivitymanager.ConnectivityManager;
import kona.network.connectivitymanager.ConnectivityManagerException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.me.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * BaseRequests queued on ConnectionManager against local http and https servers: the JSON answer reaches the
 * request, or null when there is none; with no network nothing is sent. And the file helpers.
 */
public class ConnectionManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer http;
	private HttpsServer https;
	/**
	 * Handlers of both servers add here, so adds are synchronized; tests read the list only after
	 * every latch has been released.
	 */
	private final List<String> seen = new ArrayList<String>();

	/** Answers /answer with its JSON (the method, the body's length and the User-Agent), else with the path. */
	private final HttpHandler answer = new HttpHandler() {
		public void handle(HttpExchange exchange) throws IOException {
			String path = exchange.getRequestURI().getPath();
			// The body is read in full before the reply. For the POST, {"lap":12.3} gives 12.
			int sent = BaseRequest.readBytesFromStream(exchange.getRequestBody()).length;
			synchronized (seen) {
				seen.add(exchange.getRequestMethod() + " " + path);
			}
			// Unlisted paths echo the path without its slash, so /bad answers "bad", which is not
			// JSON.
			String body = path.equals("/answer") ? "{\"method\":\"" + exchange.getRequestMethod() + "\",\"sent\":" + sent
					+ ",\"agent\":\"" + exchange.getRequestHeaders().getFirst("User-Agent") + "\"}"
					: path.equals("/failed") ? "{\"class\":\"LapException\",\"exception\":\"no lap\"}"
					: path.equals("/lines") ? "{\"laps\": 2,\n \"best\": \"12.3\"}" : path.equals("/empty") ? "" : path.substring(1);
			int status = path.equals("/missing") ? 404 : path.equals("/failed") ? 422 : 200;
			// The length is the char count, which equals the UTF-8 byte count because every body
			// here is ASCII. For /empty it is 0, which this API takes as a chunked body of any
			// length.
			exchange.sendResponseHeaders(status, body.length());
			exchange.getResponseBody().write(body.getBytes("UTF-8"));
			exchange.close();
		}
	};

	@Before
	public void startServers() throws Exception {
		// Port 0 lets the system pick a free port; url() reads it back.
		http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		http.createContext("/", answer);
		http.start();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(getClass().getResourceAsStream("/localhost.p12"), "changeit".toCharArray());
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, "changeit".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		// Null trust managers and null random select the defaults.
		tls.init(keyManagers.getKeyManagers(), null, null);
		https = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/", answer);
		https.start();
		// The client is given the same store the server presents.
		ConnectionManager.loadHttpsScheme(getClass().getResourceAsStream("/localhost.p12"));
	}

	@After
	public void stopServersAndNetwork() {
		http.stop(0);
		https.stop(0);
		// Undoes what single tests change: the no-network property, download folder access and any
		// open connection.
		System.clearProperty("vehicle.network");
		AppManager.clear();
		Connectivity connectivity = ConnectivityManager.getConnectivityManager().getConnectivity();
		try {
			connectivity.disconnectInternet(connectivity.getConnectedNetwork());
		} catch (ConnectivityManagerException e) {
			// not connected
		}
	}

	private String url(String scheme, String path) {
		return scheme + "://localhost:" + (scheme.equals("https") ? https : http).getAddress().getPort() + path;
	}

	/** A caller's request: what it asks, and the JSON answer it was handed. */
	static class Ask extends BaseRequest {
		final int type;
		final String url;
		boolean answered;
		JSONObject answer;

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
			return new StringEntity("{\"lap\":12.3}", "UTF-8");
		}

		public int getRetryTimeout() {
			return 10;
		}

		/**
		 * answered tells "handed null" apart from "never handed anything".
		 */
		public void processJSONObject(JSONObject obj) {
			answered = true;
			answer = obj;
		}
	}

	/**
	 * All requests are queued before any latch is awaited, so their order in the queue is the
	 * order of the arguments.
	 */
	private static Ask run(Ask... asks) throws InterruptedException {
		for (int i = 0; i < asks.length; i++) {
			ConnectionManager.addRequest(asks[i]);
		}
		for (int i = 0; i < asks.length; i++) {
			asks[i].getLatch().await();
		}
		return asks[0];
	}

	@Test(timeout = 20000)
	public void getPostAndDeleteRunInTurnAndHandOnTheJsonAnswer() throws Exception {
		ConnectionManager.setupConnectionListener();
		Ask get = new Ask(BaseRequest.HTTP_GET, url("https", "/answer"));
		Ask post = new Ask(BaseRequest.HTTP_POST, url("http", "/answer"));
		Ask delete = new Ask(BaseRequest.HTTP_DELETE, url("http", "/answer"));
		run(get, post, delete);
		// Requests run one after another in queue order, even across the two servers.
		assertEquals("[GET /answer, POST /answer, DELETE /answer]", seen.toString());
		assertEquals(200, get.getResponseCode());
		assertEquals("GET", get.answer.getString("method"));
		assertTrue(get.answer.getString("agent").startsWith("MTSCommon/1.0.0 (Platform-1.0.0"));
		assertEquals(12, post.answer.getInt("sent"));
		assertEquals("DELETE", delete.answer.getString("method"));
		assertTrue(ConnectionManager.validateResults(get.answer, "method"));
		// validateResults is false when the key is absent.
		assertFalse(ConnectionManager.validateResults(get.answer, "laps"));
	}

	@Test(timeout = 20000)
	public void aNon200AnswerOrBadJsonHandsOnNull() throws Exception {
		Ask missing = run(new Ask(BaseRequest.HTTP_GET, url("http", "/missing")));
		assertEquals(404, missing.getResponseCode());
		assertTrue(missing.answered);
		assertNull(missing.answer);

		Ask bad = run(new Ask(BaseRequest.HTTP_GET, url("http", "/bad")));
		assertEquals(200, bad.getResponseCode());
		assertNull(bad.answer);

		Ask failed = run(new Ask(BaseRequest.HTTP_GET, url("http", "/failed")));
		assertEquals(422, failed.getResponseCode());
		// Whether the 422 answer arrives as null or as the exception JSON, validateResults must
		// report false.
		assertFalse("the service threw", ConnectionManager.validateResults(failed.answer, "class"));
	}

	@Test(timeout = 20000)
	public void anAnswerOnSeveralLinesIsReadWholeAndAnEmptyOneHandsOnNull() throws Exception {
		Ask lines = run(new Ask(BaseRequest.HTTP_GET, url("http", "/lines")));
		assertEquals(2, lines.answer.getInt("laps"));
		assertEquals("12.3", lines.answer.getString("best"));

		Ask empty = run(new Ask(BaseRequest.HTTP_GET, url("http", "/empty")));
		assertTrue(empty.answered);
		assertNull(empty.answer);
	}

	@Test(timeout = 20000)
	public void noConnectionSendsNothing() throws Exception {
		// An empty network property means no network. The latch is still released,
		// processJSONObject is never called and the code stays -1.
		System.setProperty("vehicle.network", "");
		Ask noNetwork = run(new Ask(BaseRequest.HTTP_GET, url("http", "/answer")));
		assertFalse(noNetwork.answered);
		assertEquals(-1, noNetwork.getResponseCode());
		assertTrue(seen.isEmpty());

		System.clearProperty("vehicle.network");
		// With the network up but the server gone, the request is answered with null and the code
		// stays -1.
		http.stop(0);
		Ask noServer = run(new Ask(BaseRequest.HTTP_GET, url("http", "/answer")));
		assertTrue(noServer.answered);
		assertNull(noServer.answer);
		assertEquals(-1, noServer.getResponseCode());
	}

	@Test
	public void filesAreWrittenOnlyWithDownloadFolderAccess() throws Exception {
		File file = new File(folder.getRoot(), "lap.json");
		try {
			BaseRequest.saveBytesToFile("{}".getBytes(), file);
			fail("no download folder access");
		} catch (IOException e) {
			assertFalse(file.exists());
		}
		AppManager.setDownloadFolderAccess(true);
		// saveBytesToFile appends: the three calls build {"lap":12.3}, and the stream overload
		// returns the 4 bytes it wrote.
		BaseRequest.saveBytesToFile("{\"lap\":".getBytes(), file);
		assertEquals(4, BaseRequest.saveBytesToFile(new ByteArrayInputStream("12.3".getBytes()), file));
		BaseRequest.saveBytesToFile("}".getBytes(), file);
		File copy = new File(folder.getRoot(), "copy.json");
		assertTrue(BaseRequest.copyFile(file, copy));
		assertArrayEquals("{\"lap\":12.3}".getBytes(), BaseRequest.readBytesFromStream(new FileInputStream(copy)));
		assertTrue(BaseRequest.hasEnoughSpace(file, 1024));
		// No disk has Long.MAX_VALUE bytes free, so this must be false.
		assertFalse(BaseRequest.hasEnoughSpace(file, Long.MAX_VALUE));
	}
}
