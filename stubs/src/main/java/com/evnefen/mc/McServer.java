package com.evnefen.mc;

import com.evnefen.mc.service.MEdiSpecialModuleService;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stand-in for the app's remote server, which can't be had. Starts on loopback the services of
 * mc-server.xml (Dubbo's jsonrpc protocol, no registry, each interface at /&lt;interface name&gt;;
 * Shiro; H2 through Spring Data JPA) and the update server, which also answers for the app's two
 * outside web hosts (WebHosts), and prints the two addresses the app's settings serverAddress and
 * UpdateServerAddress take.
 * <p>
 * Arguments: the RPC port, then optionally the update server's port (default: the RPC port + 1; 0
 * takes a free one) and the directory it serves (default: stubs/update).
 */
public class McServer implements Closeable {

	private final ClassPathXmlApplicationContext context;
	private final UpdateServer updateServer;
	private final int port;

	public McServer(int port, int updatePort, File updateRoot) throws IOException {
		this.port = port;
		System.setProperty("mc.port", String.valueOf(port));
		this.context = new ClassPathXmlApplicationContext("mc-server.xml");
		this.updateServer = new UpdateServer(updatePort, updateRoot);
		WebHosts webHosts = new WebHosts(context.getBean(MEdiSpecialModuleService.class));
		updateServer.serve("/trace/", webHosts);
		updateServer.serve("/edionesite-web/", webHosts);
	}

	public String getServerAddress() {
		return "http://127.0.0.1:" + port;
	}

	public ApplicationContext getContext() {
		return context;
	}

	public String getUpdateServerAddress() {
		return updateServer.getAddress();
	}

	public void close() {
		updateServer.close();
		context.close();
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		McServer server = new McServer(port, args.length > 1 ? Integer.parseInt(args[1]) : port + 1,
				new File(args.length > 2 ? args[2] : "stubs/update"));
		System.out.println("serverAddress=" + server.getServerAddress());
		System.out.println("UpdateServerAddress=" + server.getUpdateServerAddress());
	}
}
