package com.evnefen.mc.dto;

/**
 * Stand-in server's sign-in answer (the app's server can't be had), keyed as the app's
 * CustomUserDto: result "true"/"false", errorInfo, userDto.
 */
public class CustomUserDto {

	private String result;
	private String errorInfo;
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
