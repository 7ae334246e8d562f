/*
 * Holds one container row tied to an order as twelve String properties with plain accessors. The
 * no-argument constructor sets every field to the empty string, so a getter returns null only
 * after a setter has stored null. Callers testing for a missing value should therefore check for
 * empty text, and the class cannot tell "never set" apart from "set to blank".
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * Class name:订单集装箱实体
 */
public class OrderTranscationCtn implements Serializable{
	private String billNo;
	/**
	 * The three ctnFlag fields are separate strings, and the class enforces no shared encoding or
	 * allowed values for them.
	 */
	private String ctnFlagD;
	private String ctnFlagL;
	private String ctnFlagT;
	private String ctnNo;
	private String ctnOwner;
	private String ctnSealno;
	private String ctnSizetype;
	private String ctnStatus;
	/**
	 * ctnWeight is text, so arithmetic needs parsing. The empty-string default makes
	 * Double.parseDouble throw NumberFormatException.
	 */
	private String ctnWeight;
	private String id;
	private String orderId;
	public OrderTranscationCtn() {
		this.billNo = "";
		this.ctnFlagD = "";
		this.ctnFlagL = "";
		this.ctnFlagT = "";
		this.ctnNo = "";
		this.ctnOwner = "";
		this.ctnSealno = "";
		this.ctnSizetype = "";
		this.ctnStatus = "";
		this.ctnWeight = "";
		this.id = "";
		this.orderId = "";
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getCtnFlagD() {
		return ctnFlagD;
	}

	public void setCtnFlagD(String ctnFlagD) {
		this.ctnFlagD = ctnFlagD;
	}

	public String getCtnFlagL() {
		return ctnFlagL;
	}

	public void setCtnFlagL(String ctnFlagL) {
		this.ctnFlagL = ctnFlagL;
	}

	public String getCtnFlagT() {
		return ctnFlagT;
	}

	public void setCtnFlagT(String ctnFlagT) {
		this.ctnFlagT = ctnFlagT;
	}

	public String getCtnNo() {
		return ctnNo;
	}

	public void setCtnNo(String ctnNo) {
		this.ctnNo = ctnNo;
	}

	public String getCtnOwner() {
		return ctnOwner;
	}

	public void setCtnOwner(String ctnOwner) {
		this.ctnOwner = ctnOwner;
	}

	public String getCtnSealno() {
		return ctnSealno;
	}

	public void setCtnSealno(String ctnSealno) {
		this.ctnSealno = ctnSealno;
	}

	public String getCtnSizetype() {
		return ctnSizetype;
	}

	public void setCtnSizetype(String ctnSizetype) {
		this.ctnSizetype = ctnSizetype;
	}

	public String getCtnStatus() {
		return ctnStatus;
	}

	public void setCtnStatus(String ctnStatus) {
		this.ctnStatus = ctnStatus;
	}

	public String getCtnWeight() {
		return ctnWeight;
	}

	public void setCtnWeight(String ctnWeight) {
		this.ctnWeight = ctnWeight;
	}

	public String getId() {
		return id;
	}

	/**
	 * Passing null replaces the empty default, and getId returns null from then on.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * orderId is the only link to an order, and the class holds no reference to an order object.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
