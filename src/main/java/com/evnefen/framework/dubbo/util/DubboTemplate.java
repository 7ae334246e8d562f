/*
 * Runs a callback with the given session id stored under SESSION_ID in ThreadLocalContext, where
 * the proxy handler picks it up, and removes it afterwards even on failure.
 */
package com.evnefen.framework.dubbo.util;

import com.evnefen.framework.utils.ThreadLocalContext;

/**
 * dubbo工具类
 */
public abstract class DubboTemplate {

	public interface DubboExecutor {

		public Object doExecute();
	}

	public static Object execute(String sessionId, DubboExecutor executor) {
		ThreadLocalContext.put("SESSION_ID", sessionId);
		try {
			return executor.doExecute();
		} finally {
			ThreadLocalContext.remove("SESSION_ID");
		}
	}

}
