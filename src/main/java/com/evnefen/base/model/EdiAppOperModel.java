/*
 * One shared instance collects the caller's session, network and device details through setters.
 * It has no getters, so its values leave only through field-based serialization.
 */
package com.evnefen.base.model;

/**
 * 每次远程调用的操作者信息，由Gson转成JSON放在请求头SESSION_ID中（字段名即JSON名）
 */
public class EdiAppOperModel {
	/**
	 * Created when the class loads, so getInstance needs no locking, and every caller shares and
	 * overwrites the same fields.
	 */
	private static final EdiAppOperModel instance = new EdiAppOperModel();

	private String sessionId;
	private String ip;
	private String userId;
	private String product;
	private String channelId;
	/**
	 * The field name is kept as written because it is also the serialized key.
	 */
	private String MIEI;
	private String phoneNumber;

	private EdiAppOperModel() {
	}

	public static EdiAppOperModel getInstance() {
		return instance;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setMIEI(String MIEI) {
		this.MIEI = MIEI;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
