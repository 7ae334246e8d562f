/*
 * Runtime marker on service interface methods that lets AccessControlFilter subclasses skip their
 * access check.
 */
package com.evnefen.framework.security.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AnonymousAccess {

}
