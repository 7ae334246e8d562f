// Stand-in for xUtils 2 (com.lidroid.xutils), not served on Maven Central: the failure HttpUtils.send hands to onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(Throwable cause) {
		super(cause);
	}
}
