/*
 * Holds one set of cargo details as String fields with getters and setters: package count, gross
 * weight, measurement, type code, description, remark and receive time. It also keeps its own id
 * and a scoarriId string. Nothing is parsed, validated or linked; scoarriId is plain text, and the
 * class never checks it against any EdiScoarri record.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing its fields changes the derived id
 * and breaks reading back older serialized instances.
 */
public class EdiScoarriBl implements Serializable{

	private String id;
	private String scoarriId;
	private String blNo;
	/**
	 * Counts, weights and measurement are text, so summing them across several records requires
	 * parsing each value first.
	 */
	private String numbersOfPackages;
	private String cargoGrossWeight;
	private String cargoMeasurement;
	private String cargoTypeCode;
	private String cargoDescription;
	private String blRemark;
	/**
	 * Stored as given; no clock is read here, so the caller decides both the value and its format.
	 */
	private String msgReceiveTime;
	
	public EdiScoarriBl() {
		super();
	}
	
	/**
	 * Sets only id and scoarriId, leaving every cargo field null until setters fill it.
	 */
	public EdiScoarriBl(String id, String scoarriId) {
		super();
		this.id = id;
		this.scoarriId = scoarriId;
	}

	public EdiScoarriBl(String id, String scoarriId, String blNo, String numbersOfPackages, 
			String cargoGrossWeight, String cargoMeasurement, String cargoTypeCode,
			String cargoDescription, String blRemark, String msgReceiveTime) {
		super();
		this.id = id;
		this.scoarriId = scoarriId;
		this.blNo = blNo;
		this.numbersOfPackages = numbersOfPackages;
		this.cargoGrossWeight = cargoGrossWeight;
		this.cargoMeasurement = cargoMeasurement;
		this.cargoTypeCode = cargoTypeCode;
		this.cargoDescription = cargoDescription;
		this.blRemark = blRemark;
		this.msgReceiveTime = msgReceiveTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScoarriId() {
		return scoarriId;
	}

	public void setScoarriId(String scoarriId) {
		this.scoarriId = scoarriId;
	}

	public String getBlNo() {
		return blNo;
	}

	public void setBlNo(String blNo) {
		this.blNo = blNo;
	}

	public String getNumbersOfPackages() {
		return numbersOfPackages;
	}

	public void setNumbersOfPackages(String numbersOfPackages) {
		this.numbersOfPackages = numbersOfPackages;
	}

	public String getCargoGrossWeight() {
		return cargoGrossWeight;
	}

	public void setCargoGrossWeight(String cargoGrossWeight) {
		this.cargoGrossWeight = cargoGrossWeight;
	}

	public String getCargoMeasurement() {
		return cargoMeasurement;
	}

	public void setCargoMeasurement(String cargoMeasurement) {
		this.cargoMeasurement = cargoMeasurement;
	}

	public String getCargoTypeCode() {
		return cargoTypeCode;
	}

	public void setCargoTypeCode(String cargoTypeCode) {
		this.cargoTypeCode = cargoTypeCode;
	}

	public String getCargoDescription() {
		return cargoDescription;
	}

	public void setCargoDescription(String cargoDescription) {
		this.cargoDescription = cargoDescription;
	}

	public String getBlRemark() {
		return blRemark;
	}

	public void setBlRemark(String blRemark) {
		this.blRemark = blRemark;
	}

	public String getMsgReceiveTime() {
		return msgReceiveTime;
	}

	public void setMsgReceiveTime(String msgReceiveTime) {
		this.msgReceiveTime = msgReceiveTime;
	}
	
}
