package com.evnefen.mc.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's session record (the app's server can't be had); the domain type of
 * EdiAppSMRepository, whose queries map their rows straight into the app's EdiAppSM
 * (smStatus "0" = open, "1" = logged out).
 */
@Entity
@Table(name = "edi_app_sm")
public class EdiAppSM {

	@Id
	private Long id;
}
