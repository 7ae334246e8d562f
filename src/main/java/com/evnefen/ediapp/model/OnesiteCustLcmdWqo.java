/*
 * Plain data holder whose properties are all Strings, set and read through accessors without
 * validation. Only getVoyage changes what it returns, passing the field through
 * MStringUtils.nulltoEmpty. No constructor is declared, so Java supplies a no-argument one and
 * every field starts as null.
 */
package com.evnefen.ediapp.model;

import com.evnefen.base.util.MStringUtils;

import java.io.Serializable;

public class OnesiteCustLcmdWqo implements Serializable {
	private String terminal;
	private String ctnno;
	private String msgrefno;
	private String trafname;
	private String tranfnamecn;
	private String commandtype;
	private String remark;
	private String passtype;
	private String sendtime;
	/**
	 * locked and status accept any text; no set of allowed values is enforced here.
	 */
	private String locked;
	private String status;
	/**
	 * addtimes is a String, so any counting or arithmetic on it requires parsing by the caller.
	 */
	private String addtimes;
	private String messageid;
	private String vesselcode;
	private String voyage;
	/**
	 * rceivDate, like sendtime, is raw text with no date parsing or format check.
	 */
	private String rceivDate;
	public String getVesselcode() {
		return vesselcode;
	}
	public void setVesselcode(String vesselcode) {
		this.vesselcode = vesselcode;
	}
	public String getVoyage() {
		// Returns the result of MStringUtils.nulltoEmpty rather than the raw field, so the value
		// read back can differ from what setVoyage stored; all other getters here return fields
		// unchanged.
		return MStringUtils.nulltoEmpty(voyage);
	}
	public void setVoyage(String voyage) {
		// Stores the argument as given; any substitution happens only when the value is read back.
		this.voyage = voyage;
	}
	public String getCtnno() {
		return ctnno;
	}

	public void setCtnno(String ctnno) {
		this.ctnno = ctnno;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public String getMsgrefno() {
		return msgrefno;
	}

	/**
	 * msgrefno and messageid are separate fields; neither is derived from or checked against the
	 * other.
	 */
	public void setMsgrefno(String msgrefno) {
		this.msgrefno = msgrefno;
	}

	public String getTrafname() {
		return trafname;
	}

	public void setTrafname(String trafname) {
		this.trafname = trafname;
	}

	public String getTranfnamecn() {
		return tranfnamecn;
	}

	public void setTranfnamecn(String tranfnamecn) {
		this.tranfnamecn = tranfnamecn;
	}

	public String getCommandtype() {
		return commandtype;
	}

	public void setCommandtype(String commandtype) {
		this.commandtype = commandtype;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPasstype() {
		return passtype;
	}

	public void setPasstype(String passtype) {
		this.passtype = passtype;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getRceivDate() {
		return rceivDate;
	}

	public void setRceivDate(String rceivDate) {
		this.rceivDate = rceivDate;
	}

	public String getLocked() {
		return locked;
	}

	public void setLocked(String locked) {
		this.locked = locked;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAddtimes() {
		return addtimes;
	}

	public void setAddtimes(String addtimes) {
		this.addtimes = addtimes;
	}

	public String getMessageid() {
		return messageid;
	}

	/**
	 * Overwrites the field directly, leaving every other property unchanged.
	 */
	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}

}
