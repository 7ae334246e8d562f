/*
 * Drives the web-side security pieces with Spring's mock servlet objects. SecurityFilter is set up
 * with a login URL and one anonymous URL, and the filter helper shows which requests pass and
 * where the others are redirected. SecurityUtils stores the session and user cookies under the
 * request's context path, reads them back from a later request, and clears them.
 */
package com.evnefen.framework.security.web;

import static org.junit.Assert.*;

import com.evnefen.framework.security.web.filter.SecurityFilter;
import com.evnefen.framework.session.CustomSession;
import com.evnefen.framework.utils.Constants;

import java.util.Arrays;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class WebSecurityTest {

	/** "passed" when the filter lets the request through, else where it redirects to. */
	static String filter(SecurityFilter filter, String uri, Cookie... cookies) throws Exception {
		// The request URI is matched against the login URL and the anonymous list set on the
		// filter.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
		request.setCookies(cookies);
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, response, chain);
		// MockFilterChain keeps the request only once doFilter reaches it, so a null request means
		// the filter stopped the request.
		return chain.getRequest() != null ? "passed" : response.getRedirectedUrl();
	}

	@Test
	public void securityFilterSendsToLoginUrlUnlessAnonymousOrSignedIn() throws Exception {
		SecurityFilter filter = new SecurityFilter();
		MockFilterConfig config = new MockFilterConfig();
		// The login URL comes from the init parameter, and the login URL itself passes without a
		// session.
		config.addInitParameter("loginUrl", "/app/signin.action");
		filter.init(config);
		// The anonymous list is set after init; the about page then passes with no cookie.
		filter.setAnonymousUrlList(Arrays.asList("/app/about.action"));

		assertEquals("/app/signin.action", filter(filter, "/app/orders.action"));
		assertEquals("passed", filter(filter, "/app/signin.action"));
		assertEquals("passed", filter(filter, "/app/about.action"));
		// Nothing here checks the cookie's value against a session store, so any cookie named
		// after KEY_SESSION_ID, such as "s1", lets the request through.
		assertEquals("passed", filter(filter, "/app/orders.action", new Cookie(Constants.KEY_SESSION_ID, "s1")));
	}

	@Test
	public void securityUtilsStoreReadAndClearTheCookiesUnderTheContextPath() {
		CustomSession cs = new CustomSession();
		cs.setSessionId("s1");
		cs.setLoginName("alice");
		MockHttpServletRequest login = new MockHttpServletRequest("POST", "/app/login.action");
		login.setContextPath("/app");
		MockHttpServletResponse stored = new MockHttpServletResponse();
		SecurityUtils.storeSecurityInfo(login, stored, cs);
		// Both cookies are scoped to the context path "/app", so the browser sends them for every
		// page under the application.
		assertEquals("/app", stored.getCookie(Constants.KEY_SESSION_ID).getPath());
		assertEquals("/app", stored.getCookie(Constants.KEY_USER_ID).getPath());

		// the browser sends the cookies back by name and value only
		MockHttpServletRequest logout = new MockHttpServletRequest("GET", "/app/user/logout.action");
		logout.setContextPath("/app");
		logout.setCookies(new Cookie(Constants.KEY_SESSION_ID, "s1"), new Cookie(Constants.KEY_USER_ID, "alice"));
		// Rebuilds a CustomSession from the two cookie values alone, because no path comes back
		// with them.
		CustomSession read = SecurityUtils.getSecurityInfo(logout);
		assertEquals("s1", read.getSessionId());
		assertEquals("alice", read.getLoginName());

		MockHttpServletResponse cleared = new MockHttpServletResponse();
		SecurityUtils.removeSecurityInfo(logout, cleared);
		for (String name : new String[] { Constants.KEY_SESSION_ID, Constants.KEY_USER_ID }) {
			// Max age 0 tells the browser to delete the cookie, and the path must equal "/app" for
			// the deletion to hit the cookie that was stored.
			assertEquals(0, cleared.getCookie(name).getMaxAge());
			assertEquals("/app", cleared.getCookie(name).getPath());
		}
	}
}
