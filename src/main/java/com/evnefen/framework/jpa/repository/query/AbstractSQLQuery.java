/*
 * Base for repository queries built from an SQLQueryMethod. On every call, execute picks an
 * execution strategy from the method's shape and hands it this object. The strategy then calls
 * back through createQuery and createCountQuery to build the JPA queries. Subclasses supply only
 * those two factories, while the method and entity manager are fixed at construction.
 */
package com.evnefen.framework.jpa.repository.query;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.data.repository.query.RepositoryQuery;
import org.springframework.util.Assert;

public abstract class AbstractSQLQuery implements RepositoryQuery {

    private SQLQueryMethod method;
    private EntityManager em;

    /**
     * Both arguments are required; Assert.notNull throws IllegalArgumentException for a null one.
     */
    public AbstractSQLQuery(SQLQueryMethod method, EntityManager em) {
        Assert.notNull(method);
        Assert.notNull(em);

        this.method = method;
        this.em = em;
    }

    public SQLQueryMethod getQueryMethod() {
        return method;
    }

    protected EntityManager getEntityManager() {
        return em;
    }

    public Object execute(Object[] args) {
        return doExecute(getExecution(), args);
    }

    private Object doExecute(SQLQueryExecution execution, Object[] args) {
        return execution.execute(this, args);
    }

    /**
     * The checks run in this order, so a collection-returning method is never treated as paged or
     * modifying even when it carries Modifying. The entity manager goes to ModifyingExecution only
     * when clearAutomatically is set, and only then is the persistence context cleared after the
     * update.
     */
    protected SQLQueryExecution getExecution() {
        if (method.isCollectionQuery()) {
            return new SQLQueryExecution.CollectionExecution();
        } else if (method.isPageQuery()) {
            return new SQLQueryExecution.PagedExecution(method.getParameters());
        } else if (method.isModifyingQuery()) {
            return method.getClearAutomatically() ? new SQLQueryExecution.ModifyingExecution(method, em)
                    : new SQLQueryExecution.ModifyingExecution(method, null);
        } else {
            return new SQLQueryExecution.SingleEntityExecution();
        }
    }

    public abstract Query createQuery(Object[] values);

    public abstract Query createCountQuery(Object[] values);

}
