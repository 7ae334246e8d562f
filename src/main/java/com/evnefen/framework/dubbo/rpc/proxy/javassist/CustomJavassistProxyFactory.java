/*
 * Builds consumer proxies with Dubbo's bytecode Proxy, but routes every call through
 * CustomInvokerInvocationHandler so the SESSION_ID fallback applies.
 */
package com.evnefen.framework.dubbo.rpc.proxy.javassist;

import com.alibaba.dubbo.common.bytecode.Proxy;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.proxy.javassist.JavassistProxyFactory;
import com.evnefen.framework.dubbo.rpc.proxy.CustomInvokerInvocationHandler;

public class CustomJavassistProxyFactory extends JavassistProxyFactory {
    
    @SuppressWarnings("unchecked")
    public <T> T getProxy(Invoker<T> invoker, Class<?>[] interfaces) {
        return (T) Proxy.getProxy(interfaces).newInstance(new CustomInvokerInvocationHandler(invoker));
    }
}
