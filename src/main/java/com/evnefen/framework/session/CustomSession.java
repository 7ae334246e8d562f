/*
 * A serializable bean holding one session's id, login name, start and last access times, host and
 * operation. Each field has a getter and setter pair, and the class has no logic.
 */
package com.evnefen.framework.session;

import java.io.Serializable;
import java.util.Date;

/**
 * 自定义的session，由shiro session转换而来，经远程调用传给客户端
 */
public class CustomSession implements Serializable {

	/**
	 * A fixed serialization version, so both ends of a remote call must hold compatible fields.
	 */
	private static final long serialVersionUID = 1L;

	private String sessionId;
	private String loginName;
	/**
	 * The Date fields are mutable. The getters return the same instances, so a change made by a
	 * caller alters the session's own value.
	 */
	private Date startAccessTime;
	private Date lastAccessTime;
	private String host;
	private String operation;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public Date getStartAccessTime() {
		return startAccessTime;
	}

	public void setStartAccessTime(Date startAccessTime) {
		this.startAccessTime = startAccessTime;
	}

	public Date getLastAccessTime() {
		return lastAccessTime;
	}

	public void setLastAccessTime(Date lastAccessTime) {
		this.lastAccessTime = lastAccessTime;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
