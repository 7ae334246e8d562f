/*
 * Holds a login response: a result flag as text, an error message, and the user's details.
 */
package com.evnefen.base.model;

/**
 * 登录结果：result为"true"时成功，否则errorInfo为原因
 */
public class CustomUserDto {
	private String result;
	private String errorInfo;
	/**
	 * Carries the session id and resource codes on top of the User fields.
	 */
	private UserDto userDto;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public UserDto getUserDto() {
		return userDto;
	}

	public void setUserDto(UserDto userDto) {
		this.userDto = userDto;
	}
}
