/*
 * Serves and calls Dubbo services over JSON-RPC on HTTP. Exporting binds one HTTP server per
 * ip:port, which all services on that address share. It also registers a jsonrpc4j exporter under
 * the service's URL path, and the inner handler finds that exporter by request URI. Referring
 * builds a jsonrpc4j client proxy for the same URL with the http scheme. Both sides use a Jackson
 * mapper with MrBeanModule, so interface types can be materialized when read.
 */
package com.evnefen.framework.dubbo.rpc.protocol;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.remoting.http.HttpBinder;
import com.alibaba.dubbo.remoting.http.HttpHandler;
import com.alibaba.dubbo.remoting.http.HttpServer;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.dubbo.rpc.protocol.AbstractProxyProtocol;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.mrbean.MrBeanModule;
import com.googlecode.jsonrpc4j.JsonRpcClientException;
import com.googlecode.jsonrpc4j.spring.JsonServiceExporter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JsonRpcProtocol extends AbstractProxyProtocol {

	public static final int DEFAULT_PORT = 80;

	/**
	 * Keyed by "ip:port"; a server is bound on the first export to that address and stays bound
	 * after unexport.
	 */
	private final Map<String, HttpServer> serverMap = new ConcurrentHashMap<String, HttpServer>();

	/**
	 * Keyed by the URL's absolute path, which must equal the request URI the handler later
	 * receives.
	 */
	private final Map<String, JsonServiceExporter> skeletonMap = new ConcurrentHashMap<String, JsonServiceExporter>();

	private HttpBinder httpBinder;

	public JsonRpcProtocol() {
		super(JsonRpcClientException.class);
	}

	/**
	 * Must be set before the first export, since doExport calls bind on it.
	 */
	public void setHttpBinder(HttpBinder httpBinder) {
		this.httpBinder = httpBinder;
	}

	@Override
	protected <T> Runnable doExport(T impl, Class<T> type, URL url)
			throws RpcException {
		String key = url.getIp() + ":" + url.getPort();
		HttpServer server = serverMap.get(key);
		if (server == null) {
			server = httpBinder.bind(url, new JsonRpcHandler());
			serverMap.put(key, server);
		}
		final CustomJsonServiceExporter skeleton = new CustomJsonServiceExporter();
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.registerModule(new MrBeanModule());
		skeleton.setObjectMapper(objectMapper);
		skeleton.setServiceInterface(type);
		skeleton.setService(impl);

		try {
			// Lets the exporter set itself up from the properties above; a failure becomes an
			// RpcException and nothing is put into skeletonMap.
			skeleton.afterPropertiesSet();
		} catch (Exception e) {
			throw new RpcException(e);
		}
		final String path = url.getAbsolutePath();
		skeletonMap.put(path, skeleton);
		// Unexporting only drops the path mapping; the shared HTTP server keeps running for other
		// services.
		return new Runnable() {
			public void run() {
				skeletonMap.remove(path);
			}
		};
	}

	@SuppressWarnings("unchecked")
	@Override
	protected <T> T doRefer(Class<T> type, URL url) throws RpcException {
		CustomJsonProxyFactoryBean jsonProxyFactoryBean = new CustomJsonProxyFactoryBean();
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.registerModule(new MrBeanModule());
		jsonProxyFactoryBean.setObjectMapper(objectMapper);
		// The client posts to the export URL with its scheme changed to http.
		jsonProxyFactoryBean.setServiceUrl(url.setProtocol("http").toIdentityString());
		jsonProxyFactoryBean.setServiceInterface(type);
		// Must run before getObject, which returns the proxy built here; calls on it go through
		// CustomJsonProxyFactoryBean.invoke.
		jsonProxyFactoryBean.afterPropertiesSet();
		try {
			return (T) jsonProxyFactoryBean.getObject();
		} catch (Exception e) {
			throw new RpcException(e);
		}
	}

	@Override
	public int getDefaultPort() {
		return DEFAULT_PORT;
	}

	private class JsonRpcHandler implements HttpHandler {

		public void handle(HttpServletRequest request,
				HttpServletResponse response) throws IOException,
				ServletException {
			String uri = request.getRequestURI();
			JsonServiceExporter skeleton = skeletonMap.get(uri);
			// Remote address and SESSION_ID are put into the context before the exporter runs, so
			// the service sees them, and taken off after, also when no service was called.
			RpcContext.getContext().setRemoteAddress(request.getRemoteAddr(), request.getRemotePort());
			String sessionId = request.getHeader("SESSION_ID");
			if (sessionId != null && !sessionId.equals("")) {
				RpcContext.getContext().setAttachment("SESSION_ID", sessionId);
			}
			try {
				skeleton.handleRequest(request, response);
			} catch (Throwable e) {
				throw new ServletException(e);
			} finally {
				RpcContext.removeContext();
			}
		}
	}
}
