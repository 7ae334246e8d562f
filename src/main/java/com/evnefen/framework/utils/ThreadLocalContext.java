/*
 * Per-thread key-value store: each thread gets its own HashMap on its first put, and get or remove
 * on a thread that never called put returns null.
 */
package com.evnefen.framework.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地线程保存的环境参数
 */
public abstract class ThreadLocalContext {

	private static final ThreadLocal<Map<Object, Object>> threadLocal = new ThreadLocal<Map<Object, Object>>();

	public static Object get(Object key) {
		Map<Object, Object> map = threadLocal.get();
		if (map == null) {
			return null;
		} else {
			return map.get(key);
		}
	}

	public static void put(Object key, Object value) {
		Map<Object, Object> map = threadLocal.get();
		if (map == null) {
			map = new HashMap<Object, Object>();
			threadLocal.set(map);
		}
		map.put(key, value);
	}

	public static Object remove(Object key){
		Map<Object, Object> map = threadLocal.get();
		if (map == null) {
			return null;
		} else {
			// Removing the last key leaves the empty map attached to the thread.
			return map.remove(key);
		}
	}
}
