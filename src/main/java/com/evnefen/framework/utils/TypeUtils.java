/*
 * Public list of the primitive numeric and boolean types, their wrapper classes and String, filled
 * once when the class loads.
 */
package com.evnefen.framework.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用类型
 */
public class TypeUtils {

	/**
	 * char and Character are not in the list, so a membership test on either gives false.
	 */
	public static final List<Class> CLAZZES = new ArrayList<Class>();

	static {
		CLAZZES.add(byte.class);
		CLAZZES.add(Byte.class);
		CLAZZES.add(short.class);
		CLAZZES.add(Short.class);
		CLAZZES.add(int.class);
		CLAZZES.add(Integer.class);
		CLAZZES.add(float.class);
		CLAZZES.add(Float.class);
		CLAZZES.add(long.class);
		CLAZZES.add(Long.class);
		CLAZZES.add(double.class);
		CLAZZES.add(Double.class);
		
		CLAZZES.add(boolean.class);
		CLAZZES.add(Boolean.class);
		
		CLAZZES.add(String.class);

	}
}
