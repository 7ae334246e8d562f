/*
 * Builds a JDK proxy and a CGLIB proxy around one Service with Spring's ProxyFactory, and checks
 * that AopTargetUtils.getTarget returns that same Service for both and returns a plain object
 * unchanged.
 */
package com.evnefen.framework.utils;

import static org.junit.Assert.*;

import org.springframework.aop.framework.ProxyFactory;
import org.springframework.aop.support.AopUtils;
import org.junit.Test;

public class AopTargetUtilsTest {

	/**
	 * Implementing Runnable gives ProxyFactory an interface, so the default proxy can be a JDK
	 * dynamic proxy.
	 */
	public static class Service implements Runnable {
		public void run() {
		}
	}

	@Test
	public void unwrapsJdkAndCglibProxies() {
		Service target = new Service();
		ProxyFactory jdk = new ProxyFactory(target);
		ProxyFactory cglib = new ProxyFactory(target);
		// Forces a subclass (CGLIB) proxy of Service instead of an interface proxy.
		cglib.setProxyTargetClass(true);
		Object jdkProxy = jdk.getProxy();
		Object cglibProxy = cglib.getProxy();
		assertTrue(AopUtils.isJdkDynamicProxy(jdkProxy));
		assertTrue(AopUtils.isCglibProxy(cglibProxy));

		assertSame(target, AopTargetUtils.getTarget(jdkProxy));
		assertSame(target, AopTargetUtils.getTarget(cglibProxy));
		assertSame(target, AopTargetUtils.getTarget(target));
	}
}
