package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's notice (the app's server can't be had): the domain type of
 * EdiNewsRepository, whose queries answer the app's own models.
 */
@Entity
@Table(name = "edi_notices")
public class EdiNoticesRecord {

	@Id
	private Long id;

}
