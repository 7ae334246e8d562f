package com.evnefen.mc;

import com.evnefen.mc.service.MEdiSpecialModuleService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.springframework.util.FileCopyUtils;

/**
 * Stand-in for the two outside web hosts that the app names, which can't be had: the cargo-trace
 * page (trace.example: /trace/exportTrace.action and importTrace.action, ?ctnno=) and the gate-lane
 * photos (photos.example: /edionesite-web/getVesselPhoto.action?passId=). Served on the update
 * server's port, which the app's JVM takes as its HTTP proxy for them.
 */
class WebHosts implements HttpHandler {

	private final MEdiSpecialModuleService specialModuleService;

	WebHosts(MEdiSpecialModuleService specialModuleService) {
		this.specialModuleService = specialModuleService;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = null;
		if (path.equals("/trace/exportTrace.action") || path.equals("/trace/importTrace.action")) {
			// the container's trace nodes as a TraceInfoDto; a container with none: flag 0
			String nodes = specialModuleService.getTraceDataByInOrOut(param(exchange, "ctnno"), path.startsWith("/trace/export") ? "E" : "I");
			body = (nodes.equals("[]") ? "{\"flag\":\"0\"}" : "{\"traceinfo\":" + nodes + "}").getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("/edionesite-web/getVesselPhoto.action")) {
			// the pass's photo, kept beside the stand-in's data
			InputStream in = WebHosts.class.getResourceAsStream("/mc/photos/" + param(exchange, "passId") + ".png");
			if (in != null) {
				body = FileCopyUtils.copyToByteArray(in);
			}
		}
		if (body != null) {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}

	private static String param(HttpExchange exchange, String name) {
		String query = exchange.getRequestURI().getQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return "";
	}
}
