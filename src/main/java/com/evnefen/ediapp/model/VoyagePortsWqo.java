package com.evnefen.ediapp.model;

/**
 * A vessel voyage with its receiving window (ctnstart, ctnend) and its ports of call (ports, the id for the detail list); parsed by Gson.
 */
public class VoyagePortsWqo {
	private String vesselcode;
	private String vesselename;
	private String voyage;
	private String cpcode;
	/**
	 * Kept as the server's text; no date parsing happens here.
	 */
	private String ctnstart;
	private String ctnend;
	/**
	 * A single string id, not a list of ports.
	 */
	private String ports;

	public String getVesselcode() {
		return vesselcode;
	}

	public String getVesselename() {
		return vesselename;
	}

	public String getVoyage() {
		return voyage;
	}

	public String getCpcode() {
		return cpcode;
	}

	public String getCtnstart() {
		return ctnstart;
	}

	public String getCtnend() {
		return ctnend;
	}

	public String getPorts() {
		return ports;
	}
}
