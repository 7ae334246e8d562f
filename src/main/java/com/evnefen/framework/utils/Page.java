/*
 * Carries one page of query results together with its page number, page size and the overall row
 * count.
 */
package com.evnefen.framework.utils;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果，页码从1开始；字段名即传给客户端的JSON名
 *
 * @param <T>
 */
public class Page<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to the first page. Numbering starts at 1, so page n begins at row offset (n - 1) *
	 * pageSize; for example, page 3 with size 20 begins at row 40.
	 */
	private int pageNo = 1;
	private int pageSize;
	/**
	 * Counts all matching rows, not only this page's rows. It is a long so that large totals do
	 * not overflow.
	 */
	private long totalCount;
	private List<T> result;

	public Page(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public List<T> getResult() {
		return result;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}
}
