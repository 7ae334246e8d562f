package com.evnefen.mc.dto;

/**
 * Stand-in server's empty-container stock row (the app's server can't be had): how many empty
 * containers of a type and owner a yard holds.
 */
public class YardEmptyStorage {

	private String yardCode;
	private String name;
	private String location;
	private String ctnType;
	private String ctnOwner;
	private Integer ctnNum;

	public String getYardCode() {
		return yardCode;
	}

	public void setYardCode(String yardCode) {
		this.yardCode = yardCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getCtnType() {
		return ctnType;
	}

	public void setCtnType(String ctnType) {
		this.ctnType = ctnType;
	}

	public String getCtnOwner() {
		return ctnOwner;
	}

	public void setCtnOwner(String ctnOwner) {
		this.ctnOwner = ctnOwner;
	}

	public Integer getCtnNum() {
		return ctnNum;
	}

	public void setCtnNum(Integer ctnNum) {
		this.ctnNum = ctnNum;
	}
}
