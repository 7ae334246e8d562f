/*
 * Keeps a browser's login state in two cookies, the session id and the login name, both scoped to
 * the web app's context path. storeSecurityInfo writes them after login, getSecurityInfo reads
 * them back into a CustomSession, and removeSecurityInfo expires them. getCurrentUser instead
 * reads the user id from the Dubbo RPC context.
 */
package com.evnefen.framework.security.web;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.session.CustomSession;
import com.evnefen.framework.utils.Constants;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class SecurityUtils {

	public static void storeSecurityInfo(HttpServletRequest request, HttpServletResponse response, CustomSession cs) {
		if (cs != null) {
			// Blank values are skipped, so a CustomSession without an id leaves no session cookie.
			if (StringUtils.isNotBlank(cs.getSessionId())) {
				Cookie cookie = new Cookie(Constants.KEY_SESSION_ID, cs.getSessionId());
				cookie.setPath(request.getContextPath());
				response.addCookie(cookie);
			}
			if (StringUtils.isNotBlank(cs.getLoginName())) {
				Cookie cookie = new Cookie(Constants.KEY_USER_ID, cs.getLoginName());
				cookie.setPath(request.getContextPath());
				response.addCookie(cookie);
			}
		}
	}
	
	public static CustomSession removeSecurityInfo(HttpServletRequest request, HttpServletResponse response) {
		Cookie[] cookies = request.getCookies();
		CustomSession cs = new CustomSession();
		// 请求未携带cookie
		if (cookies == null) {
			return cs;
		}
		for(Cookie cookie : cookies){
			if(cookie.getName().equals(Constants.KEY_SESSION_ID)){
				// A max age of 0 tells the browser to delete the cookie; the path must equal the
				// one set in storeSecurityInfo or the browser will not match it.
				cookie.setMaxAge(0);
				cookie.setPath(request.getContextPath());
				response.addCookie(cookie);
			}
			if(cookie.getName().equals(Constants.KEY_USER_ID)){
				cookie.setMaxAge(0);
				cookie.setPath(request.getContextPath());
				response.addCookie(cookie);
			}
		}
		// The returned CustomSession is always empty and carries none of the removed values.
		return cs;
	}

	public static CustomSession getSecurityInfo(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();
		CustomSession cs = new CustomSession();
		// 请求未携带cookie
		if (cookies == null) {
			return cs;
		}
		for(Cookie cookie : cookies){
			// If a cookie name appears more than once, the last one read wins.
			if(cookie.getName().equals(Constants.KEY_SESSION_ID)){
				cs.setSessionId(cookie.getValue());
			}
			if(cookie.getName().equals(Constants.KEY_USER_ID)){
				cs.setLoginName(cookie.getValue());
			}
		}
		return cs;
	}
	
	public static String getCurrentUser(){
		return RpcContext.getContext().getAttachment(Constants.KEY_USER_ID);
	}
}
