/*
 * Holds one record of twenty-four String fields, each exposed through a plain getter and setter
 * pair with no conversion, defaulting or checking in between. Callers fill it through setters and
 * read back the same references, so a field that was never set reads as null. Every field is a
 * String, including the weights and the operation time. Any parsing or format rule therefore
 * belongs to whoever produces or consumes the object. Default Java serialization works on it
 * because each field is a String.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * No getter in this class rewrites its value, unlike the other model classes in this document. For
 * example, getVoyage returns null when voyage was never set; it does not pass the field through
 * MStringUtils.nulltoEmpty.
 */
public class EdiContainerlogWqo implements Serializable {
    /**
     * ctnno and vesselcode are spelled in lowercase here, while EdiCusCtrlModel and EdiCusmov use
     * ctnNo. Code that copies properties by exact name will not link ctnno to ctnNo.
     */
    private String vesselcode ;
	private String voyage ;
	private String direct ;
	private String cpcode ;
	private String operateId ;
	/**
	 * operateTime is stored and returned exactly as given, so its format is whatever the caller
	 * set. Unlike the time getters in the other models, no date conversion is applied on read.
	 */
	private String operateTime ;
	private String ctnno ;
	private String ctnStatus ;
	private String ctnSizeType ;
	private String ctnOwner ;
	private String sealNo ;
	/**
	 * The three weight fields are kept as text, so adding or comparing them needs parsing first.
	 * Their setters accept any string, including an empty or non-numeric one.
	 */
	private String grossWeight ;
	private String weightOfEngine ;
	private String weightOfLoadometer ;
	private String blNo ;
    private String instructionNo ;
    private String dlPortCode ;
    private String truckno ;
    private String operator;
    private String ischeck986;
    private String place;
    private String passMoveFlag;
    private String messageId;
    private String vesselename;
        
    public String getVesselename() {
		return vesselename;
	}
	public void setVesselename(String vesselename) {
		this.vesselename = vesselename;
	}
	public String getCtnSizeType() {
        return ctnSizeType;
    }
    public void setCtnSizeType(String ctnSizeType) {
        this.ctnSizeType = ctnSizeType;
    }
    public String getCtnStatus() {
        return ctnStatus;
    }
    public void setCtnStatus(String ctnStatus) {
        this.ctnStatus = ctnStatus;
    }
    public String getCtnOwner() {
        return ctnOwner;
    }
    public void setCtnOwner(String ctnOwner) {
        this.ctnOwner = ctnOwner;
    }
    public String getSealNo() {
        return sealNo;
    }
    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }
    public String getGrossWeight() {
        return grossWeight;
    }
    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }
    public String getWeightOfEngine() {
        return weightOfEngine;
    }
    public void setWeightOfEngine(String weightOfEngine) {
        this.weightOfEngine = weightOfEngine;
    }
    public String getWeightOfLoadometer() {
        return weightOfLoadometer;
    }
    public void setWeightOfLoadometer(String weightOfLoadometer) {
        this.weightOfLoadometer = weightOfLoadometer;
    }
    public String getBlNo() {
        return blNo;
    }
    public void setBlNo(String blNo) {
        this.blNo = blNo;
    }
    public String getInstructionNo() {
        return instructionNo;
    }
    public void setInstructionNo(String instructionNo) {
        this.instructionNo = instructionNo;
    }
    public String getDlPortCode() {
        return dlPortCode;
    }
    public void setDlPortCode(String dlPortCode) {
        this.dlPortCode = dlPortCode;
    }
    public String getTruckno() {
        return truckno;
    }
    public void setTruckno(String truckno) {
        this.truckno = truckno;
    }
    public String getOperator() {
        return operator;
    }
    public void setOperator(String operator) {
        this.operator = operator;
    }
    public String getIscheck986() {
        return ischeck986;
    }
    public void setIscheck986(String ischeck986) {
        this.ischeck986 = ischeck986;
    }
    public String getPlace() {
        return place;
    }
    public void setPlace(String place) {
        this.place = place;
    }
    public String getPassMoveFlag() {
        return passMoveFlag;
    }
    public void setPassMoveFlag(String passMoveFlag) {
        this.passMoveFlag = passMoveFlag;
    }
    public String getMessageId() {
        return messageId;
    }
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }   
    public String getVesselcode() {
		return vesselcode;
	}
	public void setVesselcode(String vesselcode) {
		this.vesselcode = vesselcode;
	}
	public String getVoyage() {
		return voyage;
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
	public String getCpcode() {
		return cpcode;
	}
	public void setCpcode(String cpcode) {
		this.cpcode = cpcode;
	}
	public String getOperateId() {
		return operateId;
	}
	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}
	public String getOperateTime() {
		return operateTime;
	}
	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}
	public String getCtnno() {
		return ctnno;
	}
	public void setCtnno(String ctnno) {
		this.ctnno = ctnno;
	}
    
}
