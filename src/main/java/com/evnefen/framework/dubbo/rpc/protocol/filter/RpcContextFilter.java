/*
 * Copies every attachment of the caller's current RpcContext into the outgoing invocation before
 * passing it on, so values such as SESSION_ID reach the provider.
 */
package com.evnefen.framework.dubbo.rpc.protocol.filter;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.dubbo.rpc.RpcInvocation;

import java.util.Map;

public class RpcContextFilter implements Filter {

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
		Map<String, String> attachments = RpcContext.getContext().getAttachments();
		// Other Invocation types pass on unchanged; copied keys overwrite ones the invocation
		// already had.
		if (invocation instanceof RpcInvocation) {
			((RpcInvocation) invocation).getAttachments().putAll(attachments);
		}
		return invoker.invoke(invocation);
	}
}
