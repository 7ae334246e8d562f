/*
 * Holds one row of twenty-two String fields, filled either through setters or through a
 * constructor that assigns every field at once. Four getters reshape their stored value when read:
 * voyage goes through MStringUtils.nulltoEmpty, and operatorTime, orderSendDate and freebackTime
 * go through DateUtils.changeDateFormat. All other getters and every setter pass values through
 * unchanged. For those four fields, what a caller sets may therefore differ from what it reads
 * back.
 */
package com.evnefen.ediapp.model;

import com.evnefen.base.util.DateUtils;
import com.evnefen.base.util.MStringUtils;

import java.io.Serializable;

/**
 * Default Java serialization copies the raw fields, not the getter output. The three converted
 * time fields therefore travel in the form their setters received.
 */
public class EdiCusmov implements Serializable {    
	private String id;   //主键id
	private String companyCode;   //公司编码
	private String vesselUn;   //船舶航次
	private String vesselEname;   //船名
	private String voyage;   //航次
	private String direct;   //进出口
	private String ctnNo;   //重要信息集装箱号
	private String ctnSizeType;   //重要信息箱型尺寸
	private String operatorTime;   //操作时间
	private String containerMoveType;   //箱/票货移动类型
	private String isCheck986; //是否校验986
	private String originallyPlace; //初始位置场区code
	private String aimPlace; //目的场区code
	private String orderSendDate;    //发送时间
	private String moveReason; //移箱原因
	private String openchecktype;
	private String cremark;    //申报人
	private String declarant; //申报人
	private String declarantTel; //申报人电话
	private String controlStatus;    //发送状态
	private String freebackTime;    //反馈发送时间 
	private String rremark;
	
	/**
	 * Leaves all twenty-two fields null, so objects built this way are filled by setters. The
	 * setters can be called in any order, since no setter reads another field.
	 */
	public EdiCusmov() {
		super();
	}
	
	/**
	 * Sets only id. The other twenty-one fields stay null until their setters are called.
	 */
	public EdiCusmov(String id) {
		super();
		this.id = id;
	}
	
	/**
	 * Takes all twenty-two values by position, in declaration order, and every parameter is a
	 * String. Swapping two arguments, such as originallyPlace and aimPlace, still compiles and
	 * stores each value in the wrong field.
	 */
	public EdiCusmov(String id,String companyCode,String vesselUn,String vesselEname,String voyage,
			String direct,String ctnNo,String ctnSizeType,String operatorTime,String containerMoveType,
			String isCheck986,String originallyPlace,String aimPlace,String orderSendDate,String moveReason,
			String openchecktype,String cremark,String declarant,String declarantTel,
			String controlStatus,String freebackTime,String rremark) {
		super();
		this.id = id;
		this.companyCode = companyCode;
		this.vesselUn = vesselUn;
		this.vesselEname = vesselEname;
		this.voyage = voyage;
		this.direct = direct;
		this.ctnNo = ctnNo;
		this.ctnSizeType = ctnSizeType;
		// The raw operatorTime is stored here, and getOperatorTime later applies changeDateFormat
		// to it. This differs from EdiCusCtrlModel, whose getOperatorTime returns the field
		// unchanged.
		this.operatorTime = operatorTime;
		this.containerMoveType = containerMoveType;
		this.isCheck986 = isCheck986;
		this.originallyPlace = originallyPlace;
		this.aimPlace = aimPlace;
		this.orderSendDate = orderSendDate;
		this.moveReason = moveReason;
		this.openchecktype = openchecktype;
		this.cremark = cremark;
		this.declarant = declarant;
		this.declarantTel = declarantTel;
		this.controlStatus = controlStatus;
		this.freebackTime = freebackTime;
		this.rremark = rremark;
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

	public String getVoyage() {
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

	public String getOperatorTime() {
		return DateUtils.changeDateFormat(operatorTime);
	}

	public void setOperatorTime(String operatorTime) {
		this.operatorTime = operatorTime;
	}

	public String getContainerMoveType() {
		return containerMoveType;
	}

	public void setContainerMoveType(String containerMoveType) {
		this.containerMoveType = containerMoveType;
	}

	public String getIsCheck986() {
		return isCheck986;
	}

	public void setIsCheck986(String isCheck986) {
		this.isCheck986 = isCheck986;
	}

	public String getOriginallyPlace() {
		return originallyPlace;
	}

	public void setOriginallyPlace(String originallyPlace) {
		this.originallyPlace = originallyPlace;
	}

	public String getAimPlace() {
		return aimPlace;
	}

	public void setAimPlace(String aimPlace) {
		this.aimPlace = aimPlace;
	}

	public String getOrderSendDate() {
		return DateUtils.changeDateFormat(orderSendDate);
	}

	public void setOrderSendDate(String orderSendDate) {
		this.orderSendDate = orderSendDate;
	}

	public String getMoveReason() {
		return moveReason;
	}

	public void setMoveReason(String moveReason) {
		this.moveReason = moveReason;
	}

	public String getOpenchecktype() {
		return openchecktype;
	}

	public void setOpenchecktype(String openchecktype) {
		this.openchecktype = openchecktype;
	}

	public String getCremark() {
		return cremark;
	}

	public void setCremark(String cremark) {
		this.cremark = cremark;
	}

	public String getDeclarant() {
		return declarant;
	}

	public void setDeclarant(String declarant) {
		this.declarant = declarant;
	}

	public String getDeclarantTel() {
		return declarantTel;
	}

	public void setDeclarantTel(String declarantTel) {
		this.declarantTel = declarantTel;
	}

	public String getControlStatus() {
		return controlStatus;
	}

	public void setControlStatus(String controlStatus) {
		this.controlStatus = controlStatus;
	}

	public String getFreebackTime() {
		// The conversion happens on every read. Copying this getter's result into another
		// instance's setFreebackTime and reading it there applies changeDateFormat twice.
		return DateUtils.changeDateFormat(freebackTime);
	}

	public void setFreebackTime(String freebackTime) {
		this.freebackTime = freebackTime;
	}

	public String getRremark() {
		return rremark;
	}

	public void setRremark(String rremark) {
		this.rremark = rremark;
	}

	

}
