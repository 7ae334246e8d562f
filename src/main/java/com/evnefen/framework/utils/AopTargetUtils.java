/*
 * Unwraps a Spring AOP proxy to its target object by reflection. getTarget returns a non-proxy
 * unchanged. For a JDK dynamic proxy or a CGLIB proxy it reads the private field that holds the
 * AdvisedSupport and asks its TargetSource for the target. Any reflective failure is rethrown
 * wrapped in a RuntimeException.
 */
package com.evnefen.framework.utils;

import java.lang.reflect.Field;

import org.springframework.aop.framework.AdvisedSupport;
import org.springframework.aop.framework.AopProxy;
import org.springframework.aop.support.AopUtils;

/**
 * 获取AOP代理对象的目标对象的辅助类
 */
public class AopTargetUtils {

	/**
	 * 获取 代理对象的目标对象
	 * 
	 * @param proxy 代理对象
	 */
	@SuppressWarnings("rawtypes")
	public static Object getTarget(Object proxy) {
		try {
			if (!AopUtils.isAopProxy(proxy)) {
				return proxy;// 不是代理对象
			}
			if (AopUtils.isJdkDynamicProxy(proxy)) {
				return getJdkDynamicProxyTargetObject(proxy);
			} else { // cglib
				return getCglibProxyTargetObject(proxy);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("rawtypes")
	private static Object getCglibProxyTargetObject(Object proxy) {
		try {
			// Reads the proxy class's first CGLIB callback field, then that callback's advised
			// field, which must hold an AdvisedSupport or the cast throws.
			Field h = proxy.getClass().getDeclaredField("CGLIB$CALLBACK_0");
			h.setAccessible(true);
			Object dynamicAdvisedInterceptor = h.get(proxy);

			Field advised = dynamicAdvisedInterceptor.getClass().getDeclaredField("advised");
			advised.setAccessible(true);

			return ((AdvisedSupport) advised.get(dynamicAdvisedInterceptor)).getTargetSource().getTarget();
		} catch (Exception e) {
			throw new  RuntimeException(e);
		}
	}

	@SuppressWarnings("rawtypes")
	private static Object getJdkDynamicProxyTargetObject(Object proxy) {
		try {
			// java.lang.reflect.Proxy keeps its InvocationHandler in field h; here that handler is
			// expected to be a Spring AopProxy with an advised field.
			Field h = proxy.getClass().getSuperclass().getDeclaredField("h");
			h.setAccessible(true);
			AopProxy aopProxy = (AopProxy) h.get(proxy);
	
			Field advised = aopProxy.getClass().getDeclaredField("advised");
			advised.setAccessible(true);
	
			return ((AdvisedSupport) advised.get(aopProxy)).getTargetSource().getTarget();
		} catch (Exception e) {
			throw new  RuntimeException(e);
		}
	}
}
