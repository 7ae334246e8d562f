package com.evnefen.framework.dubbo.rpc.protocol;

import static org.junit.Assert.assertEquals;

import com.alibaba.dubbo.common.utils.NetUtils;
import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.RpcContext;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;

import java.net.URL;
import java.util.Collections;

import org.junit.Test;

public class JsonRpcProtocolTest {

	public interface GreetingService {
		String greet(String name);
	}

	public static class GreetingServiceImpl implements GreetingService {
		public String greet(String name) {
			return name + "@" + RpcContext.getContext().getAttachment("SESSION_ID");
		}
	}

	@Test
	public void servesDubboReferenceAndPlainJsonRpcClient() throws Throwable {
		int port = NetUtils.getAvailablePort();
		ApplicationConfig application = new ApplicationConfig("jsonrpc-test");
		ProtocolConfig protocol = new ProtocolConfig("jsonrpc", port);
		protocol.setHost("127.0.0.1");
		ServiceConfig<GreetingService> service = new ServiceConfig<GreetingService>();
		service.setApplication(application);
		service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
		service.setProtocol(protocol);
		service.setFilter("rpccontext,default");
		service.setInterface(GreetingService.class);
		service.setRef(new GreetingServiceImpl());
		service.export();
		ReferenceConfig<GreetingService> reference = new ReferenceConfig<GreetingService>();
		try {
			reference.setApplication(application);
			reference.setInterface(GreetingService.class);
			reference.setUrl("jsonrpc://127.0.0.1:" + port + "/" + GreetingService.class.getName());
			RpcContext.getContext().setAttachment("SESSION_ID", "s1");
			assertEquals("dubbo@s1", reference.get().greet("dubbo"));

			JsonRpcHttpClient client = new JsonRpcHttpClient(
					new URL("http://127.0.0.1:" + port + "/" + GreetingService.class.getName()));
			client.setHeaders(Collections.singletonMap("SESSION_ID", "s2"));
			assertEquals("app@s2", client.invoke("greet", new Object[] { "app" }, String.class));
		} finally {
			reference.destroy();
			service.unexport();
		}
	}
}
