package com.evnefen.mc.dto;

import java.util.Map;

/**
 * Stand-in server's signed-in user (the app's server can't be had), keyed as the app's UserDto:
 * the session id and the user's resource codes (code to name) besides the user's details.
 */
public class UserDto {

	private String sessionId;
	private String userId;
	private String username;
	private String email;
	private String tel;
	private String companyId;
	private Map<String, String> resourceCodes;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public Map<String, String> getResourceCodes() {
		return resourceCodes;
	}

	public void setResourceCodes(Map<String, String> resourceCodes) {
		this.resourceCodes = resourceCodes;
	}
}
