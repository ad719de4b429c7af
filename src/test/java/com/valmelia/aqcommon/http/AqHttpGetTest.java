package com.valmelia.aqcommon.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Hashtable;

import org.apache.http.impl.client.HttpClients;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * AqHttpGet against a local server: the payload of a 200 or 201, the status of an error, no server at all.
 */
public class AqHttpGetTest {

	private HttpServer server;
	private String base;
	private String applicationId;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port; base holds the one it chose.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// Null when the request carries no such header.
				applicationId = exchange.getRequestHeaders().getFirst(HttpHeaderEnum.APP_ID.headerType());
				String path = exchange.getRequestURI().getPath();
				int status = path.equals("/ngtp") ? 200 : path.equals("/created") ? 201 : 404;
				if (status == 201) {
					// Only the 201 answer carries a Location header.
					exchange.getResponseHeaders().add("Location", "/created/1");
				}
				// Every status, 404 included, sends the same three-byte body.
				exchange.sendResponseHeaders(status, 3);
				exchange.getResponseBody().write(new byte[] {1, 2, 3});
				exchange.close();
			}
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getsThePayloadWithTheHeaders() throws Exception {
		Hashtable headers = new Hashtable();
		headers.put(HttpHeaderEnum.APP_ID.headerType(), "gskills");
		AqHttpResponse ok = new AqHttpGet(HttpClients.createDefault()).get(base + "/ngtp", headers);
		assertEquals(200, ok.getStatus());
		assertArrayEquals(new byte[] {1, 2, 3}, ok.getNgtpPayload());
		assertEquals("gskills", applicationId);

		AqHttpResponse created = new AqHttpGet(HttpClients.createDefault()).get(base + "/created");
		assertArrayEquals(new byte[] {1, 2, 3}, created.getNgtpResponsePayload());
		assertEquals("/created/1", created.getLocation());
	}

	@Test
	public void anErrorStatusKeepsNoPayloadAndNoServerIsAnHTTPException() throws Exception {
		AqHttpResponse missing = new AqHttpGet(HttpClients.createDefault()).get(base + "/missing");
		assertEquals(404, missing.getStatus());
		assertEquals("Not Found", missing.getReason());
		// The 404 body is sent but not kept: an error status leaves the payload null.
		assertNull(missing.getNgtpPayload());

		// With the server stopped the connection is refused. AqHttpGet wraps that IOException in
		// an HTTPException instead of returning a status.
		server.stop(0);
		try {
			new AqHttpGet(HttpClients.createDefault()).get(base + "/ngtp");
			fail("no server");
		} catch (HTTPException e) {
			assertEquals(true, e.getCause() instanceof IOException);
		}
	}
}
