/*
 * Permission check for Dubbo calls: the invoked method name itself is the permission string
 * checked on the session's subject. For methods not named like SessionMonitor's, the name and
 * caller host are stored in the session.
 */
package com.evnefen.framework.security.filter;

import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.security.SubjectUtils;
import com.evnefen.framework.session.SessionMonitor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.shiro.ShiroException;
import org.apache.shiro.subject.Subject;

/**
 * 资源认证(PERMISSION)
 */
public class AuthorizationFilter extends AccessControlFilter {

	/**
	 * Names of the public methods exposed by SessionMonitor, collected once when the class loads.
	 */
	private static final List<String> METHOD_NAMES = new ArrayList<String>();

	static {
		Method[] methods = SessionMonitor.class.getMethods();

		for (Method method : methods) {
			METHOD_NAMES.add(method.getName());
		}
	}

	/**
	 * 设置操作及操作IP到会话中，为之后的日志记录使用
	 */
	@Override
	protected boolean isAccessAllowed(Invoker<?> invoker, Invocation invocation) throws ShiroException {
		Subject subject = SubjectUtils.getSubject();

		String methodName = invocation.getMethodName();
		// checkPermission throws when the subject lacks the permission, so this method never
		// returns false; for example, a call to findUser needs the permission findUser.
		subject.checkPermission(methodName);// 权限认证

		// Calls whose names match SessionMonitor methods leave OPERATION and HOST unchanged, so
		// those attributes keep the values from the last other call.
		if (!METHOD_NAMES.contains(methodName)) {
			subject.getSession().setAttribute("OPERATION", methodName);
			subject.getSession().setAttribute("HOST", RpcContext.getContext().getRemoteHost());
		}

		return true;
	}

}
