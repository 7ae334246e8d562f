package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's truck dispatch task (the app's server can't be had): the domain type of
 * JkRepository, whose queries answer the app's own models.
 */
@Entity
@Table(name = "jk_dispatch")
public class JkDispatchRecord {

	@Id
	private Long id;

}
