/*
 * Spring calls createRepositoryFactory with the injected entity manager when the bean initializes.
 * This subclass changes only which factory type is created.
 */
package com.evnefen.framework.jpa.repository;

import java.io.Serializable;

import javax.persistence.EntityManager;

import org.springframework.data.jpa.repository.support.JpaRepositoryFactoryBean;
import org.springframework.data.repository.Repository;
import org.springframework.data.repository.core.support.RepositoryFactorySupport;

/**
 * Factory bean for {@code <jpa:repositories factory-class="...">} that creates repositories through
 * {@link CustomJpaRepositoryFactory}.
 */
public class CustomJpaRepositoryFactoryBean<T extends Repository<S, ID>, S, ID extends Serializable>
        extends JpaRepositoryFactoryBean<T, S, ID> {

    @Override
    protected RepositoryFactorySupport createRepositoryFactory(EntityManager entityManager) {
        // A new factory is made on each call, and each one holds the given entity manager.
        return new CustomJpaRepositoryFactory(entityManager);
    }

}
