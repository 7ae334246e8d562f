/*
 * Builds consumer proxies with java.lang.reflect.Proxy, using the current thread's context class
 * loader, and sends each call through CustomInvokerInvocationHandler so the SESSION_ID fallback
 * applies.
 */
package com.evnefen.framework.dubbo.rpc.proxy.jdk;

import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.proxy.jdk.JdkProxyFactory;
import com.evnefen.framework.dubbo.rpc.proxy.CustomInvokerInvocationHandler;

import java.lang.reflect.Proxy;

public class CustomJdkProxyFactory extends JdkProxyFactory {
	
	@SuppressWarnings("unchecked")
	public <T> T getProxy(Invoker<T> invoker, Class<?>[] interfaces) {
		return (T) Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), interfaces, new CustomInvokerInvocationHandler(invoker));
	}
}
