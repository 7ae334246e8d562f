/*
 * Holds one record of vessel data plus one container's load or discharge data, all as String
 * fields. It offers a no-argument constructor, a short key constructor and a full constructor,
 * plus a getter and setter for each field. Nothing is parsed or checked: times, weights and counts
 * are stored as whatever text the caller passes, and any field may be null. Instances are mutable,
 * and a caller may fill one through a constructor or field by field through setters, in any order.
 * Implementing Serializable lets instances be written and read with standard Java serialization.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and previously serialized instances then fail
 * to read back. equals and hashCode are not overridden, so two instances with the same id are
 * still distinct objects in sets and maps.
 */
public class EdiScoarri implements Serializable{

	/**
	 * Set only through the constructors or setId; nothing here generates it or checks that it is
	 * unique.
	 */
	private String id; 			// 主键
	private String type;		// 报文编码
	// ****************** 船舶信息 ******************
	private String vesselCode;
	private String voyage; 				// 航次
	private String ctnNo;				// 集装箱号
	private String senderCode;
	private String vessel;				// 船舶
	private String direct;				// 方向
	private String nationalityCode;		// 国家代码
	private String linerId;		// 船公司
	/**
	 * Arrival and sailing times, like every time field below, are Strings with no enforced format,
	 * so comparing or ordering them depends entirely on the text the caller stored.
	 */
	private String arrivalTime;			// 到达时间
	private String sailingTime;			// 开航时间
	/**
	 * The discharge and loading start and end times are four independent fields; nothing checks
	 * that a commenced time comes before its completed time, or that both are present.
	 */
	private String commencedTimeOfDisch;
	private String completedTimeOfDisch;
	private String commencedTimeOfLoad;
	private String completedTimeOfLoad;
	/**
	 * A count held as text; it is not derived from ctnNo or any other field, and the class never
	 * counts anything itself.
	 */
	private String ctnNumbers;
	private String vesselLocalCode;
	
	// ****************** 单元装卸相关信息 ******************
	private String ioFlag;				// 进出口标识
   	private String vesselOperatorCode;
	private String ctnSizeType;			// 箱型尺寸
	private String ctnOperatorCode;
	private String ctnOperator;
	private String ctnStatus;
	private String blNo;
	private String sealNo;
	private String stowageLoction;		// 箱位
	private String realTimeLoadDisch;
	private String firstVessel;
	private String firstVoyage;
	private String location;
	private String machineNo;
	/**
	 * netWeight, grossWeight, weightOfEngine and weightOfLoadometer are all Strings with no unit
	 * or numeric check, so any arithmetic needs the caller to parse them, which fails on null,
	 * empty or non-numeric text.
	 */
	private String netWeight;
	private String containerType;
	private String specCtnFlag;
	private String containerRemark;
	/**
	 * Each port or place has a code field and a name field that are set separately; the class does
	 * not keep a code and its name consistent.
	 */
	private String dischargePortCode;
	private String dischargePort;
	private String loadPortCode;
	private String loadPort;
	private String placeOfDeliveryCode;
	private String placeOfDelivery;
	private String grossWeight;
	private String transferPortCode;
	private String transferPort;
	private String ldDeliveryRemark;
	private String weightOfEngine;
	private String weightOfLoadometer;

	/**
	 * Leaves every field null, so values must come from setters afterwards.
	 */
	public EdiScoarri() {
		super();
	}

	/**
	 * Sets only id, type, vesselCode, voyage and ctnNo; every other field stays null until a
	 * setter fills it.
	 */
	public EdiScoarri(String id, String type, String vesselCode, String voyage, String ctnNo) {
		super();
		this.id = id;
		this.type = type;
		this.vesselCode = vesselCode;
		this.voyage = voyage;
		this.ctnNo = ctnNo;
	}

	/**
	 * Takes every field as a String, but in an order that differs from the field declarations:
	 * senderCode comes before vesselCode, and ctnNo comes after vesselOperatorCode rather than
	 * after voyage. All 48 parameters share one type, so the compiler cannot catch swapped
	 * arguments. For example, a caller passing values in field order silently stores the vessel
	 * code in senderCode.
	 */
	public EdiScoarri(String id, String type, String senderCode, String vesselCode, String vessel, String voyage,
			String direct, String nationalityCode, String linerId, String arrivalTime, String sailingTime,
			String commencedTimeOfDisch, String completedTimeOfDisch, String commencedTimeOfLoad,
			String completedTimeOfLoad, String ctnNumbers, String vesselLocalCode, String ioFlag,
			String vesselOperatorCode, String ctnNo, String ctnSizeType, String ctnOperatorCode, String ctnOperator,
			String ctnStatus, String blNo, String sealNo, String stowageLoction, String realTimeLoadDisch,
			String firstVessel, String firstVoyage, String location, String machineNo, String netWeight,
			String containerType, String specCtnFlag, String containerRemark, String dischargePortCode,
			String dischargePort, String loadPortCode, String loadPort, String placeOfDeliveryCode,
			String placeOfDelivery, String grossWeight, String transferPortCode, String transferPort,
			String ldDeliveryRemark, String weightOfEngine, String weightOfLoadometer) {
		super();
		// Assignments follow field order rather than parameter order, and each parameter is
		// assigned exactly once, so reordering these lines changes nothing. Adding a field means
		// adding both a parameter and an assignment here.
		this.id = id;
		this.type = type;
		this.vesselCode = vesselCode;
		this.voyage = voyage;
		this.ctnNo = ctnNo;
		this.senderCode = senderCode;
		this.vessel = vessel;
		this.direct = direct;
		this.nationalityCode = nationalityCode;
		this.linerId = linerId;
		this.arrivalTime = arrivalTime;
		this.sailingTime = sailingTime;
		this.commencedTimeOfDisch = commencedTimeOfDisch;
		this.completedTimeOfDisch = completedTimeOfDisch;
		this.commencedTimeOfLoad = commencedTimeOfLoad;
		this.completedTimeOfLoad = completedTimeOfLoad;
		this.ctnNumbers = ctnNumbers;
		this.vesselLocalCode = vesselLocalCode;
		this.ioFlag = ioFlag;
		this.vesselOperatorCode = vesselOperatorCode;
		this.ctnSizeType = ctnSizeType;
		this.ctnOperatorCode = ctnOperatorCode;
		this.ctnOperator = ctnOperator;
		this.ctnStatus = ctnStatus;
		this.blNo = blNo;
		this.sealNo = sealNo;
		this.stowageLoction = stowageLoction;
		this.realTimeLoadDisch = realTimeLoadDisch;
		this.firstVessel = firstVessel;
		this.firstVoyage = firstVoyage;
		this.location = location;
		this.machineNo = machineNo;
		this.netWeight = netWeight;
		this.containerType = containerType;
		this.specCtnFlag = specCtnFlag;
		this.containerRemark = containerRemark;
		this.dischargePortCode = dischargePortCode;
		this.dischargePort = dischargePort;
		this.loadPortCode = loadPortCode;
		this.loadPort = loadPort;
		this.placeOfDeliveryCode = placeOfDeliveryCode;
		this.placeOfDelivery = placeOfDelivery;
		this.grossWeight = grossWeight;
		this.transferPortCode = transferPortCode;
		this.transferPort = transferPort;
		this.ldDeliveryRemark = ldDeliveryRemark;
		this.weightOfEngine = weightOfEngine;
		this.weightOfLoadometer = weightOfLoadometer;
	}


	/**
	 * Returns the stored id unchanged; it is null if neither a constructor argument nor setId
	 * provided one.
	 */
	public String getId() {
		return id;
	}


	/**
	 * Overwrites the id without any check; copies of the old id held elsewhere are not updated.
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


	public String getNationalityCode() {
		return nationalityCode;
	}


	public void setNationalityCode(String nationalityCode) {
		this.nationalityCode = nationalityCode;
	}


	public String getLinerId() {
		return linerId;
	}


	public void setLinerId(String linerId) {
		this.linerId = linerId;
	}


	public String getArrivalTime() {
		return arrivalTime;
	}


	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}


	public String getSailingTime() {
		return sailingTime;
	}


	public void setSailingTime(String sailingTime) {
		this.sailingTime = sailingTime;
	}


	public String getCommencedTimeOfDisch() {
		return commencedTimeOfDisch;
	}


	public void setCommencedTimeOfDisch(String commencedTimeOfDisch) {
		this.commencedTimeOfDisch = commencedTimeOfDisch;
	}


	public String getCompletedTimeOfDisch() {
		return completedTimeOfDisch;
	}


	public void setCompletedTimeOfDisch(String completedTimeOfDisch) {
		this.completedTimeOfDisch = completedTimeOfDisch;
	}


	public String getCommencedTimeOfLoad() {
		return commencedTimeOfLoad;
	}


	public void setCommencedTimeOfLoad(String commencedTimeOfLoad) {
		this.commencedTimeOfLoad = commencedTimeOfLoad;
	}


	public String getCompletedTimeOfLoad() {
		return completedTimeOfLoad;
	}


	public void setCompletedTimeOfLoad(String completedTimeOfLoad) {
		this.completedTimeOfLoad = completedTimeOfLoad;
	}


	public String getCtnNumbers() {
		return ctnNumbers;
	}


	public void setCtnNumbers(String ctnNumbers) {
		this.ctnNumbers = ctnNumbers;
	}


	public String getVesselLocalCode() {
		return vesselLocalCode;
	}


	public void setVesselLocalCode(String vesselLocalCode) {
		this.vesselLocalCode = vesselLocalCode;
	}


	public String getIoFlag() {
		return ioFlag;
	}


	public void setIoFlag(String ioFlag) {
		this.ioFlag = ioFlag;
	}


	public String getVesselOperatorCode() {
		return vesselOperatorCode;
	}


	public void setVesselOperatorCode(String vesselOperatorCode) {
		this.vesselOperatorCode = vesselOperatorCode;
	}


	/**
	 * Both the five-argument and the full constructor set ctnNo, whereas most fields are filled
	 * only by the full constructor or by setters.
	 */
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


	public String getCtnOperatorCode() {
		return ctnOperatorCode;
	}


	public void setCtnOperatorCode(String ctnOperatorCode) {
		this.ctnOperatorCode = ctnOperatorCode;
	}


	public String getCtnOperator() {
		return ctnOperator;
	}


	public void setCtnOperator(String ctnOperator) {
		this.ctnOperator = ctnOperator;
	}


	public String getCtnStatus() {
		return ctnStatus;
	}


	public void setCtnStatus(String ctnStatus) {
		this.ctnStatus = ctnStatus;
	}


	public String getBlNo() {
		return blNo;
	}


	public void setBlNo(String blNo) {
		this.blNo = blNo;
	}


	public String getSealNo() {
		return sealNo;
	}


	public void setSealNo(String sealNo) {
		this.sealNo = sealNo;
	}


	public String getStowageLoction() {
		return stowageLoction;
	}


	public void setStowageLoction(String stowageLoction) {
		this.stowageLoction = stowageLoction;
	}


	public String getRealTimeLoadDisch() {
		return realTimeLoadDisch;
	}


	public void setRealTimeLoadDisch(String realTimeLoadDisch) {
		this.realTimeLoadDisch = realTimeLoadDisch;
	}


	public String getFirstVessel() {
		return firstVessel;
	}


	public void setFirstVessel(String firstVessel) {
		this.firstVessel = firstVessel;
	}


	public String getFirstVoyage() {
		return firstVoyage;
	}


	public void setFirstVoyage(String firstVoyage) {
		this.firstVoyage = firstVoyage;
	}


	public String getLocation() {
		return location;
	}


	public void setLocation(String location) {
		this.location = location;
	}


	public String getMachineNo() {
		return machineNo;
	}


	public void setMachineNo(String machineNo) {
		this.machineNo = machineNo;
	}


	/**
	 * Returned as stored text; a caller that needs a number must parse it and handle null or blank
	 * values itself.
	 */
	public String getNetWeight() {
		return netWeight;
	}


	public void setNetWeight(String netWeight) {
		this.netWeight = netWeight;
	}


	public String getContainerType() {
		return containerType;
	}


	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}


	public String getSpecCtnFlag() {
		return specCtnFlag;
	}


	public void setSpecCtnFlag(String specCtnFlag) {
		this.specCtnFlag = specCtnFlag;
	}


	public String getContainerRemark() {
		return containerRemark;
	}


	public void setContainerRemark(String containerRemark) {
		this.containerRemark = containerRemark;
	}


	public String getDischargePortCode() {
		return dischargePortCode;
	}


	public void setDischargePortCode(String dischargePortCode) {
		this.dischargePortCode = dischargePortCode;
	}


	public String getDischargePort() {
		return dischargePort;
	}


	public void setDischargePort(String dischargePort) {
		this.dischargePort = dischargePort;
	}


	public String getLoadPortCode() {
		return loadPortCode;
	}


	public void setLoadPortCode(String loadPortCode) {
		this.loadPortCode = loadPortCode;
	}


	public String getLoadPort() {
		return loadPort;
	}


	public void setLoadPort(String loadPort) {
		this.loadPort = loadPort;
	}


	public String getPlaceOfDeliveryCode() {
		return placeOfDeliveryCode;
	}


	public void setPlaceOfDeliveryCode(String placeOfDeliveryCode) {
		this.placeOfDeliveryCode = placeOfDeliveryCode;
	}


	public String getPlaceOfDelivery() {
		return placeOfDelivery;
	}


	public void setPlaceOfDelivery(String placeOfDelivery) {
		this.placeOfDelivery = placeOfDelivery;
	}


	public String getGrossWeight() {
		return grossWeight;
	}


	public void setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
	}


	public String getTransferPortCode() {
		return transferPortCode;
	}


	public void setTransferPortCode(String transferPortCode) {
		this.transferPortCode = transferPortCode;
	}


	public String getTransferPort() {
		return transferPort;
	}


	public void setTransferPort(String transferPort) {
		this.transferPort = transferPort;
	}


	public String getLdDeliveryRemark() {
		return ldDeliveryRemark;
	}


	public void setLdDeliveryRemark(String ldDeliveryRemark) {
		this.ldDeliveryRemark = ldDeliveryRemark;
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


	/**
	 * Like every setter here, stores the value exactly as given, including null or empty text,
	 * with no trimming or validation.
	 */
	public void setWeightOfLoadometer(String weightOfLoadometer) {
		this.weightOfLoadometer = weightOfLoadometer;
	}
	
}
