/*
 * A serializable, read-only record of one truck task. Every field is a string with only a getter,
 * so values arrive through field-level deserialization rather than setters. It groups the business
 * and step ids, the pickup and return points, the container and vessel details, the driver and
 * vehicle, mileage and fuel figures, and the times of each stage.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * A truck dispatch task (one container); parsed by Gson and passed between the truck task screens.
 */
public class NoWaterDdReadyWqo implements Serializable {

	/**
	 * Keeps serialized copies readable across builds as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The fields have no setters, so Gson fills them by field name. Each name must match its JSON
	 * key exactly, including case.
	 */
	private String partedbusstypeid;
	private String bussno;
	private String steptypeid;
	private String busstypename;
	private String carrystack;
	private String carrystackcode;
	private String returncontaineraddress;
	private String returncontainerpointcode;
	private String containernum;
	private String containerid;
	private String containerownercode;
	private String sizecode;
	private String containertype;
	private String requirearrivetime;
	private String cname;
	private String shipname;
	private String voyagesnum;
	/**
	 * Ship name and voyage also arrive combined in this field, exactly as sent. Nothing here joins
	 * shipname and voyagesnum.
	 */
	private String shipnamevoyagesnum;
	private String blno;
	private String sealnum1;
	private String inoutport;
	private String inoutportcode;
	private String vehiclelic;
	private String drivername;
	private String loginname;
	/**
	 * The mileage and fuel figures are strings. Callers must parse them and handle null or
	 * non-numeric text themselves.
	 */
	private String avgoilmileage;
	private String lightmileage;
	private String heavymileage;
	private String factoil;
	/**
	 * The times are strings in the server's format. DateUtils can turn the compact digit forms
	 * into display text.
	 */
	private String carrycontainertime;
	private String returncontainertime;
	private String actualarrivetime;
	private String loadtime;
	private String address;
	private String remark;

	public String getPartedbusstypeid() {
		return partedbusstypeid;
	}

	public String getBussno() {
		return bussno;
	}

	public String getSteptypeid() {
		return steptypeid;
	}

	public String getBusstypename() {
		return busstypename;
	}

	public String getCarrystack() {
		return carrystack;
	}

	public String getCarrystackcode() {
		return carrystackcode;
	}

	public String getReturncontaineraddress() {
		return returncontaineraddress;
	}

	public String getReturncontainerpointcode() {
		return returncontainerpointcode;
	}

	public String getContainernum() {
		return containernum;
	}

	public String getContainerid() {
		return containerid;
	}

	public String getContainerownercode() {
		return containerownercode;
	}

	public String getSizecode() {
		return sizecode;
	}

	public String getContainertype() {
		return containertype;
	}

	public String getRequirearrivetime() {
		return requirearrivetime;
	}

	public String getCname() {
		return cname;
	}

	public String getShipname() {
		return shipname;
	}

	public String getVoyagesnum() {
		return voyagesnum;
	}

	public String getShipnamevoyagesnum() {
		return shipnamevoyagesnum;
	}

	public String getBlno() {
		return blno;
	}

	public String getSealnum1() {
		return sealnum1;
	}

	public String getInoutport() {
		return inoutport;
	}

	public String getInoutportcode() {
		return inoutportcode;
	}

	public String getVehiclelic() {
		return vehiclelic;
	}

	public String getDrivername() {
		return drivername;
	}

	public String getLoginname() {
		return loginname;
	}

	public String getAvgoilmileage() {
		return avgoilmileage;
	}

	public String getLightmileage() {
		return lightmileage;
	}

	public String getHeavymileage() {
		return heavymileage;
	}

	public String getFactoil() {
		return factoil;
	}

	public String getCarrycontainertime() {
		return carrycontainertime;
	}

	public String getReturncontainertime() {
		return returncontainertime;
	}

	public String getActualarrivetime() {
		return actualarrivetime;
	}

	public String getLoadtime() {
		return loadtime;
	}

	public String getAddress() {
		return address;
	}

	public String getRemark() {
		return remark;
	}
}
