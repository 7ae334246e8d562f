package com.evnefen.mc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's update server (its setting UpdateServerAddress), which can't be had: on
 * loopback, answers a GET with the file of that path under a root directory, such as
 * EdiApp/version.json and the apk that it names; 404 for anything else.
 */
public class UpdateServer implements Closeable {

	private final HttpServer server;

	public UpdateServer(int port, File root) throws IOException {
		final String rootPath = root.getCanonicalPath() + File.separator;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(rootPath, exchange.getRequestURI().getPath()).getCanonicalFile();
				if (file.getPath().startsWith(rootPath) && file.isFile()) {
					exchange.sendResponseHeaders(200, file.length());
					Files.copy(file.toPath(), exchange.getResponseBody());
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
	}

	/** Answers the paths under that one with the handler. */
	public void serve(String path, HttpHandler handler) {
		server.createContext(path, handler);
	}

	public String getAddress() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void close() {
		server.stop(0);
	}
}
