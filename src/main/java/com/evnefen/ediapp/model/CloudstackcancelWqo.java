/*
 * A serializable pair of strings, bookNo and remark, with plain accessors; nothing is checked, so
 * either may be null or empty.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

public class CloudstackcancelWqo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bookNo;
    private String remark;

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
