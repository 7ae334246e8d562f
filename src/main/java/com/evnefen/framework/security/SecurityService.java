package com.evnefen.framework.security;

import com.evnefen.framework.security.annotation.AnonymousAccess;
import com.evnefen.framework.session.CustomSession;

import org.apache.shiro.authc.AuthenticationException;

/**
 * Both operations are marked anonymous so the access filters let them through without a session.
 */
public interface SecurityService {

	/**
	 * 用Shiro验证用户信息，并获取session.
	 * 
	 * @param userId
	 *            用户ID
	 * @param password
	 *            密码
	 * @return {@link CustomSession}
	 */
	@AnonymousAccess
	CustomSession login(String userId, String password) throws AuthenticationException;

	/**
	 * 踢出登出.
	 */
	@AnonymousAccess
	void logout();

}
