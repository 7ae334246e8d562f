/*
 * Starts one Shiro security manager backed by an in-memory session DAO and an INI realm, then
 * exports the security service, the session monitor and Echo over Dubbo's jsonrpc protocol on one
 * loopback port, each with the filter chain in FILTERS. Tests act as consumers: they log in
 * through the SecurityService reference and name the session in the RpcContext attachment before
 * each call. They judge refused calls by the text of the exception caught by refused, and read the
 * session DAO directly to see what the provider recorded. The services and references collected in
 * the static lists are all torn down once, after the last test.
 */
package com.evnefen.framework.security;

import static org.junit.Assert.*;

import com.alibaba.dubbo.common.utils.NetUtils;
import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.dubbo.util.DubboTemplate;
import com.evnefen.framework.security.annotation.AnonymousAccess;
import com.evnefen.framework.security.interceptor.AuthenticationInterceptor;
import com.evnefen.framework.security.interceptor.AuthorizationInterceptor;
import com.evnefen.framework.security.support.ShiroSecurityService;
import com.evnefen.framework.security.web.SecurityUtils;
import com.evnefen.framework.session.CustomSession;
import com.evnefen.framework.session.SessionMonitor;
import com.evnefen.framework.session.interceptor.SessionAttributeInterceptor;
import com.evnefen.framework.session.support.ShiroSessionMonitor;
import com.evnefen.framework.struts2.interceptor.DubboContextInterceptor;
import com.evnefen.framework.utils.Constants;
import com.evnefen.framework.utils.ThreadLocalContext;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.apache.shiro.config.Ini;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.realm.text.IniRealm;
import org.apache.shiro.session.mgt.DefaultSessionManager;
import org.apache.shiro.session.mgt.eis.MemorySessionDAO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The security and RPC-context jobs as a provider, a consumer and a web tier run them over the jsonrpc protocol on
 * loopback, with Shiro set up as a server sets it up (the IniRealm stands in for the sign-in user store).
 */
public class SecurityOverJsonRpcTest {

	/**
	 * hello is marked for anonymous access, so it passes with no session. whoami and secret both
	 * need one, and the tests show whoami allowed and secret refused for alice's role.
	 */
	public interface Echo {
		@AnonymousAccess
		String hello();

		String whoami();

		String secret();
	}

	public static class EchoImpl implements Echo {
		public String hello() {
			return "hello";
		}

		public String whoami() {
			// Joins the user that the provider side bound for this call with the session id
			// attachment that reached the provider, so the result shows what the provider saw of
			// the caller.
			return SecurityUtils.getCurrentUser() + "@" + RpcContext.getContext().getAttachment(Constants.KEY_SESSION_ID);
		}

		public String secret() {
			return "secret";
		}
	}

	/**
	 * Filter names in the order given to setFilter; Dubbo's "default" keyword places its built-in
	 * filters after rpccontext and before the two security filters.
	 */
	static final String FILTERS = "rpccontext,default,authentication,authorization";
	static final ApplicationConfig APP = new ApplicationConfig("fw-security-test");
	/**
	 * Every export and reference is collected here, including those made inside tests, so
	 * stopProvider can unexport and destroy them all.
	 */
	static final List<ServiceConfig<?>> services = new ArrayList<ServiceConfig<?>>();
	static final List<ReferenceConfig<?>> references = new ArrayList<ReferenceConfig<?>>();
	static MemorySessionDAO sessionDao;
	static int port;
	static SecurityService security;
	static Echo echo;

	@BeforeClass
	public static void startProvider() throws Exception {
		sessionDao = new MemorySessionDAO();
		DefaultSessionManager sessionManager = new DefaultSessionManager();
		sessionManager.setSessionDAO(sessionDao);
		Ini ini = new Ini();
		// alice's password is "secret" and her role is "user". The role's permissions carry the
		// names of the whoami and getAllSessions methods, and secret is absent, which is why
		// secret is refused with UnauthorizedException.
		ini.load("[users]\nalice = secret, user\n[roles]\nuser = whoami, getAllSessions\n");
		DefaultSecurityManager securityManager = new DefaultSecurityManager(new IniRealm(ini));
		securityManager.setSessionManager(sessionManager);
		// The security manager is set as a JVM-wide static, so the provider threads that serve the
		// Dubbo calls use it too.
		org.apache.shiro.SecurityUtils.setSecurityManager(securityManager);

		// Port 0 asks the OS for a free loopback port. The socket is closed straight away, and
		// every export through export binds jsonrpc to that port number.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		ShiroSessionMonitor monitor = new ShiroSessionMonitor();
		monitor.setSessionDao(sessionDao);
		// All three services share one jsonrpc server and are told apart by the path given here,
		// which refer puts in its URL.
		export(SecurityService.class, new ShiroSecurityService(), SecurityService.class.getName(), FILTERS);
		export(SessionMonitor.class, monitor, SessionMonitor.class.getName(), FILTERS);
		export(Echo.class, new EchoImpl(), "echo", FILTERS);
		// A null proxy leaves Dubbo's default proxy factory in place; the custom factories are
		// picked by name in later tests.
		security = refer(SecurityService.class, SecurityService.class.getName(), null);
		echo = refer(Echo.class, "echo", null);
	}

	@AfterClass
	public static void stopProvider() {
		for (ReferenceConfig<?> r : references) {
			r.destroy();
		}
		for (ServiceConfig<?> s : services) {
			s.unexport();
		}
		// Clears the global manager so it does not carry over into other test classes run in the
		// same JVM.
		org.apache.shiro.SecurityUtils.setSecurityManager(null);
	}

	static <T> void export(Class<T> type, T ref, String path, String filter) {
		ServiceConfig<T> service = new ServiceConfig<T>();
		service.setApplication(APP);
		// No registry is used; consumers reach the provider through the direct URL that refer
		// builds.
		service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
		service.setProtocol(new ProtocolConfig("jsonrpc", port));
		service.setInterface(type);
		service.setRef(ref);
		service.setPath(path);
		service.setFilter(filter);
		service.export();
		services.add(service);
	}

	static <T> T refer(Class<T> type, String path, String proxy) {
		ReferenceConfig<T> reference = new ReferenceConfig<T>();
		reference.setApplication(APP);
		reference.setInterface(type);
		reference.setUrl("jsonrpc://127.0.0.1:" + port + "/" + path);
		reference.setProxy(proxy);
		references.add(reference);
		return reference.get();
	}

	/** A plain Dubbo consumer names its session through the RpcContext attachment. */
	static RpcContext as(String sessionId) {
		// The tests call this again before each call, because the attachment set here is gone
		// after the next invocation.
		return RpcContext.getContext().setAttachment(Constants.KEY_SESSION_ID, sessionId);
	}

	/** What the caller sees of a refused call (Dubbo's ExceptionFilter may wrap the provider's exception). */
	static String refused(Runnable call) {
		try {
			call.run();
		} catch (RuntimeException e) {
			// toString gives the class name and the message together, so callers can match on
			// either, even when the provider's exception arrives wrapped.
			return e.toString();
		}
		// Reached only when the call returned normally.
		throw new AssertionError("the call was not refused");
	}

	@Test
	public void shiroSecurityServiceLogsInAndOut() {
		CustomSession cs = security.login("alice", "secret");
		assertEquals("alice", cs.getLoginName());
		assertNotNull(cs.getStartAccessTime());
		assertNotNull(cs.getLastAccessTime());
		// No operation is recorded yet, because login itself is not counted as an operation.
		assertNull(cs.getOperation());
		// The session lives in the same DAO as the provider's session manager, so the test can
		// inspect it directly.
		assertNotNull(sessionDao.readSession(cs.getSessionId()));

		assertTrue(refused(() -> security.login("alice", "wrong")).contains("IncorrectCredentialsException"));

		as(cs.getSessionId());
		security.logout();
		as(cs.getSessionId());
		// After logout the id names no live session, so the provider filters answer with
		// SessionException rather than AuthenticationException.
		assertTrue(refused(echo::whoami).contains("SessionException"));
	}

	@Test
	public void providerFiltersCheckSessionAndPermission() {
		assertEquals("hello", echo.hello());
		// No session attachment gives AuthenticationException, while an unknown id gives
		// SessionException.
		assertTrue(refused(echo::whoami).contains("AuthenticationException"));
		as("no-such-session");
		assertTrue(refused(echo::whoami).contains("SessionException"));

		String sid = security.login("alice", "secret").getSessionId();
		// USER_ID set by AuthenticationFilter; SESSION_ID kept through Dubbo's ContextFilter by RpcContextFilter
		as(sid);
		assertEquals("alice@" + sid, echo.whoami());
		// The filters write the last operation's method name and the caller's host into the Shiro
		// session attributes.
		assertEquals("whoami", sessionDao.readSession(sid).getAttribute(Constants.KEY_OPERATION));
		assertEquals("127.0.0.1", sessionDao.readSession(sid).getAttribute(Constants.KEY_HOST));
		as(sid);
		assertTrue(refused(echo::secret).contains("UnauthorizedException"));
	}

	@Test
	public void customProxyFactoriesSendTheTemplateSessionOnlyInsideIt() {
		String sid = security.login("alice", "secret").getSessionId();
		// Each custom proxy sends the session only inside DubboTemplate.execute. The same proxy
		// called outside it carries none and is refused with AuthenticationException, even though
		// alice's session is still valid.
		for (String proxy : new String[] { "customjavassist", "customjdk" }) {
			Echo custom = refer(Echo.class, "echo", proxy);
			assertEquals("alice@" + sid, DubboTemplate.execute(sid, custom::whoami));
			assertTrue(refused(() -> DubboTemplate.execute(sid, custom::secret)).contains("UnauthorizedException"));
			assertTrue(refused(custom::whoami).contains("AuthenticationException"));
		}
	}

	@Test
	public void requestRejectedByJsonRpcLeavesNoSessionOnTheServerThread() throws Exception {
		String sid = security.login("alice", "secret").getSessionId();
		// one worker thread besides jetty's acceptor, so both requests are served on the same thread
		ProtocolConfig oneWorker = new ProtocolConfig("jsonrpc", NetUtils.getAvailablePort());
		// Two threads: one goes to Jetty's acceptor and one serves requests, so both requests
		// below land on the same worker thread.
		oneWorker.setThreads(2);
		ServiceConfig<Echo> service = new ServiceConfig<Echo>();
		service.setApplication(APP);
		service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
		service.setProtocol(oneWorker);
		service.setInterface(Echo.class);
		service.setRef(new EchoImpl());
		service.setFilter(FILTERS);
		service.export();
		services.add(service);
		// A plain jsonrpc4j client with no Dubbo consumer in between, so the session travels as an
		// HTTP header named after KEY_SESSION_ID.
		JsonRpcHttpClient client = new JsonRpcHttpClient(
				new URL("http://127.0.0.1:" + oneWorker.getPort() + "/" + Echo.class.getName()));

		// rejected by jsonrpc4j before any service is called, with alice's session header
		client.setHeaders(Collections.singletonMap(Constants.KEY_SESSION_ID, sid));
		assertTrue(refused(() -> invoke(client, "noSuchMethod")).contains("Method not found"));
		// then an anonymous call to a secured method
		client.setHeaders(Collections.<String, String> emptyMap());
		// This passes only if the failed first request left alice's session unbound from the
		// shared worker thread.
		assertTrue(refused(() -> invoke(client, "whoami")).contains("AuthenticationException"));
	}

	static Object invoke(JsonRpcHttpClient client, String method) {
		try {
			// client.invoke declares Throwable, and the wrapper turns that into an unchecked
			// exception, so invoke fits the Runnable given to refused.
			return client.invoke(method, new Object[0], String.class);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void sessionMonitorListsActiveSessions() {
		String sid = security.login("alice", "secret").getSessionId();
		// Calls whoami first so that the session records "whoami" as its operation and carries a
		// host.
		as(sid);
		echo.whoami();
		as(sid);
		// A fresh reference with the session attachment; getAllSessions is among the role's
		// permissions, so the call is allowed.
		List<CustomSession> sessions = refer(SessionMonitor.class, SessionMonitor.class.getName(), null).getAllSessions();
		CustomSession mine = null;
		for (CustomSession cs : sessions) {
			// Keeps the entry whose id matches sid; if there is none, mine stays null.
			mine = sid.equals(cs.getSessionId()) ? cs : mine;
		}
		assertEquals("alice", mine.getLoginName());
		// getAllSessions is a SessionMonitor method, so the recorded operation stays the previous one
		assertEquals("whoami", mine.getOperation());
		assertEquals("127.0.0.1", mine.getHost());
		assertNotNull(mine.getStartAccessTime());
	}

	@Test
	public void deprecatedAopInterceptorsCheckAroundTheMethod() {
		// A Spring AOP proxy runs the three interceptors around EchoImpl in the order they are
		// added: authentication, then authorization, then session attributes.
		ProxyFactory aop = new ProxyFactory(new EchoImpl());
		aop.addAdvice(new AuthenticationInterceptor());
		aop.addAdvice(new AuthorizationInterceptor());
		aop.addAdvice(new SessionAttributeInterceptor());
		// Exported under "aop" with only "rpccontext,default", so the security checks here come
		// from the interceptors and not from the provider filters.
		export(Echo.class, (Echo) aop.getProxy(), "aop", "rpccontext,default");
		Echo guarded = refer(Echo.class, "aop", null);

		assertTrue(refused(guarded::whoami).contains("AuthenticationException"));
		String sid = security.login("alice", "secret").getSessionId();
		as(sid);
		assertEquals("alice@" + sid, guarded.whoami());
		assertEquals("whoami", sessionDao.readSession(sid).getAttribute(Constants.KEY_OPERATION));
		assertEquals("127.0.0.1", sessionDao.readSession(sid).getAttribute(Constants.KEY_HOST));
		as(sid);
		assertTrue(refused(guarded::secret).contains("UnauthorizedException"));
	}

	@Test
	public void struts2InterceptorBindsTheSessionCookieForTheAction() throws Exception {
		String sid = security.login("alice", "secret").getSessionId();
		Echo custom = refer(Echo.class, "echo", "customjavassist");
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setCookies(new Cookie(Constants.KEY_SESSION_ID, sid));
		Map<String, Object> context = new HashMap<String, Object>();
		// Puts the mock request under the context key xwork2 uses for the servlet request, where
		// the interceptor looks it up.
		context.put("com.opensymphony.xwork2.dispatcher.HttpServletRequest", request);
		final ActionContext actionContext = new ActionContext(context);
		// the action's result is what the provider saw of the caller
		ActionInvocation invocation = (ActionInvocation) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ActionInvocation.class },
				(p, m, a) -> m.getName().equals("getInvocationContext") ? actionContext : custom.whoami());

		assertEquals("alice@" + sid, new DubboContextInterceptor().intercept(invocation));
		// After intercept returns, no session id is left on the thread-local context.
		assertNull(ThreadLocalContext.get(Constants.KEY_SESSION_ID));
	}
}
