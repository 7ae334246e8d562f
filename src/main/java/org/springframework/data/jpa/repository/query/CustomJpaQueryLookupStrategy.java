/*
 * Chooses how a repository method gets its query according to the configured lookup key. The
 * declared strategy tries, in order, a native SQL annotation, a query registered under the
 * method's named-query name, a JPA named query and Spring Data's @Query handled by CustomJpaQuery,
 * and throws IllegalStateException when none is present. The create strategy derives the query
 * from the method name. Create-if-not-found runs the declared strategy and falls back to the
 * create strategy on that exception. Each strategy holds the EntityManager and QueryExtractor
 * passed to create.
 */
package org.springframework.data.jpa.repository.query;

import com.evnefen.framework.jpa.repository.query.SQLQueryMethod;

import java.lang.reflect.Method;

import javax.persistence.EntityManager;

import org.springframework.data.repository.core.NamedQueries;
import org.springframework.data.repository.core.RepositoryMetadata;
import org.springframework.data.repository.query.QueryLookupStrategy;
import org.springframework.data.repository.query.RepositoryQuery;

/**
 * 自定义jpa query的查找策略
 */
@SuppressWarnings("Duplicates")
public class CustomJpaQueryLookupStrategy {

    public static QueryLookupStrategy create(EntityManager em, QueryLookupStrategy.Key key,
                                             QueryExtractor extractor) {
        // A missing key behaves like CREATE_IF_NOT_FOUND.
        if (null == key) {
            return new CreateIfNotFoundQueryLookupStrategy(em, extractor);
        }
        switch (key) {
            case CREATE:
                return new CreateQueryLookupStrategy(em, extractor);
            case USE_DECLARED_QUERY:
                return new DeclaredQueryLookupStrategy(em, extractor);
            case CREATE_IF_NOT_FOUND:
                return new CreateIfNotFoundQueryLookupStrategy(em, extractor);
        }
        // Reached only by a key the switch does not list.
        throw new IllegalArgumentException(String.format("Unsupported query lookup strategy %s!", key));
    }

    private static class CreateIfNotFoundQueryLookupStrategy implements QueryLookupStrategy {
        private DeclaredQueryLookupStrategy strategy;
        private CreateQueryLookupStrategy createStrategy;

        public CreateIfNotFoundQueryLookupStrategy(final EntityManager em, final QueryExtractor extractor) {
            this.strategy = new DeclaredQueryLookupStrategy(em, extractor);
            this.createStrategy = new CreateQueryLookupStrategy(em, extractor);
        }

        @Override
        public RepositoryQuery resolveQuery(Method method, RepositoryMetadata metadata, NamedQueries namedQueries) {
            try {
                return this.strategy.resolveQuery(method, metadata, namedQueries);
            } catch (IllegalStateException e) {
                return this.createStrategy.resolveQuery(method, metadata, namedQueries);
            }
        }
    }

    private static class DeclaredQueryLookupStrategy implements QueryLookupStrategy {

        private EntityManager em;
        private QueryExtractor provider;

        /**
         * Creates a new {@link DeclaredQueryLookupStrategy}.
         *
         * @param em       must not be {@literal null}.
         * @param provider
         */
        public DeclaredQueryLookupStrategy(final EntityManager em, final QueryExtractor provider) {
            this.em = em;
            this.provider = provider;
        }

        @Override
        public RepositoryQuery resolveQuery(Method method, RepositoryMetadata metadata, NamedQueries namedQueries) {
            //先处理原生语句
            RepositoryQuery query = SimpleSQLQuery.fromSQLQueryAnnotation(new SQLQueryMethod(method, metadata), em);
            if (null != query) {
                return query;
            }
            JpaQueryMethod queryMethod = new JpaQueryMethod(method, metadata, provider);
            // Try to find a query String registered under the method's named query name
            String name = queryMethod.getNamedQueryName();
            if (namedQueries.hasQuery(name)) {
                // A query text found here goes to SimpleJpaQuery and takes precedence over any JPA
                // named query or @Query.
                String namedQuery = namedQueries.getQuery(name);
                return new SimpleJpaQuery(queryMethod, em, namedQuery);
            }
            // Check for a named query
            RepositoryQuery namedQuery = NamedQuery.lookupFrom(queryMethod, em);
            if (null != namedQuery) {
                return namedQuery;
            }

            //仅仅通过@query查询
            CustomJpaQueryMethod customJpaQueryMethod = new CustomJpaQueryMethod(method, metadata, provider);
            RepositoryQuery declaredQuery = CustomJpaQuery.fromAdvanceQueryAnnotation(customJpaQueryMethod, em);

            if (null == declaredQuery) {
                // This exact exception type is what CreateIfNotFoundQueryLookupStrategy catches to
                // fall back to derivation.
                throw new IllegalStateException(String.format("Did neither find a NamedQuery nor an annotated query for method %s!", method));
            }
            return declaredQuery;
        }
    }

    private static class CreateQueryLookupStrategy implements QueryLookupStrategy {
        private EntityManager em;
        private QueryExtractor provider;

        public CreateQueryLookupStrategy(final EntityManager em, final QueryExtractor provider) {
            this.em = em;
            this.provider = provider;
        }

        @Override
        public RepositoryQuery resolveQuery(Method method, RepositoryMetadata metadata, NamedQueries namedQueries) {
            JpaQueryMethod queryMethod = new JpaQueryMethod(method, metadata, provider);
            try {
                // PartTreeJpaQuery parses the method name, e.g. findByNameAndAge, against the
                // domain type. A name it cannot parse raises IllegalArgumentException, which is
                // rethrown with the method in the message and the cause kept.
                return new PartTreeJpaQuery(queryMethod, em);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(String.format("Could not create query metamodel for method %s!",
                        method.toString()), e);
            }
        }
    }
}
