/*
 * Builds an AuditHandle from a class name through reflection, which requires a public constructor
 * taking an EntityManager. A missing class is rethrown as a RuntimeException naming it; any other
 * failure, including a class that is not an AuditHandle, is wrapped generically.
 */
package com.evnefen.framework.audit;

import java.lang.reflect.Constructor;

import javax.persistence.EntityManager;

public class AuditHandleFactory{
    static public AuditHandle create(String className,EntityManager entityManager){
        Class<?> clazz;
        AuditHandle handle;
        try {
            clazz = Class.forName(className);
            Constructor<?> constructor = clazz.getConstructor(EntityManager.class);
            handle = (AuditHandle)constructor.newInstance(entityManager);
        } catch (ClassNotFoundException e){
            throw new RuntimeException("create AuditHandle error,could not find class["+className+"]",e);
        } catch (Exception e) {
            throw new RuntimeException("create AuditHandle error",e);
        }
        return handle;
    }

}
