/*
 * Builds native SQL queries for repository methods described by SQLQueryMethod, taking the SQL
 * from the annotation or, when that is blank, from the method's SQL provider on every call.
 * createQuery routes modifying methods with automatic audit through an AuditHandle and other
 * statements through createNativeQuery. It shapes read results by the method's return type and
 * binds arguments with a native-mode CustomStringQueryParameterBinder. createCountQuery does the
 * same for paging counts, without result mapping or paging.
 */
package org.springframework.data.jpa.repository.query;

import com.evnefen.framework.audit.AuditHandle;
import com.evnefen.framework.audit.AuditHandleFactory;
import com.evnefen.framework.audit.support.DefaultSQLAuditHandle;
import com.evnefen.framework.hibernate.support.SQLQuerySupport;
import com.evnefen.framework.jpa.repository.query.AbstractSQLQuery;
import com.evnefen.framework.jpa.repository.query.SQLQueryMethod;
import com.evnefen.framework.utils.PageHelper;
import com.evnefen.framework.utils.TypeUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;
import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.springframework.data.repository.query.RepositoryQuery;

/**
 * 生成sqlquery
 */
public class SimpleSQLQuery extends AbstractSQLQuery implements RepositoryQuery {

    private SQLQueryMethod method;

    private StringQuery stringQuery;
    private StringQuery countStringQuery;

    public SimpleSQLQuery(final SQLQueryMethod method, final EntityManager em) {
        super(method, em);
        this.method = method;
        String annotationedSQLQuery = method.getAnnotationedSQLQuery();
        if (StringUtils.isNotBlank(annotationedSQLQuery)) {
            this.stringQuery = new StringQuery(annotationedSQLQuery);
        }
        // A declared count statement wins; otherwise PageHelper derives one from the annotated
        // SQL. With both blank the field stays null.
        if (StringUtils.isBlank(method.getAnnotationedCountQuery()) && StringUtils.isNotBlank(annotationedSQLQuery)) {
            final String countQueryString = PageHelper.generateCountSql(annotationedSQLQuery);
            this.countStringQuery = new StringQuery(countQueryString);
        } else if (StringUtils.isNotBlank(method.getAnnotationedCountQuery())) {
            this.countStringQuery = new StringQuery(method.getAnnotationedCountQuery());
        }
    }

    public static RepositoryQuery fromSQLQueryAnnotation(SQLQueryMethod declaredQuery, EntityManager em) {
        // Returns null only when the annotated SQL is null; a blank value still produces a query
        // that reads the provider's SQL on each call.
        return declaredQuery.getAnnotationedSQLQuery() == null ? null
                : new SimpleSQLQuery(declaredQuery, em);
    }


    @Override
    public Query createQuery(Object[] values) {
        // A blank annotation makes each call rebuild the SQL from the provider into a local of
        // this call.
        StringQuery stringQuery = this.stringQuery;
        if (StringUtils.isBlank(method.getAnnotationedSQLQuery())) {
            String sqlFromSqlProvider = method.getSqlFromSqlProvider(values);
            stringQuery = new StringQuery(sqlFromSqlProvider);
        }

        EntityManager em = getEntityManager();
        Query query;
        SQLQuery sqlQuery;
        if (method.isModifyingQuery()) {
            if (method.isAudoAudit()) {
                query = createAuditQuery(stringQuery.getQuery(), method, em);
            } else {
                query = em.createNativeQuery(stringQuery.getQuery());
            }
            // Modifying statements are unwrapped only to reach Hibernate's parameter names; they
            // get no result transformer.
            sqlQuery = query.unwrap(SQLQuery.class);
        } else {
            query = em.createNativeQuery(stringQuery.getQuery());
            sqlQuery = query.unwrap(SQLQuery.class);
            mapResult(sqlQuery, method);
        }

        // bindAndPrepare binds the values and then applies any paging from the arguments.
        return this.createBinder(values, Arrays.asList(sqlQuery.getNamedParameters()), stringQuery).bindAndPrepare(query);
    }

    /**
     * Uses the same selection as the JPQL audit path, but defaults to DefaultSQLAuditHandle. A
     * named first bindable parameter, or no parameters at all, gives createNamedQuery; otherwise
     * createPositionedQuery is used.
     */
    private Query createAuditQuery(String queryString, SQLQueryMethod method, EntityManager em) {
        String handleClassName = method.getAuditHandle();
        AuditHandle handle = AuditHandleFactory.create(
                StringUtils.isBlank(handleClassName) ? DefaultSQLAuditHandle.class.getName() : handleClassName, em
        );
        if (method.getParameters().getNumberOfParameters() > 0) {
            if (method.getParameters().getBindableParameter(0).isNamedParameter()) {
                return handle.createNamedQuery(queryString);
            } else {
                return handle.createPositionedQuery(queryString);
            }
        } else {
            return handle.createNamedQuery(queryString);
        }
    }

    private void mapResult(SQLQuery sqlQuery, SQLQueryMethod method) {
        // A Map return type yields one map per row keyed by column alias. Types in
        // TypeUtils.CLAZZES and Number subtypes keep Hibernate's raw column values; any other type
        // is handed to SQLQuerySupport for mapping.
        if (Map.class.isAssignableFrom(method.getReturnedObjectType())) {
            sqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        } else if (!TypeUtils.CLAZZES.contains(method.getReturnedObjectType()) &&
                !Number.class.isAssignableFrom(method.getReturnedObjectType())) {
            SQLQuerySupport.setResultTransformer(sqlQuery, method.getReturnedObjectType());
        }
    }

    @Override
    public Query createCountQuery(Object[] values) {
        StringQuery countStringQuery = this.countStringQuery;
        // A blank annotated SQL makes the count come from the provider's SQL through PageHelper,
        // whatever count statement is declared.
        if (StringUtils.isBlank(method.getAnnotationedSQLQuery())) {
            String countQueryString = PageHelper.generateCountSql(method.getSqlFromSqlProvider(values));
            countStringQuery = new StringQuery(countQueryString);
        }

        // Runs as an untyped native query bound with bind alone, so no paging or result
        // transformer applies.
        final Query query = this.getEntityManager().createNativeQuery(countStringQuery.getQuery());

        return this.createBinder(values,
                Arrays.asList(query.unwrap(SQLQuery.class).getNamedParameters()),
                countStringQuery).bind(query);
    }

    /**
     * isNative true makes parameter names split on ".", so a name user.name reads the name field
     * of the argument named user.
     */
    protected ParameterBinder createBinder(final Object[] values, final List<String> namedParameters, StringQuery query) {
        return new CustomStringQueryParameterBinder(
                getQueryMethod().getParameters(), values, query, namedParameters, true);
    }
}
