/*
 * Spring Data page request whose factory converts 1-based page numbers to 0-based ones.
 */
package com.evnefen.framework.utils;

import org.springframework.data.domain.PageRequest;

public class CustomPageRequest extends PageRequest {

	public CustomPageRequest() {
		// 默认从0开始,每页十条
		super(0, 10);
	}

	public CustomPageRequest(int pageNumber, int pageSize) {
		super(pageNumber, pageSize);
	}

	/** 静态工厂方法,返回当前的实例 */
	public static CustomPageRequest create(int pageNo, int pageSize) {
		// Example: pageNo 3 becomes 2, and both 0 and negative values become 0, so pages 0 and 1
		// both give the first page.
		if (pageNo > 0) {// 判断 大于0则-1
			pageNo = pageNo - 1;
		} else {// 小于0 则为0 ,所有都从0 开始
			pageNo = 0;
		}
		return new CustomPageRequest(pageNo, pageSize);
	}
}
