/*
 * Runtime-retained annotation that SQLQueryMethod reads to get a query string, a count query, an
 * SQL provider class name and audit settings for a repository method.
 */
package com.evnefen.framework.jpa.repository.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SQLQuery {

    String value() default "";

    String countQuery() default "";

    /**
     * When left blank, QueryHelper looks for a nested provider class named after the repository
     * interface.
     */
    String sqlProvider() default "";

    boolean autoAudit() default false;

    String auditHandle() default "";

}
