/*
 * Holds one vessel record as plain String properties, with no logic beyond storing and returning
 * values. An object can be built with the no-argument constructor and setters, with the id-only
 * constructor, or with the all-fields constructor, whose parameters follow the field order. No
 * field is validated, converted or defaulted, so any property that is never set stays null and
 * every time or code value keeps exactly the text it was given. It implements Serializable, so
 * every field travels with the object when it is serialized.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * OnesiteCbosVsldnmcplan entity.
 */

public class OnesiteCbosVsldnmcplan implements Serializable {

	// Fields

	private String id;
	/**
	 * vesselRequestSysid and moveLineno are ordinary properties here; nothing in this class ties
	 * them to id, so setting one leaves id unchanged. In OnesiteCbosVslhstrinfo the same pair of
	 * values is held in a separate key object instead.
	 */
	private String vesselRequestSysid;
	private String moveLineno;
	/**
	 * Identifier-like values such as this one are Strings, so leading zeros and non-digit
	 * characters are kept exactly as supplied, which a numeric type would not do.
	 */
	private String vesselImono;
	private String vesselUncode;
	private String vesselMmsi;
	private String vesselNamec;
	private String vesselNamee;
	private String importVoyage;
	private String exportVoyage;
	private String importAgentCompany;
	private String exportAgentCompany;
	private String operatorcompanyName;
	private String berthName;
	/**
	 * The plan and actual times from here to leaveActualtime are raw Strings with no enforced
	 * format. Comparing them as text orders them correctly only if every value uses the same
	 * fixed-width layout: "0930" sorts before "1015", but "930" sorts after "1015" because '9' is
	 * greater than '1'.
	 */
	private String dependPlantime;
	private String leavePlantime;
	private String dependActualtime;
	private String leaveActualtime;
	private String importCargoName;
	private String exportCargoName;
	/**
	 * issueActualtime is set independently of the other times; nothing checks it against the plan
	 * or actual times.
	 */
	private String issueActualtime;
	private String importServiceCode;
	private String importServiceName;
	private String exportServiceCode;
	private String exportServiceName;
	/**
	 * cargoName is stored separately from importCargoName and exportCargoName. None of the three
	 * is computed from the others, so callers must fill each one they need.
	 */
	private String cargoName;
	/**
	 * upPortCode and upPortCodeNo, like toPortCode and toPortCodeNo, are set independently.
	 * Keeping each pair consistent is left to the caller.
	 */
	private String upPortCode;
	private String toPortCode;
	/**
	 * updateTime is not refreshed when other setters run. It changes only through setUpdateTime or
	 * the full constructor.
	 */
	private String updateTime;
	/**
	 * operatorcompanyNo, operatorcompanyName and operatorcompany are three separate fields with no
	 * link between them. Updating one leaves the other two as they were.
	 */
	private String operatorcompanyNo;
	private String vesselCallno;
	private String upPortCodeNo;
	private String toPortCodeNo;
	private String operatorcompany;

	// Constructors

	/** default constructor */
	public OnesiteCbosVsldnmcplan() {
	}

	/** minimal constructor */
	public OnesiteCbosVsldnmcplan(String id) {
		// Only id is assigned here; every other getter returns null until its setter runs.
		this.id = id;
	}

	/** full constructor */
	public OnesiteCbosVsldnmcplan(String id, String vesselRequestSysid,
			String moveLineno, String vesselImono, String vesselUncode,
			String vesselMmsi, String vesselNamec, String vesselNamee,
			String importVoyage, String exportVoyage,
			String importAgentCompany, String exportAgentCompany,
			String operatorcompanyName, String berthName,
			String dependPlantime, String leavePlantime,
			String dependActualtime, String leaveActualtime,
			String importCargoName, String exportCargoName,
			String issueActualtime, String importServiceCode,
			String importServiceName, String exportServiceCode,
			String exportServiceName, String cargoName, String upPortCode,
			String toPortCode, String updateTime, String operatorcompanyNo,
			String vesselCallno, String upPortCodeNo, String toPortCodeNo,
			String operatorcompany) {
		// The arguments are copied by position into the same-named fields. Because every parameter
		// is a String, swapping two arguments still compiles and silently stores the values in the
		// wrong properties, so a call must follow the declaration order exactly.
		this.id = id;
		this.vesselRequestSysid = vesselRequestSysid;
		this.moveLineno = moveLineno;
		this.vesselImono = vesselImono;
		this.vesselUncode = vesselUncode;
		this.vesselMmsi = vesselMmsi;
		this.vesselNamec = vesselNamec;
		this.vesselNamee = vesselNamee;
		this.importVoyage = importVoyage;
		this.exportVoyage = exportVoyage;
		this.importAgentCompany = importAgentCompany;
		this.exportAgentCompany = exportAgentCompany;
		this.operatorcompanyName = operatorcompanyName;
		this.berthName = berthName;
		this.dependPlantime = dependPlantime;
		this.leavePlantime = leavePlantime;
		this.dependActualtime = dependActualtime;
		this.leaveActualtime = leaveActualtime;
		this.importCargoName = importCargoName;
		this.exportCargoName = exportCargoName;
		this.issueActualtime = issueActualtime;
		this.importServiceCode = importServiceCode;
		this.importServiceName = importServiceName;
		this.exportServiceCode = exportServiceCode;
		this.exportServiceName = exportServiceName;
		this.cargoName = cargoName;
		this.upPortCode = upPortCode;
		this.toPortCode = toPortCode;
		this.updateTime = updateTime;
		this.operatorcompanyNo = operatorcompanyNo;
		this.vesselCallno = vesselCallno;
		this.upPortCodeNo = upPortCodeNo;
		this.toPortCodeNo = toPortCodeNo;
		this.operatorcompany = operatorcompany;
	}

	// Property accessors

	public String getId() {
		return this.id;
	}

	/**
	 * Setters store the argument as given, including null or empty text. None of them trims,
	 * checks or rejects input, and replacing id does not affect any other property.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Getters return the stored reference directly; because Strings are immutable, a caller cannot
	 * change this object through the returned value.
	 */
	public String getVesselRequestSysid() {
		return this.vesselRequestSysid;
	}

	public void setVesselRequestSysid(String vesselRequestSysid) {
		this.vesselRequestSysid = vesselRequestSysid;
	}

	public String getMoveLineno() {
		return this.moveLineno;
	}

	public void setMoveLineno(String moveLineno) {
		this.moveLineno = moveLineno;
	}

	public String getVesselImono() {
		return this.vesselImono;
	}

	public void setVesselImono(String vesselImono) {
		this.vesselImono = vesselImono;
	}

	public String getVesselUncode() {
		return this.vesselUncode;
	}

	public void setVesselUncode(String vesselUncode) {
		this.vesselUncode = vesselUncode;
	}

	public String getVesselMmsi() {
		return this.vesselMmsi;
	}

	public void setVesselMmsi(String vesselMmsi) {
		this.vesselMmsi = vesselMmsi;
	}

	public String getVesselNamec() {
		return this.vesselNamec;
	}

	public void setVesselNamec(String vesselNamec) {
		this.vesselNamec = vesselNamec;
	}

	public String getVesselNamee() {
		return this.vesselNamee;
	}

	public void setVesselNamee(String vesselNamee) {
		this.vesselNamee = vesselNamee;
	}

	public String getImportVoyage() {
		return this.importVoyage;
	}

	public void setImportVoyage(String importVoyage) {
		this.importVoyage = importVoyage;
	}

	public String getExportVoyage() {
		return this.exportVoyage;
	}

	public void setExportVoyage(String exportVoyage) {
		this.exportVoyage = exportVoyage;
	}

	public String getImportAgentCompany() {
		return this.importAgentCompany;
	}

	public void setImportAgentCompany(String importAgentCompany) {
		this.importAgentCompany = importAgentCompany;
	}

	public String getExportAgentCompany() {
		return this.exportAgentCompany;
	}

	public void setExportAgentCompany(String exportAgentCompany) {
		this.exportAgentCompany = exportAgentCompany;
	}

	public String getOperatorcompanyName() {
		return this.operatorcompanyName;
	}

	public void setOperatorcompanyName(String operatorcompanyName) {
		this.operatorcompanyName = operatorcompanyName;
	}

	public String getBerthName() {
		return this.berthName;
	}

	public void setBerthName(String berthName) {
		this.berthName = berthName;
	}

	public String getDependPlantime() {
		return this.dependPlantime;
	}

	/**
	 * Nothing keeps the planned times consistent with the actual times, so, for example,
	 * leavePlantime may be set earlier than dependPlantime without any error.
	 */
	public void setDependPlantime(String dependPlantime) {
		this.dependPlantime = dependPlantime;
	}

	public String getLeavePlantime() {
		return this.leavePlantime;
	}

	public void setLeavePlantime(String leavePlantime) {
		this.leavePlantime = leavePlantime;
	}

	public String getDependActualtime() {
		return this.dependActualtime;
	}

	public void setDependActualtime(String dependActualtime) {
		this.dependActualtime = dependActualtime;
	}

	public String getLeaveActualtime() {
		return this.leaveActualtime;
	}

	public void setLeaveActualtime(String leaveActualtime) {
		this.leaveActualtime = leaveActualtime;
	}

	public String getImportCargoName() {
		return this.importCargoName;
	}

	public void setImportCargoName(String importCargoName) {
		this.importCargoName = importCargoName;
	}

	public String getExportCargoName() {
		return this.exportCargoName;
	}

	public void setExportCargoName(String exportCargoName) {
		this.exportCargoName = exportCargoName;
	}

	public String getIssueActualtime() {
		return this.issueActualtime;
	}

	public void setIssueActualtime(String issueActualtime) {
		this.issueActualtime = issueActualtime;
	}

	public String getImportServiceCode() {
		return this.importServiceCode;
	}

	/**
	 * The service codes and service names are set separately, so a code can be changed without
	 * updating its name.
	 */
	public void setImportServiceCode(String importServiceCode) {
		this.importServiceCode = importServiceCode;
	}

	public String getImportServiceName() {
		return this.importServiceName;
	}

	public void setImportServiceName(String importServiceName) {
		this.importServiceName = importServiceName;
	}

	public String getExportServiceCode() {
		return this.exportServiceCode;
	}

	public void setExportServiceCode(String exportServiceCode) {
		this.exportServiceCode = exportServiceCode;
	}

	public String getExportServiceName() {
		return this.exportServiceName;
	}

	public void setExportServiceName(String exportServiceName) {
		this.exportServiceName = exportServiceName;
	}

	public String getCargoName() {
		return this.cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public String getUpPortCode() {
		return this.upPortCode;
	}

	public void setUpPortCode(String upPortCode) {
		this.upPortCode = upPortCode;
	}

	public String getToPortCode() {
		return this.toPortCode;
	}

	public void setToPortCode(String toPortCode) {
		this.toPortCode = toPortCode;
	}

	public String getUpdateTime() {
		return this.updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getOperatorcompanyNo() {
		return this.operatorcompanyNo;
	}

	public void setOperatorcompanyNo(String operatorcompanyNo) {
		this.operatorcompanyNo = operatorcompanyNo;
	}

	public String getVesselCallno() {
		return this.vesselCallno;
	}

	public void setVesselCallno(String vesselCallno) {
		this.vesselCallno = vesselCallno;
	}

	public String getUpPortCodeNo() {
		return this.upPortCodeNo;
	}

	public void setUpPortCodeNo(String upPortCodeNo) {
		this.upPortCodeNo = upPortCodeNo;
	}

	public String getToPortCodeNo() {
		return this.toPortCodeNo;
	}

	public void setToPortCodeNo(String toPortCodeNo) {
		this.toPortCodeNo = toPortCodeNo;
	}

	public String getOperatorcompany() {
		return this.operatorcompany;
	}

	/**
	 * Like every other setter here, this simply overwrites the field; the previous value is not
	 * kept.
	 */
	public void setOperatorcompany(String operatorcompany) {
		this.operatorcompany = operatorcompany;
	}

}
