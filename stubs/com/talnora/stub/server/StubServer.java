/*
 * Stand-in for the publisher's servers (login, platform, pay and push), which cannot be had here.
 * One small HTTP server on 127.0.0.1: every path the project posts to is answered by a Route that
 * works from what it is sent and from the records it keeps in memory (see LoginRoutes, PlatformRoutes,
 * PayRoutes, PushRoutes). The res/values address strings point at it. The game pictures named in
 * platform-data.json (ddx.png, ddy.png: plain one-colour placeholders) are served from this folder.
 * Start alone: java com.talnora.stub.server.StubServer [port]   (default 18765)
 */
package com.talnora.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

	public static final int PORT = 18765;
	/** This folder, from the project root: platform-data.json and the game pictures. */
	static final String FOLDER = "stubs/com/talnora/stub/server/";

	/** Answers one path: gets the posted form, returns the body (JSON). */
	public interface Route {
		String answer(Map<String, String> form) throws Exception;
	}

	private static final Map<String, Route> routes = new HashMap<String, Route>();
	/** Every request received, as path + form, oldest first. */
	public static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private static HttpServer server;

	/** Registers a route for the last segment of a path, e.g. "standard_login.shtml"; returns the one it replaces. */
	public static Route route(String name, Route route) {
		return routes.put(name, route);
	}

	public static synchronized void start(int port) throws Exception {
		if (server != null) {
			return;
		}
		LoginRoutes.register();
		PlatformRoutes.register();
		PayRoutes.register();
		PushRoutes.register();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) {
				try {
					String path = exchange.getRequestURI().getPath();
					String name = path.substring(path.lastIndexOf('/') + 1);
					Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
					form.putAll(parse(new String(readAll(exchange.getRequestBody()), "UTF-8")));
					Map<String, String> record = new LinkedHashMap<String, String>(form);
					record.put("path", name);
					received.add(record);
					Route route = routes.get(name);
					File picture = new File(FOLDER + name);
					boolean isPicture = route == null && name.endsWith(".png") && picture.isFile();
					byte[] body = isPicture ? Files.readAllBytes(picture.toPath()) : (route == null ? "" : route.answer(form)).getBytes("UTF-8");
					exchange.getResponseHeaders().set("Content-Type", isPicture ? "image/png" : "text/html; charset=UTF-8");
					exchange.sendResponseHeaders(route == null && !isPicture ? 404 : 200, body.length == 0 ? -1 : body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
					try {
						exchange.sendResponseHeaders(500, -1);
					} catch (Exception ignored) {
					}
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
	}

	private static Map<String, String> parse(String text) throws Exception {
		Map<String, String> form = new LinkedHashMap<String, String>();
		if (text == null || text.length() == 0) {
			return form;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
		System.out.println("stand-in server on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
	}
}
