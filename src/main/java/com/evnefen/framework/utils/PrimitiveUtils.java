/*
 * Tests whether a type name is a primitive and maps such a name to its wrapper class name, using
 * commons-lang.
 */
package com.evnefen.framework.utils;

import org.apache.commons.lang.ClassUtils;

/**
 * 基本类型名与其包装类型名的转换
 */
public abstract class PrimitiveUtils {

	public static boolean isPrimitive(String typeName) {
		return primitiveClass(typeName) != null;
	}

	/** "int" 转为 "java.lang.Integer"；非基本类型原样返回 */
	public static String convert2wrapType(String typeName) {
		Class<?> clazz = primitiveClass(typeName);
		return clazz == null ? typeName : ClassUtils.primitiveToWrapper(clazz).getName();
	}

	private static Class<?> primitiveClass(String typeName) {
		// Null and dotted names cannot be primitives, so they skip the class lookup.
		if (typeName == null || typeName.indexOf('.') >= 0) {
			return null;
		}
		try {
			Class<?> clazz = ClassUtils.getClass(typeName);
			// An undotted name that loads as an ordinary class, or that fails to load, counts as
			// not primitive.
			return clazz.isPrimitive() ? clazz : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
