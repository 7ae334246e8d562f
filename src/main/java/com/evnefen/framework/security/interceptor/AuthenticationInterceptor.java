/*
 * Requires the current Shiro subject to be authenticated, refreshes its session's last-access
 * time, and puts the primary principal on the Dubbo RPC context as the user id attachment for code
 * that runs later in the call.
 */
package com.evnefen.framework.security.interceptor;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.security.SubjectUtils;
import com.evnefen.framework.utils.Constants;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.shiro.ShiroException;
import org.apache.shiro.session.SessionException;
import org.apache.shiro.subject.Subject;

/**
 * 登录认证拦截
 * @deprecated
 */
@Deprecated
public class AuthenticationInterceptor extends AccessControlInterceptor {

	@Override
	protected boolean isAccessAllowed(MethodInvocation mi) throws ShiroException {
		Subject s = SubjectUtils.getSubject();
		if(!s.isAuthenticated()){
			// The message shows the session id the caller sent as an RPC attachment.
			throw new SessionException("session id ["+RpcContext.getContext().getAttachment(Constants.KEY_SESSION_ID)+"] is invalid");
		}
		s.getSession().touch();//更新一次时间
		// The cast requires the primary principal to be a String; any other type throws
		// ClassCastException.
		String userId = (String) s.getPrincipals().getPrimaryPrincipal();
		RpcContext.getContext().setAttachment(Constants.KEY_USER_ID, userId);
		return true;
	}
}
