package com.evnefen.mc.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in server's session record (the app's server can't be had). Field names are the JSON keys
 * of the app's EdiAppSM; smStatus "0" = open, "1" = logged out.
 */
@Entity
@Table(name = "edi_app_sm")
public class EdiAppSM {

	@Id
	private Long id;
	@Column(name = "sm_sessionid")
	private String smSessionid;
	@Column(name = "sm_owner")
	private String smOwner;
	@Column(name = "sm_deviceid")
	private String smDeviceid;
	@Column(name = "sm_logintime")
	private String smLogintime;
	@Column(name = "sm_login_out_time")
	private String smLoginOutTime;
	@Column(name = "sm_status")
	private String smStatus;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSmSessionid() {
		return smSessionid;
	}

	public void setSmSessionid(String smSessionid) {
		this.smSessionid = smSessionid;
	}

	public String getSmOwner() {
		return smOwner;
	}

	public void setSmOwner(String smOwner) {
		this.smOwner = smOwner;
	}

	public String getSmDeviceid() {
		return smDeviceid;
	}

	public void setSmDeviceid(String smDeviceid) {
		this.smDeviceid = smDeviceid;
	}

	public String getSmLogintime() {
		return smLogintime;
	}

	public void setSmLogintime(String smLogintime) {
		this.smLogintime = smLogintime;
	}

	public String getSmLoginOutTime() {
		return smLoginOutTime;
	}

	public void setSmLoginOutTime(String smLoginOutTime) {
		this.smLoginOutTime = smLoginOutTime;
	}

	public String getSmStatus() {
		return smStatus;
	}

	public void setSmStatus(String smStatus) {
		this.smStatus = smStatus;
	}
}
