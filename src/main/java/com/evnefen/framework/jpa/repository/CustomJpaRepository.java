/*
 * Spring Data JPA repository contract extended with one extra operation that deletes entities
 * given a list of identifiers.
 */
package com.evnefen.framework.jpa.repository;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CustomJpaRepository<T, ID extends Serializable> extends JpaRepository<T, ID> {

    public void deleteByIds(List<ID> ids);

}
