/*
 * Strategies for running an AbstractSQLQuery. Each subclass asks the query for JPA Query objects
 * and turns the outcome into a list, a page, a single value or an update count. The shared execute
 * method checks its arguments and maps NoResultException to null, so a single-result lookup that
 * finds no row returns null instead of failing.
 */
package com.evnefen.framework.jpa.repository.query;

import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.query.ParameterAccessor;
import org.springframework.data.repository.query.Parameters;
import org.springframework.data.repository.query.ParametersParameterAccessor;
import org.springframework.util.Assert;

public abstract class SQLQueryExecution {

    public Object execute(AbstractSQLQuery query, Object[] values) {
        Assert.notNull(query);
        Assert.notNull(values);

        try {
            return doExecute(query, values);
        } catch (NoResultException e) {
            return null;
        }
    }

    protected abstract Object doExecute(AbstractSQLQuery jpaQuery, Object[] values);

    /*
     * Executes queries that return a Page: one query finds the total count, the other finds the actual results in
     * the given page.
     */
    static class PagedExecution extends SQLQueryExecution {

        /**
         * Parameter metadata of the repository method, used to find the Pageable argument among
         * the call values.
         */
        private final Parameters parameters;

        /**
         * Creates a new {@link PagedExecution} for the given {@link Parameters}.
         * 
         * @param parameters must not be {@literal null}.
         */
        public PagedExecution(Parameters parameters) {
            this.parameters = parameters;
        }

        @Override
        protected Object doExecute(AbstractSQLQuery jpaQuery, Object[] values) {
            // The count query runs first; its result may be any Number type, so it is widened with
            // longValue before comparing.
            Long total = ((Number) jpaQuery.createCountQuery(values).getSingleResult()).longValue();
            Query query = jpaQuery.createQuery(values);
            ParameterAccessor accessor = new ParametersParameterAccessor(parameters, values);
            Pageable pageable = accessor.getPageable();

            // When the page offset is at or past the total, the content query is skipped. For
            // example, a total of 25 with page size 10 gives page 3 an offset of 30, so its
            // content is empty, while page 2 has offset 20 and runs the query. A null Pageable
            // always runs it.
            List<Object> content = pageable != null && total.longValue() <= pageable.getOffset() ? Collections.emptyList()
                    : query.getResultList();
            // The page total comes from the count query, not from the size of the content list.
            return new PageImpl<Object>(content, pageable, total);
        }
    }

    /*
     * Executes a regular query to read a stream of values.
     */
    static class CollectionExecution extends SQLQueryExecution {

        @Override
        protected Object doExecute(AbstractSQLQuery jpaQuery, Object[] values) {
            return jpaQuery.createQuery(values).getResultList();
        }
    }

    /*
     * Executes the query to return a single entity.
     */
    static class SingleEntityExecution extends SQLQueryExecution {

        @Override
        protected Object doExecute(AbstractSQLQuery jpaQuery, Object[] values) {
            // getSingleResult throws NoResultException when no row matches, which execute turns
            // into null; more than one row still fails.
            return jpaQuery.createQuery(values).getSingleResult();
        }
    }

    /*
     * Executes a modifying query.
     */
    static class ModifyingExecution extends SQLQueryExecution {

        /**
         * Null when the persistence context should be left as it is after the update.
         */
        private final EntityManager em;

        public ModifyingExecution(SQLQueryMethod method, EntityManager em) {
            Class<?> returnType = method.getReturnType();

            // Both primitive and boxed forms are accepted. Any other return type fails at
            // construction with IllegalArgumentException from Assert.isTrue, before any SQL runs.
            boolean isVoid = void.class.equals(returnType) || Void.class.equals(returnType);
            boolean isInt = int.class.equals(returnType) || Integer.class.equals(returnType);

            Assert.isTrue(isInt || isVoid, "Modifying queries can only use void or int/Integer as return type!");

            this.em = em;
        }

        @Override
        protected Object doExecute(AbstractSQLQuery jpaQuery, Object[] values) {
            int result = jpaQuery.createQuery(values).executeUpdate();
            if (null != em) {
                // Clearing detaches every managed entity, so later reads reload rows that the bulk
                // update changed instead of returning stale cached state.
                this.em.clear();
            }
            return result;
        }
    }

}
