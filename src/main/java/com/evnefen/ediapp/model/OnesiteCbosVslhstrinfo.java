/*
 * Holds one vessel history record as String properties, keyed by an OnesiteCbosVslhstrinfoId
 * object that carries the pair identifying the record. Objects are filled through the no-argument
 * constructor and setters, the key-only constructor, or the full constructor, whose arguments
 * follow the field order. Getters return the stored field unchanged, except getImportVoyage and
 * getExportVoyage, which pass the field through MStringUtils.nulltoEmpty first. It implements
 * Serializable, and its key class does too, so serializing a record also serializes its key.
 */
package com.evnefen.ediapp.model;

import com.evnefen.base.util.MStringUtils;

import java.io.Serializable;

/**
 * OnesiteCbosVslhstrinfo entity.
 */

public class OnesiteCbosVslhstrinfo implements Serializable {

	// Fields

	private OnesiteCbosVslhstrinfoId id;
	/**
	 * This class has no vesselRequestSysid or moveLineno fields of its own; those values exist
	 * only inside the id object.
	 */
	private String vesselUncode;
	private String vesselMmsi;
	private String vesselNamec;
	private String vesselNamee;
	private String importVoyage;
	private String exportVoyage;
	/**
	 * Each agent is stored as an independent number and name pair. Changing one half leaves the
	 * other half as it was.
	 */
	private String importAgentNo;
	private String importAgentName;
	private String exportAgentNo;
	private String exportAgentName;
	/**
	 * The short names are stored as given; nothing here derives them from a longer name or keeps
	 * them in step with one.
	 */
	private String operatorcompanyShortname;
	private String shortBerthName;
	/**
	 * The times from here to endWorkingActualtime are raw Strings with no enforced format or
	 * order. Text comparison works only when all values share one fixed-width layout, so "0800"
	 * sorts before "1200", but "800" sorts after "1200".
	 */
	private String prearrivedatetime;
	private String leavelportPlantime;
	private String actualEstimatedconfirmtime;
	private String leavelportActualtime;
	private String dependActualtime;
	private String leaveActualtime;
	private String importMaincargoName;
	private String exportMaincargoName;
	private String startWorkingActualtime;
	private String endWorkingActualtime;
	/**
	 * The operator code and name pairs for depend and leave are four separate fields. Nothing
	 * requires the depend operator and the leave operator to match.
	 */
	private String dependVesselOperatorCode;
	private String dependVesselOperatorName;
	private String leaveVesselOperatorCode;
	private String leaveVesselOperatorName;
	/**
	 * cargoName is independent of importMaincargoName and exportMaincargoName and is not computed
	 * from them.
	 */
	private String cargoName;
	private String updateTime;
	private String operatorcompany;

	// Constructors

	/** default constructor */
	public OnesiteCbosVslhstrinfo() {
	}

	/** minimal constructor */
	public OnesiteCbosVslhstrinfo(OnesiteCbosVslhstrinfoId id) {
		// The key object is stored by reference. If the caller later changes it through its
		// setters, this record's key changes too.
		this.id = id;
	}

	/** full constructor */
	public OnesiteCbosVslhstrinfo(OnesiteCbosVslhstrinfoId id,
			String vesselUncode, String vesselMmsi, String vesselNamec,
			String vesselNamee, String importVoyage, String exportVoyage,
			String importAgentNo, String importAgentName, String exportAgentNo,
			String exportAgentName, String operatorcompanyShortname,
			String shortBerthName, String prearrivedatetime,
			String leavelportPlantime, String actualEstimatedconfirmtime,
			String leavelportActualtime, String dependActualtime,
			String leaveActualtime, String importMaincargoName,
			String exportMaincargoName, String startWorkingActualtime,
			String endWorkingActualtime, String dependVesselOperatorCode,
			String dependVesselOperatorName, String leaveVesselOperatorCode,
			String leaveVesselOperatorName, String cargoName,
			String updateTime, String operatorcompany) {
		// Arguments are assigned by position. The key has its own type, so a misplaced key is
		// caught at compile time, but the other parameters are all Strings, and swapping any two
		// of them compiles without error.
		this.id = id;
		this.vesselUncode = vesselUncode;
		this.vesselMmsi = vesselMmsi;
		this.vesselNamec = vesselNamec;
		this.vesselNamee = vesselNamee;
		this.importVoyage = importVoyage;
		this.exportVoyage = exportVoyage;
		this.importAgentNo = importAgentNo;
		this.importAgentName = importAgentName;
		this.exportAgentNo = exportAgentNo;
		this.exportAgentName = exportAgentName;
		this.operatorcompanyShortname = operatorcompanyShortname;
		this.shortBerthName = shortBerthName;
		this.prearrivedatetime = prearrivedatetime;
		this.leavelportPlantime = leavelportPlantime;
		this.actualEstimatedconfirmtime = actualEstimatedconfirmtime;
		this.leavelportActualtime = leavelportActualtime;
		this.dependActualtime = dependActualtime;
		this.leaveActualtime = leaveActualtime;
		this.importMaincargoName = importMaincargoName;
		this.exportMaincargoName = exportMaincargoName;
		this.startWorkingActualtime = startWorkingActualtime;
		this.endWorkingActualtime = endWorkingActualtime;
		this.dependVesselOperatorCode = dependVesselOperatorCode;
		this.dependVesselOperatorName = dependVesselOperatorName;
		this.leaveVesselOperatorCode = leaveVesselOperatorCode;
		this.leaveVesselOperatorName = leaveVesselOperatorName;
		this.cargoName = cargoName;
		this.updateTime = updateTime;
		this.operatorcompany = operatorcompany;
	}

	// Property accessors

	public OnesiteCbosVslhstrinfoId getId() {
		// Returns the same key object rather than a copy. Changing its parts also changes its
		// hashCode, so a record already stored in a hash-based collection under this key can no
		// longer be found by lookup.
		return this.id;
	}

	public void setId(OnesiteCbosVslhstrinfoId id) {
		this.id = id;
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
		// The value comes from MStringUtils.nulltoEmpty rather than the raw field, so it can
		// differ from what was set. Only this getter and getExportVoyage do this; every other
		// getter returns the field as stored.
		return MStringUtils.nulltoEmpty(this.importVoyage);
	}

	public void setImportVoyage(String importVoyage) {
		// Stores the argument as given; any substitution happens only when the value is read
		// through the getter.
		this.importVoyage = importVoyage;
	}

	public String getExportVoyage() {
		
		// Applies the same MStringUtils.nulltoEmpty treatment as getImportVoyage, so both voyage
		// getters behave alike.
		return MStringUtils.nulltoEmpty(this.exportVoyage);
	}

	public void setExportVoyage(String exportVoyage) {
		this.exportVoyage = exportVoyage;
	}

	public String getImportAgentNo() {
		return this.importAgentNo;
	}

	public void setImportAgentNo(String importAgentNo) {
		this.importAgentNo = importAgentNo;
	}

	public String getImportAgentName() {
		return this.importAgentName;
	}

	public void setImportAgentName(String importAgentName) {
		this.importAgentName = importAgentName;
	}

	public String getExportAgentNo() {
		return this.exportAgentNo;
	}

	public void setExportAgentNo(String exportAgentNo) {
		this.exportAgentNo = exportAgentNo;
	}

	public String getExportAgentName() {
		return this.exportAgentName;
	}

	public void setExportAgentName(String exportAgentName) {
		this.exportAgentName = exportAgentName;
	}

	public String getOperatorcompanyShortname() {
		return this.operatorcompanyShortname;
	}

	public void setOperatorcompanyShortname(String operatorcompanyShortname) {
		this.operatorcompanyShortname = operatorcompanyShortname;
	}

	public String getShortBerthName() {
		return this.shortBerthName;
	}

	public void setShortBerthName(String shortBerthName) {
		this.shortBerthName = shortBerthName;
	}

	/**
	 * Returns the raw field, so this time can be null, unlike the voyage getters.
	 */
	public String getPrearrivedatetime() {
		return this.prearrivedatetime;
	}

	public void setPrearrivedatetime(String prearrivedatetime) {
		this.prearrivedatetime = prearrivedatetime;
	}

	public String getLeavelportPlantime() {
		return this.leavelportPlantime;
	}

	public void setLeavelportPlantime(String leavelportPlantime) {
		this.leavelportPlantime = leavelportPlantime;
	}

	public String getActualEstimatedconfirmtime() {
		return this.actualEstimatedconfirmtime;
	}

	public void setActualEstimatedconfirmtime(String actualEstimatedconfirmtime) {
		this.actualEstimatedconfirmtime = actualEstimatedconfirmtime;
	}

	public String getLeavelportActualtime() {
		return this.leavelportActualtime;
	}

	public void setLeavelportActualtime(String leavelportActualtime) {
		this.leavelportActualtime = leavelportActualtime;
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

	public String getImportMaincargoName() {
		return this.importMaincargoName;
	}

	public void setImportMaincargoName(String importMaincargoName) {
		this.importMaincargoName = importMaincargoName;
	}

	public String getExportMaincargoName() {
		return this.exportMaincargoName;
	}

	public void setExportMaincargoName(String exportMaincargoName) {
		this.exportMaincargoName = exportMaincargoName;
	}

	public String getStartWorkingActualtime() {
		return this.startWorkingActualtime;
	}

	public void setStartWorkingActualtime(String startWorkingActualtime) {
		this.startWorkingActualtime = startWorkingActualtime;
	}

	public String getEndWorkingActualtime() {
		return this.endWorkingActualtime;
	}

	public void setEndWorkingActualtime(String endWorkingActualtime) {
		this.endWorkingActualtime = endWorkingActualtime;
	}

	public String getDependVesselOperatorCode() {
		return this.dependVesselOperatorCode;
	}

	public void setDependVesselOperatorCode(String dependVesselOperatorCode) {
		this.dependVesselOperatorCode = dependVesselOperatorCode;
	}

	public String getDependVesselOperatorName() {
		return this.dependVesselOperatorName;
	}

	public void setDependVesselOperatorName(String dependVesselOperatorName) {
		this.dependVesselOperatorName = dependVesselOperatorName;
	}

	public String getLeaveVesselOperatorCode() {
		return this.leaveVesselOperatorCode;
	}

	public void setLeaveVesselOperatorCode(String leaveVesselOperatorCode) {
		this.leaveVesselOperatorCode = leaveVesselOperatorCode;
	}

	public String getLeaveVesselOperatorName() {
		return this.leaveVesselOperatorName;
	}

	public void setLeaveVesselOperatorName(String leaveVesselOperatorName) {
		this.leaveVesselOperatorName = leaveVesselOperatorName;
	}

	public String getCargoName() {
		return this.cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	/**
	 * updateTime is not refreshed when other setters run. It changes only through setUpdateTime or
	 * the full constructor.
	 */
	public String getUpdateTime() {
		return this.updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getOperatorcompany() {
		return this.operatorcompany;
	}

	/**
	 * Overwrites the field directly; no other property is affected.
	 */
	public void setOperatorcompany(String operatorcompany) {
		this.operatorcompany = operatorcompany;
	}

}
