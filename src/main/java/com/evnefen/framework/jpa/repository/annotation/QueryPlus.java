/*
 * Runtime-retained annotation holding an SQL provider class name, an auto-audit flag and an audit
 * handle name, all readable by reflection.
 */
package com.evnefen.framework.jpa.repository.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QueryPlus {

    String sqlProvider() default "";

    boolean autoAudit() default false;

    String auditHandle() default "";

}
