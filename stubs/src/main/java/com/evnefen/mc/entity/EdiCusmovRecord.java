package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's customs container-move record (the app's server can't be had): the domain
 * type of EdiPortRepository, whose queries answer the app's own models.
 */
@Entity
@Table(name = "edi_cusmov")
public class EdiCusmovRecord {

	@Id
	private String id;

}
