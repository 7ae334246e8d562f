/*
 * Lets an intercepted method call run only when the subclass hook isAccessAllowed returns true;
 * otherwise invoke returns null and the target is never called.
 */
package com.evnefen.framework.security.interceptor;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.shiro.ShiroException;

/**
 * 权限拦截器基类
 * @deprecated
 */
@Deprecated
public abstract class AccessControlInterceptor implements MethodInterceptor {

	public Object invoke(MethodInvocation mi) throws Throwable {
		if (isAccessAllowed(mi)) {
			return mi.proceed();
		}
		return null;
	}

	/**
	 * To block a call, an implementation returns false or throws a ShiroException, which
	 * propagates out of invoke unchanged.
	 */
	protected abstract boolean isAccessAllowed(MethodInvocation mi) throws ShiroException;

}
