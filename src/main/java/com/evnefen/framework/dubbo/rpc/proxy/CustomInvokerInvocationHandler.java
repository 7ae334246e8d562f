/*
 * Makes sure each proxied Dubbo call carries a SESSION_ID attachment. If the current RpcContext
 * has none or an empty one, the value stored in ThreadLocalContext (as by DubboTemplate.execute)
 * is put in before the parent builds and sends the invocation.
 */
package com.evnefen.framework.dubbo.rpc.proxy;

import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.proxy.InvokerInvocationHandler;
import com.evnefen.framework.utils.ThreadLocalContext;

import java.lang.reflect.Method;

public class CustomInvokerInvocationHandler extends InvokerInvocationHandler {

	public CustomInvokerInvocationHandler(Invoker<?> handler) {
		super(handler);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
	        throws Throwable {
		String sessionId = RpcContext.getContext().getAttachment("SESSION_ID");
        if (sessionId == null || sessionId.equals("")) {
            RpcContext.getContext().setAttachment("SESSION_ID", (String)ThreadLocalContext.get("SESSION_ID"));
        }
		return super.invoke(proxy, method, args);
	}
}
