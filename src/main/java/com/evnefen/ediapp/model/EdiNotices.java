package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * A news item or notice; parsed by Gson and passed to NewsContentActivity as the extra "content".
 */
public class EdiNotices implements Serializable {

	/**
	 * Serializable so the object can travel in an Intent extra; every field must stay
	 * serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private String source;
	private String saveDate;
	private String contents;

	public String getTitle() {
		return title;
	}

	public String getSource() {
		return source;
	}

	public String getSaveDate() {
		return saveDate;
	}

	public String getContents() {
		return contents;
	}
}
