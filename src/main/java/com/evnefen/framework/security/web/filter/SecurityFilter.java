/*
 * Servlet filter that redirects to the login page any request that lacks a session-id cookie. A
 * request passes when its URI ends with the login URI, when the cookie holds a non-blank session
 * id, or when its exact URI is in the anonymous list; any other request gets a redirect. The login
 * URI comes from the loginUrl init parameter or the setter and defaults to login.action.
 */
package com.evnefen.framework.security.web.filter;

import com.evnefen.framework.security.web.SecurityUtils;
import com.evnefen.framework.session.CustomSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class SecurityFilter implements Filter {

	private static final String DEFAULT_LOGIN_URI = "login.action";

	private List<String> anonymousUrlList = new ArrayList<String>();

	private String loginUri = DEFAULT_LOGIN_URI;

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException,
			ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;

		CustomSession cs = SecurityUtils.getSecurityInfo(request);
		// Only a non-blank cookie value is required here. endsWith lets any path ending in the
		// login URI through, e.g. /app/login.action.
		if (request.getRequestURI().endsWith(loginUri) || StringUtils.isNotBlank(cs.getSessionId())) {
			chain.doFilter(req, res);
		} else {
			// The match is exact against the full request URI, including the context path.
			if (anonymousUrlList.contains(request.getRequestURI())) {
				chain.doFilter(req, res);
			} else {
				// A relative target such as login.action resolves against the current request's
				// path.
				response.sendRedirect(loginUri);
			}
		}
	}

	@Override
	public void init(FilterConfig fc) throws ServletException {
		String url = fc.getInitParameter("loginUrl");
		if (url != null && !url.equals("")) {
			this.loginUri = url;
		}

	}

	public List<String> getAnonymousUrlList() {
		return anonymousUrlList;
	}

	public void setAnonymousUrlList(List<String> anonymousUrlList) {
		this.anonymousUrlList = anonymousUrlList;
	}

	public String getLoginUri() {
		return loginUri;
	}

	public void setLoginUri(String loginUri) {
		this.loginUri = loginUri;
	}

}
