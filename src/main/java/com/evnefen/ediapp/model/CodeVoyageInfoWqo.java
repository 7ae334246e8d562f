package com.evnefen.ediapp.model;

/**
 * A vessel voyage offered by the vessel pickers; parsed by Gson.
 */
public class CodeVoyageInfoWqo {
	/**
	 * The field names must match the JSON keys exactly, as Gson maps by field name.
	 */
	private String vesselcode;
	private String engdescription;
	private String vesseletrim;
	private String voyage;

	public String getVesselcode() {
		return vesselcode;
	}

	public String getEngdescription() {
		return engdescription;
	}

	public String getVesseletrim() {
		return vesseletrim;
	}

	public String getVoyage() {
		return voyage;
	}
}
