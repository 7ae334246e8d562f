/*
 * Stateless singleton TypeConvertor that maps a Java class to a Hibernate basic type by comparing
 * class names, so a primitive and its wrapper get the same type.
 */
package com.evnefen.framework.hibernate.support;

import java.util.Date;

import org.hibernate.type.BasicType;
import org.hibernate.type.StandardBasicTypes;

/**
 *  基本类型的转换
 */
public class SimpleTypeConvertor implements TypeConvertor {

    private static final TypeConvertor INSTANCE = new SimpleTypeConvertor();

    private SimpleTypeConvertor() {
        super();
    }

    public static TypeConvertor getInstance() {
        return INSTANCE;
    }

    public BasicType convert(Class<?> clazz) {
        String name = clazz.getName();
        if (name.equals(Integer.class.getName()) || name.equals(int.class.getName())) {
            return StandardBasicTypes.INTEGER;
        }
        if (name.equals(Long.class.getName()) || name.equals(long.class.getName())) {
            return StandardBasicTypes.LONG;
        }
        if (name.equals(Double.class.getName()) || name.equals(double.class.getName())) {
            return StandardBasicTypes.DOUBLE;
        }
        if (name.equals(String.class.getName())) {
            return StandardBasicTypes.STRING;
        }
        if (name.equals(Boolean.class.getName()) || name.equals(boolean.class.getName())) {
            // Booleans map to YES_NO, which is stored as the characters Y and N.
            return StandardBasicTypes.YES_NO;
        }
        // Only java.util.Date itself matches. A subclass such as java.sql.Timestamp has another
        // name and, like any unlisted class, ends in the RuntimeException below.
        if (name.equals(Date.class.getName())) {
            return StandardBasicTypes.DATE;
        }
        throw new RuntimeException(name + "该类型转换未实现");
    }

}
