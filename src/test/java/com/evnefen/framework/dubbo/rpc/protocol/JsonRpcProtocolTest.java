/*
 * Exports one service over the jsonrpc protocol on a free local port with no registry, then calls
 * it two ways: through a Dubbo reference aimed straight at the URL, and through a plain jsonrpc4j
 * HTTP client. The service echoes the name with the SESSION_ID it received. Each reply therefore
 * shows whether the caller's session travelled with the call, taken from RpcContext attachments
 * for the reference and from an HTTP header for the plain client. Two latches hold one call open
 * on the server to check that attachments do not carry over between concurrent calls.
 */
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
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class JsonRpcProtocolTest {

	public interface GreetingService {
		String greet(String name);
	}

	public static class GreetingServiceImpl implements GreetingService {
		/** A call for "held" waits on the server until released. */
		static final CountDownLatch held = new CountDownLatch(1), released = new CountDownLatch(1);

		public String greet(String name) {
			if (name.equals("held")) {
				held.countDown();
				try {
					released.await();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			// With no attachment the reply ends in "@null", because string concatenation prints a
			// null reference as "null".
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
		// With no registry available, the reference below is given a direct URL instead of looking
		// the service up.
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
			final GreetingService greeting = reference.get();
			assertEquals("dubbo@s1", greeting.greet("dubbo"));

			// while another thread's call with its own SESSION_ID is under way, a call with none sends none
			Thread other = new Thread() {
				public void run() {
					RpcContext.getContext().setAttachment("SESSION_ID", "s3");
					greeting.greet("held");
				}
			};
			other.start();
			try {
				// Waiting on held makes sure the other thread's call is under way on the server
				// before the anonymous call is made.
				GreetingServiceImpl.held.await();
				assertEquals("anonymous@null", greeting.greet("anonymous"));
			} finally {
				// This runs in finally so the held call returns even if the assertion fails;
				// otherwise join would wait forever.
				GreetingServiceImpl.released.countDown();
				other.join();
			}

			JsonRpcHttpClient client = new JsonRpcHttpClient(
					new URL("http://127.0.0.1:" + port + "/" + GreetingService.class.getName()));
			// The plain client has no RpcContext, so it sends the session as an HTTP header, and
			// the server still presents it as the SESSION_ID attachment.
			client.setHeaders(Collections.singletonMap("SESSION_ID", "s2"));
			assertEquals("app@s2", client.invoke("greet", new Object[] { "app" }, String.class));
		} finally {
			reference.destroy();
			service.unexport();
		}
	}
}
