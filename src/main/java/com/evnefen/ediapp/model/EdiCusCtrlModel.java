/*
 * Holds one row of String fields with getter and setter pairs, where three getters reshape their
 * stored value instead of returning it as set. getVoyage passes voyage through
 * MStringUtils.nulltoEmpty. getSendDate and getControlCompleteDate pass their raw fields through
 * DateUtils.changeDateFormat on every read. Setters store the argument as given, so for those
 * three fields the stored form and the read-back form can differ. Other time fields, such as
 * operatorTime, boperatortime and edioperatortime, come back untouched.
 */
package com.evnefen.ediapp.model;

import com.evnefen.base.util.DateUtils;
import com.evnefen.base.util.MStringUtils;

import java.io.Serializable;

/**
 * Default Java serialization writes the fields directly, not through the getters. A serialized
 * copy therefore carries the raw sendDate and controlCompleteDate, not the strings the getters
 * produce.
 */
public class EdiCusCtrlModel implements Serializable {
	private String id;   //主键id
	private String companyCode;   //公司编码
	private String vesselUn;   //船舶航次
	private String vesselEname;   //船名
	private String voyage;   //航次
	private String direct;   //进出口
	private String ctnNo;   //重要信息集装箱号
	private String ctnSizeType;   //重要信息箱型尺寸
	private String operatorTime;    //操作时间
	private String controlStatus;    //发送状态 1-新增，2-修改
	private String controlDemand;    //要求
	private String sendDate;    //发送时间
	private String cremark;    //申报人
	private String controltype;    //类型
	private String contract;    //联系人
	private String telephone;    //联系电话
	private String deptname;    //部门
	private String controlCompleteDate;//控制完成时间
	private String bremark;
	private String boperatortime;
	private String controlmark;//控制表示
	private String edicontrolmark;//控制表示
	private String edioperatortime;
	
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
	public String getVoyage() {
		// Among the text fields, only voyage goes through nulltoEmpty. vesselEname, ctnNo and the
		// rest return null when they were never set.
		return MStringUtils.nulltoEmpty(voyage);
	}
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
	public String getCtnSizeType() {
		return ctnSizeType;
	}
	public void setCtnSizeType(String ctnSizeType) {
		this.ctnSizeType = ctnSizeType;
	}
	/**
	 * Returned raw, unlike sendDate, so code that shows both times side by side should not assume
	 * they share a format.
	 */
	public String getOperatorTime() {
		return operatorTime;
	}
	public void setOperatorTime(String operatorTime) {
		this.operatorTime = operatorTime;
	}
	public String getControlStatus() {
		return controlStatus;
	}
	public void setControlStatus(String controlStatus) {
		this.controlStatus = controlStatus;
	}
	public String getControlDemand() {
		return controlDemand;
	}
	public void setControlDemand(String controlDemand) {
		this.controlDemand = controlDemand;
	}
	public String getSendDate() {
		// The conversion runs when the value is read, not in the setter. Copying getSendDate()
		// into another instance's setSendDate and reading it there applies changeDateFormat a
		// second time, to a string that was already converted.
		return DateUtils.changeDateFormat(sendDate);
	}
	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}
	public String getCremark() {
		return cremark;
	}
	public void setCremark(String cremark) {
		this.cremark = cremark;
	}
	public String getControltype() {
		return controltype;
	}
	public void setControltype(String controltype) {
		this.controltype = controltype;
	}
	public String getContract() {
		return contract;
	}
	public void setContract(String contract) {
		this.contract = contract;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getDeptname() {
		return deptname;
	}
	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
	public String getControlCompleteDate() {
		// Uses the same read-time conversion as getSendDate, so the stored completion time keeps
		// whatever format the setter received.
		return DateUtils.changeDateFormat(controlCompleteDate);
	}
	public void setControlCompleteDate(String controlCompleteDate) {
		this.controlCompleteDate = controlCompleteDate;
	}
	public String getBremark() {
		return bremark;
	}
	public void setBremark(String bremark) {
		this.bremark = bremark;
	}
	public String getBoperatortime() {
		return boperatortime;
	}
	public void setBoperatortime(String boperatortime) {
		this.boperatortime = boperatortime;
	}
	public String getControlmark() {
		return controlmark;
	}
	public void setControlmark(String controlmark) {
		this.controlmark = controlmark;
	}
	public String getEdicontrolmark() {
		return edicontrolmark;
	}
	public void setEdicontrolmark(String edicontrolmark) {
		this.edicontrolmark = edicontrolmark;
	}
	public String getEdioperatortime() {
		return edioperatortime;
	}
	public void setEdioperatortime(String edioperatortime) {
		this.edioperatortime = edioperatortime;
	}

	
}
