/*
 * Authentication step for Dubbo calls. It resolves the Shiro subject from the SESSION_ID
 * attachment and rejects unauthenticated sessions with SessionException. It then refreshes the
 * session's last-access time and publishes the primary principal as the USER_ID attachment.
 */
package com.evnefen.framework.security.filter;

import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.security.SubjectUtils;

import org.apache.shiro.ShiroException;
import org.apache.shiro.session.SessionException;
import org.apache.shiro.subject.Subject;

/**
 * 身份认证
 */
public class AuthenticationFilter extends AccessControlFilter {

	/**
	 * 设置用户ID到RPC上下文中，为之后的拦截器所使用
	 */
	@Override
	protected boolean isAccessAllowed(Invoker<?> invoker, Invocation invocation) throws ShiroException {
		Subject subject = SubjectUtils.getSubject();

		if (!subject.isAuthenticated()) {// 身份验证
			throw new SessionException("session id [" + RpcContext.getContext().getAttachment("SESSION_ID") + "] is invalid");
		}

		subject.getSession().touch();// session活动时间更新
		// The primary principal is cast to String, so the realm must store the user id as a
		// String.
		String userId = (String) subject.getPrincipals().getPrimaryPrincipal();

		// Later filters and the service read the user id from this attachment during the same
		// call.
		RpcContext.getContext().setAttachment("USER_ID", userId);

		return true;
	}

}
