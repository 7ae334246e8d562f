package com.evnefen.framework.dubbo.rpc.protocol;

import com.alibaba.dubbo.rpc.RpcContext;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;
import com.googlecode.jsonrpc4j.ReflectionUtil;
import com.googlecode.jsonrpc4j.spring.JsonProxyFactoryBean;
import com.evnefen.framework.utils.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Client proxy that sends the caller's RPC context attachments as extra HTTP headers on each call
 * made through this bean.
 */
public class CustomJsonProxyFactoryBean extends JsonProxyFactoryBean {
	
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Map<String, String> attachments = RpcContext.getContext().getAttachments();
		Method method = invocation.getMethod();
		if (method.getDeclaringClass() == Object.class) {
			return super.invoke(invocation);
		}
		// The header map, the client and the named-params flag are private in the parent, so they
		// are reached by reflection. Each call sends its own copy of the bean's headers with this
		// caller's attachments added, so calls on other threads never see them.
		Map<String, String> extraHttpHeaders = new HashMap<String, String>((Map<String, String>) ReflectionUtils
				.forceGetFieldValue(JsonProxyFactoryBean.class, "extraHttpHeaders", this));
		extraHttpHeaders.putAll(attachments);
		JsonRpcHttpClient client = (JsonRpcHttpClient) ReflectionUtils
				.forceGetFieldValue(JsonProxyFactoryBean.class, "jsonRpcHttpClient", this);
		boolean useNamedParams = (Boolean) ReflectionUtils
				.forceGetFieldValue(JsonProxyFactoryBean.class, "useNamedParams", this);
		return client.invoke(method.getName(), ReflectionUtil.parseArguments(method, invocation.getArguments(), useNamedParams),
				method.getGenericReturnType(), extraHttpHeaders);
	}
}
