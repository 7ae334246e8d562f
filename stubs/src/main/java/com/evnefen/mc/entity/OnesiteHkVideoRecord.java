package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's gate-lane vehicle pass record (the app's server can't be had): the domain type of
 * OnesiteRepository, whose queries answer the app's own models.
 */
@Entity
@Table(name = "onesite_hk_video")
public class OnesiteHkVideoRecord {

	@Id
	private Long id;

}
