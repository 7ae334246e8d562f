/*
 * Plain data holder for one menu entry: name, text, an int icon value, a Long id, a mark, a sort
 * value and a URL, each with a getter and setter and no checks.
 */
package com.evnefen.base.model;

public class UserMenu {
	public String getMtext() {
		return mtext;
	}
	public String getMname() {
		return mname;
	}
	public void setMname(String mname) {
		this.mname = mname;
	}
	public void setMtext(String mtext) {
		this.mtext = mtext;
	}
	public int getMicon() {
		return micon;
	}
	public void setMicon(int micon) {
		this.micon = micon;
	}
	public Long getMid() {
		return mid;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public String getMmark() {
		return mmark;
	}
	public void setMmark(String mmark) {
		this.mmark = mmark;
	}
	public String getMsort() {
		return msort;
	}
	public void setMsort(String msort) {
		this.msort = msort;
	}
	public String getMurl() {
		return murl;
	}
	public void setMurl(String murl) {
		this.murl = murl;
	}
	private String mname;
	private String mtext;
	private int micon;
	/**
	 * Boxed Long, so it stays null until set and getMid can return null.
	 */
	private Long mid;
	private String mmark;
	private String msort;
	private String murl;

}
