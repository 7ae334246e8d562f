/*
 * A serializable booking record with one private field per booking detail and a plain getter and
 * setter for each field. The class holds no logic. Its property names come from the getters and
 * are the keys a JSON mapper writes, so renaming a getter changes the wire format. Every value is
 * a string except the bill of lading numbers, which form a list.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One cloud-stack booking, sent through jsonrpc4j (Jackson, by getter names).
 */
public class CloudstackWqo implements Serializable {

	/**
	 * A fixed version id for Java serialization. If the fields change in an incompatible way
	 * without a new id, old serialized copies fail or are misread.
	 */
	private static final long serialVersionUID = 1L;

	private String applyFrom;
	private String bookNo;
	private String ctnNo;
	private String ctnSizeType;
	private String ctnStatus;
	/**
	 * One booking can carry several bill of lading numbers. The list stays null until it is set,
	 * since nothing initializes it.
	 */
	private List<String> blNo;
	private String lineCode;
	private String vessel;
	private String voyage;
	private String portId;
	private String yard;
	private String truckLicense;
	/**
	 * The start and end dates are kept as text. Their format is whatever sender and receiver agree
	 * on, and no order between them is checked here.
	 */
	private String bookStartDate;
	private String bookEndDate;
	private String remark;

	public String getApplyFrom() {
		return applyFrom;
	}

	public void setApplyFrom(String applyFrom) {
		this.applyFrom = applyFrom;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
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

	public String getCtnStatus() {
		return ctnStatus;
	}

	public void setCtnStatus(String ctnStatus) {
		this.ctnStatus = ctnStatus;
	}

	public List<String> getBlNo() {
		return blNo;
	}

	public void setBlNo(List<String> blNo) {
		this.blNo = blNo;
	}

	public String getLineCode() {
		return lineCode;
	}

	public void setLineCode(String lineCode) {
		this.lineCode = lineCode;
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

	public String getPortId() {
		return portId;
	}

	public void setPortId(String portId) {
		this.portId = portId;
	}

	public String getYard() {
		return yard;
	}

	public void setYard(String yard) {
		this.yard = yard;
	}

	public String getTruckLicense() {
		return truckLicense;
	}

	public void setTruckLicense(String truckLicense) {
		this.truckLicense = truckLicense;
	}

	public String getBookStartDate() {
		return bookStartDate;
	}

	public void setBookStartDate(String bookStartDate) {
		this.bookStartDate = bookStartDate;
	}

	public String getBookEndDate() {
		return bookEndDate;
	}

	public void setBookEndDate(String bookEndDate) {
		this.bookEndDate = bookEndDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
