/*
 * Chooses the Hibernate basic type for a bean property's Java class.
 */
package com.evnefen.framework.hibernate.support;

import org.hibernate.type.BasicType;

/**
 * 类型转换器
 */
public interface TypeConvertor {

    public BasicType convert(Class<?> clazz);
}
