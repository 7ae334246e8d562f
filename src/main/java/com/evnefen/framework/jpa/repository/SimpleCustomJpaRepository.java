package com.evnefen.framework.jpa.repository;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Base repository behind every repository made by {@link CustomJpaRepositoryFactory}: Spring's
 * {@link SimpleJpaRepository} plus the bulk delete of {@link CustomJpaRepository}.
 */
public class SimpleCustomJpaRepository<T, ID extends Serializable> extends SimpleJpaRepository<T, ID>
        implements CustomJpaRepository<T, ID> {

    private final JpaEntityInformation<T, ?> entityInformation;
    private final EntityManager em;

    public SimpleCustomJpaRepository(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
        super(entityInformation, entityManager);
        this.entityInformation = entityInformation;
        this.em = entityManager;
    }

    /**
     * One JPQL delete for all the ids; an empty list deletes nothing.
     */
    @Transactional
    public void deleteByIds(List<ID> ids) {
        // The early return also avoids an empty "in ()" list, which many JPA providers reject.
        if (ids.isEmpty()) {
            return;
        }
        // The entity name and id attribute come from metadata, e.g. "delete from Order x where
        // x.id in (:ids)". A bulk delete skips the persistence context and cascades, so entities
        // already loaded stay stale.
        em.createQuery(String.format("delete from %s x where x.%s in (:ids)", entityInformation.getEntityName(),
                entityInformation.getIdAttribute().getName())).setParameter("ids", ids).executeUpdate();
    }

}
