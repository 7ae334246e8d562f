/*
 * Extends JpaQueryMethod with reads of the method's QueryPlus annotation (SQL provider, automatic
 * audit, audit handle class) and of Spring Data's @Query, and resolves the provider's query text
 * for given arguments.
 */
package org.springframework.data.jpa.repository.query;

import com.evnefen.framework.jpa.repository.annotation.QueryPlus;
import com.evnefen.framework.jpa.repository.query.QueryHelper;

import java.lang.reflect.Method;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.core.RepositoryMetadata;

/**
 * 自定义jpa查询方法
 */
public class CustomJpaQueryMethod extends JpaQueryMethod {

    private Method method;

    public CustomJpaQueryMethod(final Method method, final RepositoryMetadata metadata, final QueryExtractor extractor) {
        super(method, metadata, extractor);
        this.method = method;
    }

    /**
     * Read by reflection on every call; it is null when the annotation is absent, which makes the
     * accessors below return null or false.
     */
    private QueryPlus getAnnotationQueryPlus() {
        return method.getAnnotation(QueryPlus.class);
    }

    public boolean isJpaQuery() {
        return null != method.getAnnotation(Query.class);
    }

    public String getSqlProvider() {
        return null == getAnnotationQueryPlus() ? null : getAnnotationQueryPlus().sqlProvider();
    }

    public boolean isAudoAudit() {
        return null == getAnnotationQueryPlus() ? false : getAnnotationQueryPlus().autoAudit();
    }

    public String getAuditHandle() {
        return null == getAnnotationQueryPlus() ? null : getAnnotationQueryPlus().auditHandle();
    }

    /**
     * Passes the provider name, which is null without QueryPlus, together with the method and this
     * call's arguments to QueryHelper.
     */
    public String getSqlFromSqlProvider(Object[] values) {
        return QueryHelper.getSqlFromSqlProvider(getSqlProvider(), method, values);
    }
}
