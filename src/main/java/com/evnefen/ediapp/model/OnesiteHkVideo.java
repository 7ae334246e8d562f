/*
 * Holds one passing-vehicle record as thirty-seven String properties, each reached only through a
 * plain getter and setter pair, with no logic, validation or conversion between them. There is no
 * explicit constructor, so every property starts as null until a setter or a bean-mapping tool
 * fills it. The class is Serializable without a declared serialVersionUID, so the runtime computes
 * the version id from the class shape, and adding, removing or renaming a field changes it and
 * stops older serialized objects from being read back.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * @ClassName OnesiteHkVideo
 */
public class OnesiteHkVideo implements Serializable {
    /**
     * Nothing in the class makes this identifier unique or non-null, so any key rule must be kept
     * by the caller.
     */
    private String passId;
    /**
     * Several properties come in pairs of a code and a matching ...Name text, such as
     * alarmProcess/alarmProcessName and plateColor/plateColorName. Each half is stored separately,
     * and setting one never updates the other, so a mapper must fill both.
     */
    private String alarmProcess;
    private String alarmProcessName;
    /**
     * crossingId and crossingName are independent in the same way, and no lookup ties the name to
     * the id.
     */
    private String crossingId;
    private String crossingName;
    /**
     * directionIndex is held as text, so ordering two values with compareTo is lexical, for
     * example "10" sorts before "9", unless the caller parses them first.
     */
    private String directionIndex;
    private String directionName;
    private String frontType;
    /**
     * imagePath and plateImagePath are opaque strings, and the class neither checks nor resolves
     * them.
     */
    private String imagePath;
    private String laneName;
    private String laneNo;
    /**
     * passTime and spassTime are two separate fields with no conversion between them, so setting
     * one leaves the other as it was.
     */
    private String passTime;
    private String plateColor;
    private String plateColorName;
    private String plateImagePath;
    private String plateNo;
    private String plateState;
    private String plateStateName;
    private String plateType;
    private String plateTypeName;
    /**
     * playBack and tfsId are kept exactly as given, with no format check.
     */
    private String playBack;
    private String tfsId;
    private String spassTime;
    private String vehicleColor;
    private String vehicleColorDepth;
    private String vehicleColorDepthName;
    private String vehicleColorName;
    /**
     * vehicleLen and vehicleSpeed are text, not numbers, so arithmetic needs parsing. A null value
     * makes Integer.parseInt throw NumberFormatException and Double.parseDouble throw
     * NullPointerException, and an empty value makes both throw NumberFormatException.
     */
    private String vehicleLen;
    private String vehicleLogo;
    private String vehicleLogoName;
    private String vehicleSpeed;
    private String vehicleType;
    private String vehicleTypeName;
    private String violativeAction;
    private String violativeActionName;
    private String violativeAlarmId;
    /**
     * isBlack is a String rather than a boolean. Through getIsBlack/setIsBlack, JavaBeans
     * introspection exposes it as a property named isBlack, and any true or false meaning must be
     * decided by comparing its text.
     */
    private String isBlack;

    /**
     * Getters return the stored reference as is, which is null for any property never set.
     */
    public String getPassId() {
        return passId;
    }

    /**
     * Setters accept any value, including null or empty text, and overwrite the old value without
     * checks.
     */
    public void setPassId(String passId) {
        this.passId = passId;
    }

    public String getAlarmProcess() {
        return alarmProcess;
    }

    public void setAlarmProcess(String alarmProcess) {
        this.alarmProcess = alarmProcess;
    }

    public String getAlarmProcessName() {
        return alarmProcessName;
    }

    public void setAlarmProcessName(String alarmProcessName) {
        this.alarmProcessName = alarmProcessName;
    }

    public String getCrossingId() {
        return crossingId;
    }

    public void setCrossingId(String crossingId) {
        this.crossingId = crossingId;
    }

    public String getCrossingName() {
        return crossingName;
    }

    public void setCrossingName(String crossingName) {
        this.crossingName = crossingName;
    }

    public String getDirectionIndex() {
        return directionIndex;
    }

    public void setDirectionIndex(String directionIndex) {
        this.directionIndex = directionIndex;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getFrontType() {
        return frontType;
    }

    public void setFrontType(String frontType) {
        this.frontType = frontType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLaneName() {
        return laneName;
    }

    public void setLaneName(String laneName) {
        this.laneName = laneName;
    }

    public String getLaneNo() {
        return laneNo;
    }

    public void setLaneNo(String laneNo) {
        this.laneNo = laneNo;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public String getPlateColorName() {
        return plateColorName;
    }

    public void setPlateColorName(String plateColorName) {
        this.plateColorName = plateColorName;
    }

    public String getPlateImagePath() {
        return plateImagePath;
    }

    public void setPlateImagePath(String plateImagePath) {
        this.plateImagePath = plateImagePath;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getPlateState() {
        return plateState;
    }

    public void setPlateState(String plateState) {
        this.plateState = plateState;
    }

    public String getPlateStateName() {
        return plateStateName;
    }

    public void setPlateStateName(String plateStateName) {
        this.plateStateName = plateStateName;
    }

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public String getPlateTypeName() {
        return plateTypeName;
    }

    public void setPlateTypeName(String plateTypeName) {
        this.plateTypeName = plateTypeName;
    }

    public String getPlayBack() {
        return playBack;
    }

    public void setPlayBack(String playBack) {
        this.playBack = playBack;
    }

    /**
     * Accessor order differs from field order here, which has no effect on behavior or on mapping
     * by property name.
     */
    public String getSpassTime() {
        return spassTime;
    }

    public void setSpassTime(String spassTime) {
        this.spassTime = spassTime;
    }

    public String getTfsId() {
        return tfsId;
    }

    public void setTfsId(String tfsId) {
        this.tfsId = tfsId;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getVehicleColorDepth() {
        return vehicleColorDepth;
    }

    public void setVehicleColorDepth(String vehicleColorDepth) {
        this.vehicleColorDepth = vehicleColorDepth;
    }

    public String getVehicleColorDepthName() {
        return vehicleColorDepthName;
    }

    public void setVehicleColorDepthName(String vehicleColorDepthName) {
        this.vehicleColorDepthName = vehicleColorDepthName;
    }

    public String getVehicleColorName() {
        return vehicleColorName;
    }

    public void setVehicleColorName(String vehicleColorName) {
        this.vehicleColorName = vehicleColorName;
    }

    public String getVehicleLen() {
        return vehicleLen;
    }

    public void setVehicleLen(String vehicleLen) {
        this.vehicleLen = vehicleLen;
    }

    public String getVehicleLogo() {
        return vehicleLogo;
    }

    public void setVehicleLogo(String vehicleLogo) {
        this.vehicleLogo = vehicleLogo;
    }

    public String getVehicleLogoName() {
        return vehicleLogoName;
    }

    public void setVehicleLogoName(String vehicleLogoName) {
        this.vehicleLogoName = vehicleLogoName;
    }

    public String getVehicleSpeed() {
        return vehicleSpeed;
    }

    public void setVehicleSpeed(String vehicleSpeed) {
        this.vehicleSpeed = vehicleSpeed;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getViolativeAction() {
        return violativeAction;
    }

    public void setViolativeAction(String violativeAction) {
        this.violativeAction = violativeAction;
    }

    public String getViolativeActionName() {
        return violativeActionName;
    }

    public void setViolativeActionName(String violativeActionName) {
        this.violativeActionName = violativeActionName;
    }

    public String getViolativeAlarmId() {
        return violativeAlarmId;
    }

    public void setViolativeAlarmId(String violativeAlarmId) {
        this.violativeAlarmId = violativeAlarmId;
    }

    public String getIsBlack() {
        return isBlack;
    }

    /**
     * Passing null is allowed and returns the property to the same state as a freshly built
     * object.
     */
    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }
}
