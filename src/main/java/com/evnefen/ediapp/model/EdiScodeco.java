/*
 * Holds one record of text fields keyed by id, covering vessel, voyage, gate, carrier,
 * dangerous-cargo, temperature and seal details. Code moves it around through a no-argument
 * constructor, two field-filling constructors and one getter and setter per field. Every one of
 * the 61 fields is a String, including times, weights and temperatures. No parsing, range check or
 * format rule runs here, so whatever text the caller supplies, null or empty included, is stored
 * and returned unchanged. Instances are mutable and unsynchronized, and the setters may be called
 * at any time and in any order.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that derived value, and copies serialized before the change then fail
 * to deserialize with InvalidClassException.
 */
public class EdiScodeco implements Serializable {
    /**
     * The id is the first parameter of both filling constructors. No equals or hashCode is
     * defined, so two records with the same id are still distinct objects compared by identity.
     */
    private String id;
    /**
     * Stored as given; the class defines no fixed set of allowed values and accepts any text or
     * null.
     */
    private String type;
    private String vesselCode;
    private String voyage;
    /**
     * Set by the five-argument constructor together with id, type, vesselCode and voyage. In the
     * full constructor it is the twelfth argument, not the fifth, so the two constructors cannot
     * share an argument list.
     */
    private String ctnNo;
    /**
     * Declared after vesselCode but passed before it in the full constructor, so declaration order
     * here is not argument order.
     */
    private String senderCode;
    private String vessel;
    private String direct;
    private String ctnOperatorCode;
    private String vesselCodeLocal;
    private String vesselOperatorCode;
    /**
     * A time kept as text. Comparing two such strings compares characters, which matches time
     * order only if every value uses the same zero-padded, largest-unit-first layout.
     */
    private String vesselEtaTime;
    private String ctnSizeType;
    private String ctnStatus;
    private String ppsOfGateInout;
    private String eirNo;
    private String blNo;
    /**
     * A weight kept as text. A caller needing arithmetic must parse it first, and blank or
     * non-numeric values pass through this class unchecked.
     */
    private String ctnGrossWeight;
    /**
     * First of five seal-related strings (sealNo, sealno2, sealno3, customseal, ciqseal). Each is
     * set and read on its own, and nothing here keeps them distinct, ordered or filled in
     * sequence.
     */
    private String sealNo;
    /**
     * Nothing ties inGateTime to outGateTime: either may be null while the other is set, and no
     * check makes the out time follow the in time.
     */
    private String inGateTime;
    private String outGateTime;
    /**
     * The flag fields (specCtnFlag, checkFlag, ioFlag, damageFlag) are Strings, not booleans. A
     * missing value is null rather than false, and any text is accepted as a flag value.
     */
    private String specCtnFlag;
    private String instructionNo;
    private String checkFlag;
    private String containerType;
    private String location;
    private String ioFlag;
    private String dlPortCode;
    private String damageFlag;
    private String agentCode;
    private String machineNo;
    private String dischargeDate;
    private String detailRemark;
    private String modeOfTransport;
    private String trailerTrademark;
    private String carrierCode;
    private String carrier;
    private String fromTo;
    private String contact;
    private String carrierRemark;
    private String dgclass;
    private String page;
    private String undgNo;
    private String dglabel;
    private String flashPoint;
    private String emsNo;
    private String mfagNo;
    private String emergencyContact;
    private String temperatureId;
    private String temperatureSetting;
    /**
     * The temperature fields are text, so minTemperature is never checked against maxTemperature.
     * Any sign or unit the caller includes stays inside the string.
     */
    private String minTemperature;
    private String maxTemperature;
    private String dangerousRemark;
    /**
     * Filled only through the full constructor or its setter; the class never stamps the current
     * time itself.
     */
    private String msgReceiveTime;
    /**
     * Two more weight values alongside ctnGrossWeight, each independent text; nothing here
     * compares or sums the three.
     */
    private String weightOfEngine;
    private String weightOfLoadometer;
    private String sealno2;
    private String sealno3;
    private String customseal;
    private String ciqseal;
    private String reserveno;

    /**
     * Leaves all 61 fields null; the object is then filled field by field through the setters.
     */
    public EdiScodeco() {
    }

    /**
     * Sets five fields and leaves the other 56 null. For example, new EdiScodeco("1", "A", "V",
     * "9", "C") gives vesselCode "V", voyage "9" and ctnNo "C", while senderCode and vessel stay
     * null.
     */
    public EdiScodeco(String id, String type, String vesselCode, String voyage, String ctnNo) {
        this.id = id;
        this.type = type;
        this.vesselCode = vesselCode;
        this.voyage = voyage;
        this.ctnNo = ctnNo;
    }

    /**
     * Assigns all 61 fields from positional String arguments. Because every parameter has the same
     * type, swapping two arguments still compiles and silently stores values in the wrong fields.
     * For example, passing vesselCode third, as in the five-argument constructor, lands it in
     * senderCode here.
     */
    public EdiScodeco(String id, String type, String senderCode, String vesselCode, String vessel, String voyage,
                      String direct, String ctnOperatorCode, String vesselCodeLocal, String vesselOperatorCode,
                      String vesselEtaTime, String ctnNo, String ctnSizeType, String ctnStatus, String ppsOfGateInout,
                      String eirNo, String blNo, String ctnGrossWeight, String sealNo, String inGateTime,
                      String outGateTime, String specCtnFlag, String instructionNo, String checkFlag,
                      String containerType, String location, String ioFlag, String dlPortCode, String damageFlag,
                      String agentCode, String machineNo, String dischargeDate, String detailRemark,
                      String modeOfTransport, String trailerTrademark, String carrierCode, String carrier,
                      String fromTo, String contact, String carrierRemark, String dgclass, String page,
                      String undgNo, String dglabel, String flashPoint, String emsNo, String mfagNo,
                      String emergencyContact, String temperatureId, String temperatureSetting, String minTemperature,
                      String maxTemperature, String dangerousRemark, String msgReceiveTime, String weightOfEngine,
                      String weightOfLoadometer, String sealno2, String sealno3, String customseal, String ciqseal,
                      String reserveno) {
        // Each parameter is copied exactly once, in parameter order. A new field therefore needs a
        // new parameter, an assignment here, and an extra argument at every call of this
        // constructor.
        this.id = id;
        this.type = type;
        this.senderCode = senderCode;
        this.vesselCode = vesselCode;
        this.vessel = vessel;
        this.voyage = voyage;
        this.direct = direct;
        this.ctnOperatorCode = ctnOperatorCode;
        this.vesselCodeLocal = vesselCodeLocal;
        this.vesselOperatorCode = vesselOperatorCode;
        this.vesselEtaTime = vesselEtaTime;
        this.ctnNo = ctnNo;
        this.ctnSizeType = ctnSizeType;
        this.ctnStatus = ctnStatus;
        this.ppsOfGateInout = ppsOfGateInout;
        this.eirNo = eirNo;
        this.blNo = blNo;
        this.ctnGrossWeight = ctnGrossWeight;
        this.sealNo = sealNo;
        this.inGateTime = inGateTime;
        this.outGateTime = outGateTime;
        this.specCtnFlag = specCtnFlag;
        this.instructionNo = instructionNo;
        this.checkFlag = checkFlag;
        this.containerType = containerType;
        this.location = location;
        this.ioFlag = ioFlag;
        this.dlPortCode = dlPortCode;
        this.damageFlag = damageFlag;
        this.agentCode = agentCode;
        this.machineNo = machineNo;
        this.dischargeDate = dischargeDate;
        this.detailRemark = detailRemark;
        this.modeOfTransport = modeOfTransport;
        this.trailerTrademark = trailerTrademark;
        this.carrierCode = carrierCode;
        this.carrier = carrier;
        this.fromTo = fromTo;
        this.contact = contact;
        this.carrierRemark = carrierRemark;
        this.dgclass = dgclass;
        this.page = page;
        this.undgNo = undgNo;
        this.dglabel = dglabel;
        this.flashPoint = flashPoint;
        this.emsNo = emsNo;
        this.mfagNo = mfagNo;
        this.emergencyContact = emergencyContact;
        this.temperatureId = temperatureId;
        this.temperatureSetting = temperatureSetting;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.dangerousRemark = dangerousRemark;
        this.msgReceiveTime = msgReceiveTime;
        this.weightOfEngine = weightOfEngine;
        this.weightOfLoadometer = weightOfLoadometer;
        this.sealno2 = sealno2;
        this.sealno3 = sealno3;
        this.customseal = customseal;
        this.ciqseal = ciqseal;
        this.reserveno = reserveno;
    }

    /**
     * The accessors below read and write fields directly, with no copying, trimming or null
     * handling. A setter followed by the matching getter returns the very same String reference.
     */
    public String getId() {
        return id;
    }

    /**
     * Changing the id after construction is allowed. Since identity is not based on it, a record
     * already placed in a hash-based collection stays findable under its old position.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSenderCode() {
        return senderCode;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public String getVesselCode() {
        return vesselCode;
    }

    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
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

    public String getCtnOperatorCode() {
        return ctnOperatorCode;
    }

    public void setCtnOperatorCode(String ctnOperatorCode) {
        this.ctnOperatorCode = ctnOperatorCode;
    }

    public String getVesselCodeLocal() {
        return vesselCodeLocal;
    }

    public void setVesselCodeLocal(String vesselCodeLocal) {
        this.vesselCodeLocal = vesselCodeLocal;
    }

    public String getVesselOperatorCode() {
        return vesselOperatorCode;
    }

    public void setVesselOperatorCode(String vesselOperatorCode) {
        this.vesselOperatorCode = vesselOperatorCode;
    }

    public String getVesselEtaTime() {
        return vesselEtaTime;
    }

    public void setVesselEtaTime(String vesselEtaTime) {
        this.vesselEtaTime = vesselEtaTime;
    }

    public String getCtnNo() {
        return ctnNo;
    }

    /**
     * Overwrites the value set by either constructor; the class keeps no history of earlier
     * values.
     */
    public void setCtnNo(String ctnNo) {
        this.ctnNo = ctnNo;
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

    public String getPpsOfGateInout() {
        return ppsOfGateInout;
    }

    public void setPpsOfGateInout(String ppsOfGateInout) {
        this.ppsOfGateInout = ppsOfGateInout;
    }

    public String getEirNo() {
        return eirNo;
    }

    public void setEirNo(String eirNo) {
        this.eirNo = eirNo;
    }

    public String getBlNo() {
        return blNo;
    }

    public void setBlNo(String blNo) {
        this.blNo = blNo;
    }

    public String getCtnGrossWeight() {
        return ctnGrossWeight;
    }

    public void setCtnGrossWeight(String ctnGrossWeight) {
        this.ctnGrossWeight = ctnGrossWeight;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public String getInGateTime() {
        return inGateTime;
    }

    public void setInGateTime(String inGateTime) {
        this.inGateTime = inGateTime;
    }

    public String getOutGateTime() {
        return outGateTime;
    }

    public void setOutGateTime(String outGateTime) {
        this.outGateTime = outGateTime;
    }

    public String getSpecCtnFlag() {
        return specCtnFlag;
    }

    public void setSpecCtnFlag(String specCtnFlag) {
        this.specCtnFlag = specCtnFlag;
    }

    public String getInstructionNo() {
        return instructionNo;
    }

    public void setInstructionNo(String instructionNo) {
        this.instructionNo = instructionNo;
    }

    public String getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
    }

    public String getDlPortCode() {
        return dlPortCode;
    }

    public void setDlPortCode(String dlPortCode) {
        this.dlPortCode = dlPortCode;
    }

    public String getDamageFlag() {
        return damageFlag;
    }

    public void setDamageFlag(String damageFlag) {
        this.damageFlag = damageFlag;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public String getModeOfTransport() {
        return modeOfTransport;
    }

    public void setModeOfTransport(String modeOfTransport) {
        this.modeOfTransport = modeOfTransport;
    }

    public String getTrailerTrademark() {
        return trailerTrademark;
    }

    public void setTrailerTrademark(String trailerTrademark) {
        this.trailerTrademark = trailerTrademark;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getFromTo() {
        return fromTo;
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCarrierRemark() {
        return carrierRemark;
    }

    public void setCarrierRemark(String carrierRemark) {
        this.carrierRemark = carrierRemark;
    }

    /**
     * The dangerous-cargo fields from here to dangerousRemark are independent strings; none is
     * required when another is set.
     */
    public String getDgclass() {
        return dgclass;
    }

    public void setDgclass(String dgclass) {
        this.dgclass = dgclass;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUndgNo() {
        return undgNo;
    }

    public void setUndgNo(String undgNo) {
        this.undgNo = undgNo;
    }

    public String getDglabel() {
        return dglabel;
    }

    public void setDglabel(String dglabel) {
        this.dglabel = dglabel;
    }

    public String getFlashPoint() {
        return flashPoint;
    }

    public void setFlashPoint(String flashPoint) {
        this.flashPoint = flashPoint;
    }

    public String getEmsNo() {
        return emsNo;
    }

    public void setEmsNo(String emsNo) {
        this.emsNo = emsNo;
    }

    public String getMfagNo() {
        return mfagNo;
    }

    public void setMfagNo(String mfagNo) {
        this.mfagNo = mfagNo;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getTemperatureId() {
        return temperatureId;
    }

    public void setTemperatureId(String temperatureId) {
        this.temperatureId = temperatureId;
    }

    public String getTemperatureSetting() {
        return temperatureSetting;
    }

    public void setTemperatureSetting(String temperatureSetting) {
        this.temperatureSetting = temperatureSetting;
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getDangerousRemark() {
        return dangerousRemark;
    }

    public void setDangerousRemark(String dangerousRemark) {
        this.dangerousRemark = dangerousRemark;
    }

    public String getMsgReceiveTime() {
        return msgReceiveTime;
    }

    /**
     * Callers wanting a receive time must set it here or through the full constructor, because
     * nothing fills it automatically.
     */
    public void setMsgReceiveTime(String msgReceiveTime) {
        this.msgReceiveTime = msgReceiveTime;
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

    public String getSealno2() {
        return sealno2;
    }

    public void setSealno2(String sealno2) {
        this.sealno2 = sealno2;
    }

    public String getSealno3() {
        return sealno3;
    }

    public void setSealno3(String sealno3) {
        this.sealno3 = sealno3;
    }

    public String getCustomseal() {
        return customseal;
    }

    public void setCustomseal(String customseal) {
        this.customseal = customseal;
    }

    public String getCiqseal() {
        return ciqseal;
    }

    public void setCiqseal(String ciqseal) {
        this.ciqseal = ciqseal;
    }

    public String getReserveno() {
        return reserveno;
    }

    /**
     * Like every setter here, this replaces the previous value outright, and passing null clears
     * it.
     */
    public void setReserveno(String reserveno) {
        this.reserveno = reserveno;
    }
}
