/*
 * Holds a login user's identity and contact fields as plain getters and setters. It is the base
 * class of UserDto.
 */
package com.evnefen.base.model;

/**
 * 登录用户（Gson按字段名、Jackson按属性名读写）
 */
public class User {
	private String userId;
	private String username;
	private String password;
	private String email;
	private String tel;
	private String companyId;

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

	/**
	 * The password has a setter but no getter, so getter-based serializers leave it out, while
	 * field-based Gson still includes it.
	 */
	public void setPassword(String password) {
		this.password = password;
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
}
