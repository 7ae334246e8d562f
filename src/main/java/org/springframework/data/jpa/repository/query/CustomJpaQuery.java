/*
 * Builds JPA queries for repository methods carrying Spring Data's @Query, taking the JPQL from
 * the annotation or, when that is blank, from the method's SQL provider. doCreateQuery applies the
 * Sort argument. It sends modifying methods with automatic audit through an AuditHandle and
 * everything else through the EntityManager, then binds arguments by the parameter names Hibernate
 * parsed from the query. doCreateCountQuery builds the paging count from the same source.
 */
package org.springframework.data.jpa.repository.query;

import com.evnefen.framework.audit.AuditHandle;
import com.evnefen.framework.audit.AuditHandleFactory;
import com.evnefen.framework.audit.support.DefaultHQLAuditHandle;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang.StringUtils;
import org.springframework.data.repository.query.ParameterAccessor;
import org.springframework.data.repository.query.ParametersParameterAccessor;
import org.springframework.data.repository.query.RepositoryQuery;

/**
 * 自定义jpaquery
 */
public class CustomJpaQuery extends AbstractJpaQuery {

    private CustomJpaQueryMethod method;

    /**
     * Null when the annotated query is blank.
     */
    private StringQuery stringQuery;
    private StringQuery countStringQuery;

    public CustomJpaQuery(final CustomJpaQueryMethod method, final EntityManager em) {
        super(method, em);
        this.method = method;
        String annotatedQuery = method.getAnnotatedQuery();
        if (StringUtils.isNotBlank(annotatedQuery)) {
            this.stringQuery = new StringQuery(annotatedQuery);
        }
        // A declared count query wins; otherwise one is derived from the annotated JPQL. With both
        // blank the field stays null.
        if (StringUtils.isBlank(method.getCountQuery()) && StringUtils.isNotBlank(annotatedQuery)) {
            final String countQueryString = QueryUtils.createCountQueryFor(annotatedQuery);
            this.countStringQuery = new StringQuery(countQueryString);
        } else if (StringUtils.isNotBlank(method.getCountQuery())) {
            this.countStringQuery = new StringQuery(method.getCountQuery());
        }
    }

    @Override
    protected Query doCreateQuery(final Object[] values) {
        // With no annotated query, the JPQL is rebuilt from the provider for every call into a
        // local of this call, so the later sort, binder and like bindings all use this call's text.
        StringQuery stringQuery = this.stringQuery;
        if (StringUtils.isBlank(method.getAnnotatedQuery())) {
            String sqlFromSqlProvider = method.getSqlFromSqlProvider(values);
            stringQuery = new StringQuery(sqlFromSqlProvider);
        }
        ParameterAccessor accessor = new ParametersParameterAccessor(method.getParameters(), values);
        // An absent or unsorted Sort leaves the text unchanged; otherwise an order by is appended
        // using the alias parsed from the query.
        String sortedQueryString = QueryUtils.applySorting(stringQuery.getQuery(), accessor.getSort(),
                stringQuery.getAlias());

        EntityManager em = getEntityManager();
        Query query;
        //如果是修改语句
        if (method.isModifyingQuery()) {
            if (method.isAudoAudit()) {
                //如果使用自动审计语句
                query = createAuditQuery(sortedQueryString, method, em);
            } else {
                //使用保留原生语句
                query = em.createQuery(sortedQueryString);
            }
        } else {
            //使用保留原生语句
            query = em.createQuery(sortedQueryString);
        }

        // The parameter names come from the created query, not from the method; the binder parses
        // them as integer positions when no method parameter is named. bindAndPrepare binds the
        // values and then applies any paging from the arguments.
        return this.createBinder(values,
                Arrays.asList(query.unwrap(org.hibernate.Query.class).getNamedParameters()),
                stringQuery).bindAndPrepare(query);
    }

    /**
     * The handle class comes from the annotation, or is DefaultHQLAuditHandle when none is named.
     * A named first bindable parameter, or no parameters at all, gives createNamedQuery; otherwise
     * createPositionedQuery is used.
     */
    private Query createAuditQuery(String sortedQueryString, CustomJpaQueryMethod method, EntityManager em) {
        String handleClassName = method.getAuditHandle();
        AuditHandle handle = AuditHandleFactory.create(
                StringUtils.isBlank(handleClassName) ? DefaultHQLAuditHandle.class.getName() : handleClassName, em
        );
        if (method.getParameters().getNumberOfParameters() > 0) {
            if (method.getParameters().getBindableParameter(0).isNamedParameter()) {
                return handle.createNamedQuery(sortedQueryString);
            } else {
                return handle.createPositionedQuery(sortedQueryString);
            }
        } else {
            return handle.createNamedQuery(sortedQueryString);
        }
    }

    /**
     * isNative false makes parameter paths split on "_", so :user_name reads the name field of the
     * argument named user.
     */
    protected ParameterBinder createBinder(final Object[] values, final List<String> namedParameters, StringQuery query) {
        return new CustomStringQueryParameterBinder(
                getQueryMethod().getParameters(), values, query, namedParameters, false);
    }


    /**
     * Count query for paging; with no annotated query it is derived from this call's provider JPQL
     * and used in place of countStringQuery for this call.
     */
    protected TypedQuery<Long> doCreateCountQuery(final Object[] values) {
        StringQuery countStringQuery = this.countStringQuery;
        // Only the annotated query is checked, so a declared count query is not consulted when the
        // annotated query is blank.
        if (StringUtils.isBlank(method.getAnnotatedQuery())) {
            String countQueryString = QueryUtils.createCountQueryFor(method.getSqlFromSqlProvider(values));
            countStringQuery = new StringQuery(countQueryString);
        }

        // Bound with bind alone, so no paging limits the count.
        final TypedQuery<Long> query = this.getEntityManager().createQuery(countStringQuery.getQuery(), Long.class);

        return this.createBinder(values,
                Arrays.asList(query.unwrap(org.hibernate.Query.class).getNamedParameters()),
                countStringQuery).bind(query);
    }


    public static RepositoryQuery fromAdvanceQueryAnnotation(CustomJpaQueryMethod declaredQuery, EntityManager em) {
        return declaredQuery.isJpaQuery() ? new CustomJpaQuery(declaredQuery, em) : null;
    }
}
