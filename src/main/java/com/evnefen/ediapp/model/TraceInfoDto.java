/*
 * Groups vessel and voyage text, one container record and a list of tracking nodes into a single
 * result object. The constructor sets the four strings to empty text but leaves the container and
 * the node list null. Callers must therefore null-check getOrderTranscationCtn and getTraceinfo
 * before using them.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;
import java.util.List;

public class TraceInfoDto implements Serializable {
	private String vesselCname;
	private String vesselEname;
	private String vesselUncode;
	private String voyage;
	private OrderTranscationCtn orderTranscationCtn;
	/**
	 * The list is stored and returned by reference, so changes a caller makes to it later show up
	 * in this object.
	 */
	private List<TraceInfo> traceinfo;
	public TraceInfoDto(){
		this.vesselCname = "";
		this.vesselEname = "";
		this.vesselUncode = "";
		this.voyage = "";
		// Explicit nulls keep "no data" distinct from "empty": a caller sees null, not a list of
		// size 0, until setTraceinfo is called.
		this.orderTranscationCtn = null;
		this.traceinfo = null;
	}

	public String getVesselCname() {
		return vesselCname;
	}

	public void setVesselCname(String vesselCname) {
		this.vesselCname = vesselCname;
	}

	public String getVesselEname() {
		return vesselEname;
	}

	public void setVesselEname(String vesselEname) {
		this.vesselEname = vesselEname;
	}

	public String getVesselUncode() {
		return vesselUncode;
	}

	public void setVesselUncode(String vesselUncode) {
		this.vesselUncode = vesselUncode;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public OrderTranscationCtn getOrderTranscationCtn() {
		return orderTranscationCtn;
	}

	public void setOrderTranscationCtn(OrderTranscationCtn orderTranscationCtn) {
		this.orderTranscationCtn = orderTranscationCtn;
	}

	public List<TraceInfo> getTraceinfo() {
		return traceinfo;
	}

	public void setTraceinfo(List<TraceInfo> traceinfo) {
		this.traceinfo = traceinfo;
	}
}
