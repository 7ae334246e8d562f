/*
 * Struts2 interceptor that reads the session-id cookie from the servlet request and puts it into
 * ThreadLocalContext under the session id key while the action runs, then removes it.
 */
package com.evnefen.framework.struts2.interceptor;

import com.evnefen.framework.utils.Constants;
import com.evnefen.framework.utils.ThreadLocalContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * struts2将cookie信息放入dubbo RpcContext的中间对象
 */
public class DubboContextInterceptor extends AbstractInterceptor {

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		HttpServletRequest request = (HttpServletRequest) invocation.getInvocationContext().get(
				"com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		Cookie[] cookies = request.getCookies();
		String sessionId = "";
		// 请求未携带cookie时sessionId为空串
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals(Constants.KEY_SESSION_ID)) {
					// With duplicate cookies the last one wins; with no matching cookie the stored
					// value stays the empty string.
					sessionId = cookie.getValue();
				}
			}
		}
		ThreadLocalContext.put(Constants.KEY_SESSION_ID, sessionId);
		try {
			return invocation.invoke();
		}finally{
			// Removing the key in finally keeps the value from reaching a later request on the
			// same thread, even when the action throws.
			ThreadLocalContext.remove(Constants.KEY_SESSION_ID);
		}
	}

}
