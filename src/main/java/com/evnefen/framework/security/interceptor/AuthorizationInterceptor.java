/*
 * Checks that the current Shiro subject holds a permission named exactly after the invoked method;
 * for example, calling deleteUser needs permission deleteUser.
 */
package com.evnefen.framework.security.interceptor;

import com.evnefen.framework.security.SubjectUtils;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.shiro.ShiroException;
import org.apache.shiro.subject.Subject;

/** 
 * 登录授权拦截
 * @deprecated
 */
@Deprecated
public class AuthorizationInterceptor extends AccessControlInterceptor {

	@Override
	protected boolean isAccessAllowed(MethodInvocation mi) throws ShiroException {
		Subject s = SubjectUtils.getSubject();
		// checkPermission throws when the permission is missing, so reaching the return means the
		// call is granted.
		s.checkPermission(mi.getMethod().getName());
		return true;
	}

}
