/*
 * Carries one port record as eight strings, from portcode to nbgAuditFlag, filled either through a
 * constructor or through setters. Getters return fields as stored, and the java.lang.String used
 * by some accessors is the same type as the plain String used by the others.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or renaming a field changes it.
 */
public class CodePortCode implements Serializable {

	private String portcode;

	private String localcode;

	private String chndescription;

	private String engdescription;

	private String nationalitycode;
	
	private String unCode;

	private String nbgCode;

	private String nbgAuditFlag;

	/**
	 * The no-argument constructor leaves every field null, so frameworks can create the object and
	 * fill it through setters.
	 */
	public CodePortCode() {

	}

	/**
	 * Sets only portcode, chndescription and nationalitycode; the other five fields stay null.
	 */
	public CodePortCode(String portcode, String chndescription, String nationalitycode) {
		this.portcode = portcode;
		this.chndescription = chndescription;
		this.nationalitycode = nationalitycode;
	}

	/**
	 * Parameters follow field declaration order, and since all are strings, a swapped argument
	 * compiles without error.
	 */
	public CodePortCode(String portcode, String localcode, String chndescription, String engdescription, String nationalitycode,
			String unCode, String nbgCode, String nbgAuditFlag) {
		this.portcode = portcode;
		this.localcode = localcode;
		this.chndescription = chndescription;
		this.engdescription = engdescription;
		this.nationalitycode = nationalitycode;
		this.unCode = unCode;
		this.nbgCode = nbgCode;
		this.nbgAuditFlag = nbgAuditFlag;
	}

	public java.lang.String getPortcode() {
		return this.portcode;
	}

	public void setPortcode(java.lang.String value) {
		this.portcode = value;
	}

	public java.lang.String getLocalcode() {
		return this.localcode;
	}

	public void setLocalcode(java.lang.String value) {
		this.localcode = value;
	}

	public java.lang.String getChndescription() {
		return this.chndescription;
	}

	public void setChndescription(java.lang.String value) {
		this.chndescription = value;
	}

	public java.lang.String getEngdescription() {
		return this.engdescription;
	}

	public void setEngdescription(java.lang.String value) {
		this.engdescription = value;
	}

	public java.lang.String getNationalitycode() {
		return this.nationalitycode;
	}

	public void setNationalitycode(java.lang.String value) {
		this.nationalitycode = value;
	}

	public String getUnCode() {
		return unCode;
	}

	public void setUnCode(String unCode) {
		this.unCode = unCode;
	}

	public String getNbgCode() {
		return nbgCode;
	}

	public void setNbgCode(String nbgCode) {
		this.nbgCode = nbgCode;
	}

	public String getNbgAuditFlag() {
		return nbgAuditFlag;
	}

	public void setNbgAuditFlag(String nbgAuditFlag) {
		this.nbgAuditFlag = nbgAuditFlag;
	}

}
