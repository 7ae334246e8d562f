/*
 * Before each intercepted call proceeds, records two attributes on the current Shiro session: the
 * invoked method name as the operation and the Dubbo caller's remote host. CustomSessionHelper
 * later copies both into a CustomSession.
 */
package com.evnefen.framework.session.interceptor;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.security.SubjectUtils;
import com.evnefen.framework.utils.Constants;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.shiro.subject.Subject;

/**
 * Session额外记录属性的拦截器，如记录用户操作的主机等
 * @deprecated
 */
@Deprecated
public class SessionAttributeInterceptor implements MethodInterceptor {

	@Override
	public Object invoke(MethodInvocation mi) throws Throwable {
		Subject s = SubjectUtils.getSubject();
		String operation = mi.getMethod().getName();
		// getSession() with no argument creates a session when the subject has none.
		s.getSession().setAttribute(Constants.KEY_OPERATION, operation);
		String host = RpcContext.getContext().getRemoteHost();
		s.getSession().setAttribute(Constants.KEY_HOST, host);
		return mi.proceed();
	}

}
