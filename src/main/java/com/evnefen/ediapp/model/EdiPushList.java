package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * A push message; parsed by Gson and passed to NewsContentActivity as an extra.
 */
public class EdiPushList implements Serializable {

	/**
	 * Required for passing the object in an Intent extra.
	 */
	private static final long serialVersionUID = 1L;

	private String pushTitle;
	private String pushTime;

	public String getPushTitle() {
		return pushTitle;
	}

	public String getPushTime() {
		return pushTime;
	}
}
