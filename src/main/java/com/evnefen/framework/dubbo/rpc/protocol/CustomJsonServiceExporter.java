/*
 * Copies a non-empty SESSION_ID request header into the current RpcContext attachments, then lets
 * the jsonrpc4j exporter handle the request, so the called service can read the value.
 */
package com.evnefen.framework.dubbo.rpc.protocol;

import com.alibaba.dubbo.rpc.RpcContext;
import com.googlecode.jsonrpc4j.spring.JsonServiceExporter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CustomJsonServiceExporter extends JsonServiceExporter {

	@Override
	public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String sessionId = request.getHeader("SESSION_ID");
		// A null or empty header leaves the context untouched.
		if (sessionId != null && !sessionId.equals("")) {
			RpcContext.getContext().setAttachment("SESSION_ID", sessionId);
		}
		super.handleRequest(request, response);	
	}
}
