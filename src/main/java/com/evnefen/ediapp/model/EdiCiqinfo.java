/*
 * Carries one record of thirty-three string fields covering vessel, voyage, container, cargo,
 * order and contact details. It can be built empty, with six key fields, or with every field at
 * once, and setters change single values afterwards. Two getters differ from the rest: getVoyage
 * passes the stored voyage through MStringUtils.nulltoEmpty, and getOrderCreateDate passes
 * orderCreateDate through DateUtils.changeDateFormat. For those two fields the value read can
 * differ from the value set, while every other getter returns its field as stored.
 */
package com.evnefen.ediapp.model;

import com.evnefen.base.util.DateUtils;
import com.evnefen.base.util.MStringUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and any field
 * change breaks compatibility with copies serialized before it.
 */
public class EdiCiqinfo implements Serializable {

	private String id;

	private String companyCode;

	private String vesselUn;

	private String vesselEname;
	
	private String vesselCode;

	private String voyage;

	private String direct;

	/**
	 * ctnNo, ctnSize, ctnType, ctnStatus and ctnSealno are independent strings, and no relation
	 * between them is checked.
	 */
	private String ctnNo;

	private String ctnSize;

	private String ctnType;

	private String ctnStatus;

	private String ctnSealno;

	private String blno;

	/**
	 * weight, measure and packnum are strings; any numeric parsing is left to callers.
	 */
	private String weight;

	private String measure;

	private String packnum;

	private String cargoType;

	private String cargoName;

	private String hscode;

	private String location;

	private String psno;

	/**
	 * orderCreateDate is kept in the form it was set in; conversion happens only on read, in
	 * getOrderCreateDate.
	 */
	private String orderCreateDate;

	private String orderCode;

	private String checkRequiredDate;

	private String deptNo;

	private String userId;

	private String ciqBjno;
	
	private String fullCtn;
	
	private String designateField;
	
	private String ctnConfirmDate;
	
	private String contactor;
	
	private String contactTel;
	
	private String tsflag;

	/**
	 * The empty constructor leaves all fields null, for frameworks that fill the bean through
	 * setters.
	 */
	public EdiCiqinfo() {
	}

	/**
	 * Fills only id, companyCode, vesselUn, voyage, ctnNo and orderCode; the other twenty-seven
	 * fields stay null.
	 */
	public EdiCiqinfo(String id, String companyCode, String vesselUn, String voyage, String ctnNo, String orderCode) {
		this.id = id;
		this.companyCode = companyCode;
		this.vesselUn = vesselUn;
		this.voyage = voyage;
		this.ctnNo = ctnNo;
		this.orderCode = orderCode;
	}

	/**
	 * Parameters follow field declaration order, and all thirty-three are strings, so two swapped
	 * arguments compile and silently land in the wrong fields.
	 */
	public EdiCiqinfo(String id, String companyCode, String vesselUn, String vesselEname, String vesselCode, String voyage,
					  String direct, String ctnNo, String ctnSize, String ctnType, String ctnStatus, String ctnSealno, String blno, String weight,
					  String measure, String packnum, String cargoType, String cargoName, String hscode, String location, String psno,
					  String orderCreateDate, String orderCode, String checkRequiredDate, String deptNo, String userId, String ciqBjno,
					  String fullCtn, String designateField, String ctnConfirmDate, String contactor, String contactTel, String tsflag) {
		this.id = id;
		this.companyCode = companyCode;
		this.vesselUn = vesselUn;
		this.vesselEname = vesselEname;
		this.vesselCode = vesselCode;
		this.voyage = voyage;
		this.direct = direct;
		this.ctnNo = ctnNo;
		this.ctnSize = ctnSize;
		this.ctnType = ctnType;
		this.ctnStatus = ctnStatus;
		this.ctnSealno = ctnSealno;
		this.blno = blno;
		this.weight = weight;
		this.measure = measure;
		this.packnum = packnum;
		this.cargoType = cargoType;
		this.cargoName = cargoName;
		this.hscode = hscode;
		this.location = location;
		this.psno = psno;
		this.orderCreateDate = orderCreateDate;
		this.orderCode = orderCode;
		this.checkRequiredDate = checkRequiredDate;
		this.deptNo = deptNo;
		this.userId = userId;
		this.ciqBjno = ciqBjno;
		this.fullCtn = fullCtn;
		this.designateField = designateField;
		this.ctnConfirmDate = ctnConfirmDate;
		this.contactor = contactor;
		this.contactTel = contactTel;
		this.tsflag = tsflag;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getVesselUn() {
		return vesselUn;
	}

	public void setVesselUn(String vesselUn) {
		this.vesselUn = vesselUn;
	}

	public String getVesselEname() {
		return vesselEname;
	}

	public void setVesselEname(String vesselEname) {
		this.vesselEname = vesselEname;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * Unlike most getters, this one returns the stored voyage through MStringUtils.nulltoEmpty
	 * rather than directly, so serializers and templates that read through it see that result, not
	 * the raw field.
	 */
	public String getVoyage() {
		return MStringUtils.nulltoEmpty(voyage);
	}

	/**
	 * Stores the argument unchanged; the conversion happens only when getVoyage reads it.
	 */
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getCtnNo() {
		return ctnNo;
	}

	public void setCtnNo(String ctnNo) {
		this.ctnNo = ctnNo;
	}

	public String getCtnSize() {
		return ctnSize;
	}

	public void setCtnSize(String ctnSize) {
		this.ctnSize = ctnSize;
	}

	public String getCtnType() {
		return ctnType;
	}

	public void setCtnType(String ctnType) {
		this.ctnType = ctnType;
	}

	public String getCtnStatus() {
		return ctnStatus;
	}

	public void setCtnStatus(String ctnStatus) {
		this.ctnStatus = ctnStatus;
	}

	public String getCtnSealno() {
		return ctnSealno;
	}

	public void setCtnSealno(String ctnSealno) {
		this.ctnSealno = ctnSealno;
	}

	public String getBlno() {
		return blno;
	}

	public void setBlno(String blno) {
		this.blno = blno;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getPacknum() {
		return packnum;
	}

	public void setPacknum(String packnum) {
		this.packnum = packnum;
	}

	public String getCargoType() {
		return cargoType;
	}

	public void setCargoType(String cargoType) {
		this.cargoType = cargoType;
	}

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public String getHscode() {
		return hscode;
	}

	public void setHscode(String hscode) {
		this.hscode = hscode;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPsno() {
		return psno;
	}

	public void setPsno(String psno) {
		this.psno = psno;
	}

	/**
	 * Returns DateUtils.changeDateFormat applied to the stored string, recomputed on every call.
	 * Copying a bean through this getter into setOrderCreateDate stores the converted form, which
	 * a later read converts again.
	 */
	public String getOrderCreateDate() {
		return DateUtils.changeDateFormat(orderCreateDate);
	}

	public void setOrderCreateDate(String orderCreateDate) {
		this.orderCreateDate = orderCreateDate;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	/**
	 * checkRequiredDate and ctnConfirmDate, unlike orderCreateDate, are returned exactly as
	 * stored.
	 */
	public String getCheckRequiredDate() {
		return checkRequiredDate;
	}

	public void setCheckRequiredDate(String checkRequiredDate) {
		this.checkRequiredDate = checkRequiredDate;
	}

	public String getDeptNo() {
		return deptNo;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCiqBjno() {
		return ciqBjno;
	}

	public void setCiqBjno(String ciqBjno) {
		this.ciqBjno = ciqBjno;
	}

	public String getFullCtn() {
		return fullCtn;
	}

	public void setFullCtn(String fullCtn) {
		this.fullCtn = fullCtn;
	}

	public String getDesignateField() {
		return designateField;
	}

	public void setDesignateField(String designateField) {
		this.designateField = designateField;
	}

	public String getCtnConfirmDate() {
		return ctnConfirmDate;
	}

	public void setCtnConfirmDate(String ctnConfirmDate) {
		this.ctnConfirmDate = ctnConfirmDate;
	}

	public String getContactor() {
		return contactor;
	}

	public void setContactor(String contactor) {
		this.contactor = contactor;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getTsflag() {
		return tsflag;
	}

	/**
	 * Like the other setters, this accepts null or any text without checking.
	 */
	public void setTsflag(String tsflag) {
		this.tsflag = tsflag;
	}
}
