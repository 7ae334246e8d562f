/*
 * Holds one text record of cargo details for an entry: package count, gross weight, measurement,
 * type codes, description and remark, each as a String. The record is keyed by its own id and
 * carries a scodecoId string. Nothing here checks that scodecoId matches any EdiScodeco, so the
 * link between the two exists only as equal text.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * Like EdiScodeco, no serialVersionUID is declared, so any field change alters the derived value
 * and breaks reading older serialized copies.
 */
public class EdiScodecoBl implements Serializable {
    private String id;
    private String scodecoId;
    private String blNo;
    /**
     * A count kept as text, so "3" and "03" are different strings; parse before comparing or
     * summing.
     */
    private String numbersOfPackages;
    private String cargoGrossWeight;
    private String cargoMeasurement;
    private String cargoTypeCode;
    private String cargoDescription;
    private String packageTypeCode;
    private String blRemark;
    private String msgReceiveTime;
    public EdiScodecoBl() {
    }

    /**
     * Sets only the two identifiers; the nine cargo fields stay null until their setters run.
     */
    public EdiScodecoBl(String id, String scodecoId) {
        this.id = id;
        this.scodecoId = scodecoId;
    }

    /**
     * Fills all 11 fields, matching declaration order. Every argument is a String, so swapping
     * cargoGrossWeight and cargoMeasurement, for example, still compiles and stores each value in
     * the other's field.
     */
    public EdiScodecoBl(String id, String scodecoId, String blNo, String numbersOfPackages, String cargoGrossWeight,
                        String cargoMeasurement, String cargoTypeCode, String cargoDescription,
                        String packageTypeCode, String blRemark, String msgReceiveTime) {
        this.id = id;
        this.scodecoId = scodecoId;
        this.blNo = blNo;
        this.numbersOfPackages = numbersOfPackages;
        this.cargoGrossWeight = cargoGrossWeight;
        this.cargoMeasurement = cargoMeasurement;
        this.cargoTypeCode = cargoTypeCode;
        this.cargoDescription = cargoDescription;
        this.packageTypeCode = packageTypeCode;
        this.blRemark = blRemark;
        this.msgReceiveTime = msgReceiveTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScodecoId() {
        return scodecoId;
    }

    public void setScodecoId(String scodecoId) {
        this.scodecoId = scodecoId;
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

    public String getPackageTypeCode() {
        return packageTypeCode;
    }

    public void setPackageTypeCode(String packageTypeCode) {
        this.packageTypeCode = packageTypeCode;
    }

    public String getBlRemark() {
        return blRemark;
    }

    public void setBlRemark(String blRemark) {
        this.blRemark = blRemark;
    }

    /**
     * Independent of EdiScodeco's field of the same name; nothing copies one to the other.
     */
    public String getMsgReceiveTime() {
        return msgReceiveTime;
    }

    public void setMsgReceiveTime(String msgReceiveTime) {
        this.msgReceiveTime = msgReceiveTime;
    }


}
