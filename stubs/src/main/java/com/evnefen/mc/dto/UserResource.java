package com.evnefen.mc.dto;

/**
 * Stand-in server's resource row (the app's server can't be had): a code the user may use (a
 * service method, which is also its permission, or a page) and its name.
 */
public class UserResource {

	private String resCode;
	private String resName;

	public String getResCode() {
		return resCode;
	}

	public void setResCode(String resCode) {
		this.resCode = resCode;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}
}
