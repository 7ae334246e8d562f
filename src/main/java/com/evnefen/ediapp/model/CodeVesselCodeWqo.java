/*
 * Groups twenty-one string fields, from vesselid to mmsicode, in a serializable bean with no
 * declared constructor, so the implicit no-argument one creates it with every field null. Each
 * getter and setter reads or writes its own field directly, with no check, conversion or default.
 * Accessors are declared in a different order from the fields, which has no effect on behaviour.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class structure, so any field
 * change alters the id that serialized copies must match.
 */
public class CodeVesselCodeWqo implements Serializable {
	/**
	 * vesselid and vesselcode are separate fields, and nothing here keeps them consistent with
	 * each other.
	 */
	private String vesselid;
	private String vesselcode;
	private String engdescription;
	private String localcode;
	private String chndescription;
	private String nationalitycode;
	private String companyid;
	private String vesseltype;
	private String customEngdescription;
	private String remarks;
	private String agentcode;
	/**
	 * totalctn, totalweight, netweight, shiplength and shipweight are strings, so parsing and
	 * units are left to the code that reads them; an empty or non-numeric value is stored as
	 * given.
	 */
	private String totalctn;
	private String totalweight;
	private String tradecode;
	private String netweight;
	private String shiplength;
	private String shipweight;
	private String linerid;
	private String coscocode;
	/**
	 * callletter and mmsicode are held as free text, with no length or format check.
	 */
	private String callletter;
	private String mmsicode;
	
	
	/**
	 * Setters accept null, which then reads back as null; no getter substitutes an empty string.
	 */
	public String getTradecode() {
		return tradecode;
	}

	public void setTradecode(String tradecode) {
		this.tradecode = tradecode;
	}

	public String getAgentcode() {
		return agentcode;
	}

	public void setAgentcode(String agentcode) {
		this.agentcode = agentcode;
	}

	public String getTotalctn() {
		return totalctn;
	}

	public void setTotalctn(String totalctn) {
		this.totalctn = totalctn;
	}

	public String getTotalweight() {
		return totalweight;
	}

	public void setTotalweight(String totalweight) {
		this.totalweight = totalweight;
	}

	public String getNetweight() {
		return netweight;
	}

	public void setNetweight(String netweight) {
		this.netweight = netweight;
	}

	public String getShiplength() {
		return shiplength;
	}

	public void setShiplength(String shiplength) {
		this.shiplength = shiplength;
	}

	public String getShipweight() {
		return shipweight;
	}

	public void setShipweight(String shipweight) {
		this.shipweight = shipweight;
	}

	public String getLinerid() {
		return linerid;
	}

	public void setLinerid(String linerid) {
		this.linerid = linerid;
	}

	public String getCoscocode() {
		return coscocode;
	}

	public void setCoscocode(String coscocode) {
		this.coscocode = coscocode;
	}

	public String getCallletter() {
		return callletter;
	}

	public void setCallletter(String callletter) {
		this.callletter = callletter;
	}

	public String getMmsicode() {
		return mmsicode;
	}

	public void setMmsicode(String mmsicode) {
		this.mmsicode = mmsicode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getVesselid() {
		return vesselid;
	}

	public void setVesselid(String vesselid) {
		this.vesselid = vesselid;
	}

	public String getVesselcode() {
		return vesselcode;
	}

	public void setVesselcode(String vesselcode) {
		this.vesselcode = vesselcode;
	}

	public String getEngdescription() {
		return engdescription;
	}

	public void setEngdescription(String engdescription) {
		this.engdescription = engdescription;
	}

	public String getChndescription() {
		return chndescription;
	}

	public void setChndescription(String chndescription) {
		this.chndescription = chndescription;
	}

	public String getNationalitycode() {
		return nationalitycode;
	}

	public void setNationalitycode(String nationalitycode) {
		this.nationalitycode = nationalitycode;
	}

	public String getVesseltype() {
		return vesseltype;
	}

	public void setVesseltype(String vesseltype) {
		this.vesseltype = vesseltype;
	}

	public String getCustomEngdescription() {
		return customEngdescription;
	}

	public void setCustomEngdescription(String customEngdescription) {
		this.customEngdescription = customEngdescription;
	}

	public String getLocalcode() {
		return localcode;
	}

	public void setLocalcode(String localcode) {
		this.localcode = localcode;
	}

}
