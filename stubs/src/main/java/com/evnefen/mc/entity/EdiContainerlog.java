package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's container history event (the app's server can't be had); the domain type of
 * EdiContainerRepository, whose queries map their rows straight into the app's models.
 */
@Entity
@Table(name = "edi_containerlog")
public class EdiContainerlog {

	@Id
	private Long id;
}
