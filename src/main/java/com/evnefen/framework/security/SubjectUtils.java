/*
 * Rebuilds the caller's Shiro Subject from the session id that the RPC client sent as the
 * SESSION_ID attachment of the current Dubbo call.
 */
package com.evnefen.framework.security;

import com.alibaba.dubbo.rpc.RpcContext;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.subject.Subject;

/**
 * 提供生成Subject的工具类
 */
public class SubjectUtils {

	/**
	 * 根据从RPC中获得的会话ID值生成Subject
	 * 
	 * @return {@link Subject}
	 */
	public static Subject getSubject() {
		String sessionId = RpcContext.getContext().getAttachment("SESSION_ID");
		// A missing or empty id fails with AuthenticationException before the security manager is
		// consulted.
		if (sessionId == null || sessionId.equals("")) {
			throw new AuthenticationException("sessionId cannot be null");
		}

		// The subject is only bound to the given session id; whether it is authenticated depends
		// on what that session holds.
		return new Subject.Builder(SecurityUtils.getSecurityManager()).sessionId(sessionId).buildSubject();
	}

}
