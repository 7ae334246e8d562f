/*
 * Key names shared by cookies, RPC attachments, the thread-local context and session attributes,
 * so every writer and reader uses the same names.
 */
package com.evnefen.framework.utils;

public abstract class Constants {
	/** session_id */
	public final static String KEY_SESSION_ID = "SESSION_ID";
	/** user id */
	public final static String KEY_USER_ID = "USER_ID";
	/** IP */
	public final static String KEY_HOST = "HOST";
	/** 资源操作 */
	public final static String KEY_OPERATION = "OPERATION";
	
	
}
