package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's vessel (the app's server can't be had): the domain type of ShipRepository,
 * whose queries answer with the app's own models.
 */
@Entity
@Table(name = "code_vessel_code")
public class CodeVesselCode {

	@Id
	private String vesselid;

}
