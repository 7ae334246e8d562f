package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's truck GPS position (the app's server can't be had): the domain type of
 * EdiSpecialRepository, whose queries answer the app's own models.
 */
@Entity
@Table(name = "gps_dynamic_track")
public class GpsTrackRecord {

	@Id
	private Long id;

}
