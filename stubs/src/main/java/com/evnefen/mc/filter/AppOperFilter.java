package com.evnefen.mc.filter;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.evnefen.framework.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Stand-in for the app's server (which can't be had) reading the app's SESSION_ID header: the app
 * sends the Gson JSON of its EdiAppOperModel ({"sessionId":…,"userId":…,"ip":…}, no sessionId
 * before login), while the framework's filters take SESSION_ID as the bare Shiro session id. Put
 * first in the provider's filters, it leaves only the sessionId in the attachment; a bare id passes
 * unchanged.
 */
public class AppOperFilter implements Filter {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
		RpcContext context = RpcContext.getContext();
		String header = context.getAttachment(Constants.KEY_SESSION_ID);
		if (header != null && header.startsWith("{")) {
			JsonNode sessionId;
			try {
				sessionId = MAPPER.readTree(header).get("sessionId");
			} catch (IOException e) {
				throw new RpcException(e);
			}
			if (sessionId == null || sessionId.isNull()) {
				context.removeAttachment(Constants.KEY_SESSION_ID);
			} else {
				context.setAttachment(Constants.KEY_SESSION_ID, sessionId.asText());
			}
		}
		return invoker.invoke(invocation);
	}
}
