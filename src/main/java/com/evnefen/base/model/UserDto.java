/*
 * Extends User with the session id issued at login and a map of resource codes the user may
 * access. The map's values are untyped Objects.
 */
package com.evnefen.base.model;

import java.util.Map;

/**
 * 登录返回的用户信息：会话号与有权访问的资源
 */
public class UserDto extends User {
	private String sessionId;
	private Map<String, Object> resourceCodes;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Map<String, Object> getResourceCodes() {
		return resourceCodes;
	}

	public void setResourceCodes(Map<String, Object> resourceCodes) {
		this.resourceCodes = resourceCodes;
	}
}
