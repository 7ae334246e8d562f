// Stand-in for xUtils 2 (com.lidroid.xutils), not served on Maven Central: a reply HttpUtils.send hands to onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	/**
	 * Only the result here; xUtils also carries the status code and other reply details.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
