/*
 * Dubbo filter base that lets a call through when it targets MonitorService, when the interface
 * method carries AnonymousAccess, or when the subclass's isAccessAllowed returns true. Otherwise
 * it returns null without invoking the service.
 */
package com.evnefen.framework.security.filter;

import com.alibaba.dubbo.monitor.MonitorService;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.evnefen.framework.security.annotation.AnonymousAccess;

import java.lang.reflect.Method;

import org.apache.shiro.ShiroException;

public abstract class AccessControlFilter implements Filter {

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {

		AnonymousAccess anonymousAccess = null;
		try {
			Class<?> clazz = invocation.getInvoker().getInterface();
			// Monitor calls bypass the annotation lookup and every access check.
			if (clazz.getName().equals(MonitorService.class.getName())) {
				return invoker.invoke(invocation);
			}
			
			// The annotation is looked up on the interface method, matched by name and parameter
			// types, not on the implementation; a missing match becomes an RpcException.
			Method method = clazz.getMethod(invocation.getMethodName(), invocation.getParameterTypes());
			anonymousAccess = method.getAnnotation(AnonymousAccess.class);
		} catch (NoSuchMethodException e) {
			throw new RpcException(e);
		}

		if (anonymousAccess != null) {
			return invoker.invoke(invocation);
		}

		// The shown subclasses deny access by throwing a ShiroException rather than returning
		// false; a false return would give the caller a null Result.
		if (isAccessAllowed(invoker, invocation)) {
			return invoker.invoke(invocation);
		}

		return null;
	}

	protected abstract boolean isAccessAllowed(Invoker<?> invoker, Invocation invocation) throws ShiroException;

}
