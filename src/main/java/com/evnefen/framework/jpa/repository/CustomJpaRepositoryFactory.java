/*
 * Overrides three hooks of Spring Data's JPA factory: the class used as the repository base, the
 * object built for each repository, and the strategy that turns query methods into queries. The
 * constructor keeps its own references to the entity manager and extractor so that
 * getQueryLookupStrategy can pass them on.
 */
package com.evnefen.framework.jpa.repository;

import java.io.Serializable;

import javax.persistence.EntityManager;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.query.CustomJpaQueryLookupStrategy;
import org.springframework.data.jpa.repository.query.QueryExtractor;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.JpaRepositoryFactory;
import org.springframework.data.jpa.repository.support.LockModeRepositoryPostProcessor;
import org.springframework.data.jpa.repository.support.PersistenceProvider;
import org.springframework.data.repository.core.RepositoryMetadata;
import org.springframework.data.repository.query.QueryLookupStrategy;
import org.springframework.data.repository.query.QueryLookupStrategy.Key;

/**
 * Repository factory that resolves query methods through {@link CustomJpaQueryLookupStrategy}
 * (@SQLQuery, @Query with @QueryPlus) and backs repositories with {@link SimpleCustomJpaRepository}.
 * The parent's entity manager and extractor are private, so copies are kept here.
 */
public class CustomJpaRepositoryFactory extends JpaRepositoryFactory {

    private final EntityManager entityManager;
    private final QueryExtractor extractor;

    public CustomJpaRepositoryFactory(EntityManager entityManager) {
        super(entityManager);
        this.entityManager = entityManager;
        // The extractor is derived from the entity manager's persistence provider, once per
        // factory.
        this.extractor = PersistenceProvider.fromEntityManager(entityManager);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected <T, ID extends Serializable> JpaRepository<?, ?> getTargetRepository(RepositoryMetadata metadata,
            EntityManager entityManager) {
        // Entity information for the repository's domain type supplies the entity name and the id
        // attribute that the base repository needs.
        JpaEntityInformation<?, Serializable> entityInformation = getEntityInformation(metadata.getDomainType());
        // Built with raw types because the wildcard types from the metadata cannot be named as
        // type arguments.
        SimpleCustomJpaRepository<?, ?> repo = new SimpleCustomJpaRepository(entityInformation, entityManager);
        // Gives the repository the lock metadata provider, so lock settings on its CRUD methods
        // are applied.
        repo.setLockMetadataProvider(LockModeRepositoryPostProcessor.INSTANCE.getLockMetadataProvider());
        return repo;
    }

    @Override
    protected Class<?> getRepositoryBaseClass(RepositoryMetadata metadata) {
        // Must agree with the class built in getTargetRepository. Spring uses this class to decide
        // which methods the base implementation serves and which it treats as query methods.
        return SimpleCustomJpaRepository.class;
    }

    @Override
    protected QueryLookupStrategy getQueryLookupStrategy(Key key) {
        // Every lookup key goes to the custom strategy, built with this factory's entity manager
        // and extractor.
        return CustomJpaQueryLookupStrategy.create(entityManager, key, extractor);
    }

}
