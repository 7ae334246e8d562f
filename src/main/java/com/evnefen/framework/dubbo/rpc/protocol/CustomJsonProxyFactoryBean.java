package com.evnefen.framework.dubbo.rpc.protocol;

import com.alibaba.dubbo.rpc.RpcContext;
import com.googlecode.jsonrpc4j.spring.JsonProxyFactoryBean;
import com.evnefen.framework.utils.MapUtils;
import com.evnefen.framework.utils.ReflectionUtils;

import java.util.Map;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Client proxy that sends the caller's RPC context attachments as extra HTTP headers on each call
 * made through this bean.
 */
public class CustomJsonProxyFactoryBean extends JsonProxyFactoryBean {
	
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Map<String, String> oldMap = RpcContext.getContext().getAttachments();
		// The header map is private in the parent, so it is reached by reflection; entries put
		// here are sent with every call through this bean while present.
		Map<String, String> extraHttpHeaders = (Map<String, String>) ReflectionUtils
				.forceGetFieldValue(JsonProxyFactoryBean.class, "extraHttpHeaders", this);
		extraHttpHeaders.putAll(oldMap);
		try {
			return super.invoke(invocation);
		} finally {
			// Undoes the putAll above once the call ends, also when it fails, so the next call
			// starts from the bean's own headers.
			MapUtils.removeAll(extraHttpHeaders, oldMap);
		}
	}
}
