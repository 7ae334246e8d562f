/*
 * Reads a field's value by reflection even when the field is private, and wraps reflection errors
 * in RuntimeException.
 */
package com.evnefen.framework.utils;

import java.lang.reflect.Field;

public abstract class ReflectionUtils {

    /**
     * 强制取出一个对象所对应的字段的值
     *
     * @param clazz
     * @param field
     * @param target
     */
    public static Object forceGetFieldValue(Class clazz, String field, Object target) {
        // 获取字段=>field.setAccessible(true) =>获取值

        try {
            // getDeclaredField looks only at the given class, not its superclasses, so an
            // inherited field raises the descriptive no-such-field error.
            Field f = clazz.getDeclaredField(field);
            f.setAccessible(true);//字段私有时也可访问
            return f.get(target);//字段对应的值
        } catch (NoSuchFieldException e) {
            throw new RuntimeException("[" + clazz.getName() + "] do not have a field named [" + field + "]", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object forceGetFieldValue(String field, Object target) {
        // Looks the field up on target's runtime class; a null target throws NullPointerException.
        return forceGetFieldValue(target.getClass(), field, target);
    }

}
