/*
 * Holds one tracking node of an order as ten String fields, all set to empty strings by the
 * constructor, with plain accessors. The fields have package-private access rather than private,
 * so other classes in the same package can read and write them directly without going through the
 * accessors.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

public class TraceInfo implements Serializable {
	String id;
	String nodeCode;
	String nodeContent;
	/**
	 * nodeCtnNo and orderId are plain strings, so a node is matched to a container or an order by
	 * comparing text, not by object references.
	 */
	String nodeCtnNo;
	/**
	 * nodeDate is stored exactly as given, with no format or time zone applied.
	 */
	String nodeDate;
	String nodeDesc;
	String nodeLocation;
	String nodeRemark;
	/**
	 * nodeSequence is text, so sorting nodes by String compareTo places "10" before "2". Parse it
	 * to a number to order nodes numerically.
	 */
	String nodeSequence;
	String orderId;

	public TraceInfo() {
		this.id = "";
		this.nodeCode = "";
		this.nodeContent = "";
		this.nodeCtnNo = "";
		this.nodeDate = "";
		this.nodeDesc = "";
		this.nodeLocation = "";
		this.nodeRemark = "";
		this.nodeSequence = "";
		this.orderId = "";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	public String getNodeContent() {
		return nodeContent;
	}

	public void setNodeContent(String nodeContent) {
		this.nodeContent = nodeContent;
	}

	public String getNodeCtnNo() {
		return nodeCtnNo;
	}

	public void setNodeCtnNo(String nodeCtnNo) {
		this.nodeCtnNo = nodeCtnNo;
	}

	public String getNodeDate() {
		return nodeDate;
	}

	public void setNodeDate(String nodeDate) {
		this.nodeDate = nodeDate;
	}

	public String getNodeDesc() {
		return nodeDesc;
	}

	public void setNodeDesc(String nodeDesc) {
		this.nodeDesc = nodeDesc;
	}

	public String getNodeLocation() {
		return nodeLocation;
	}

	public void setNodeLocation(String nodeLocation) {
		this.nodeLocation = nodeLocation;
	}

	public String getNodeRemark() {
		return nodeRemark;
	}

	public void setNodeRemark(String nodeRemark) {
		this.nodeRemark = nodeRemark;
	}

	public String getNodeSequence() {
		return nodeSequence;
	}

	public void setNodeSequence(String nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
