/*
 * Carries one yard position with its code, a name, coordinate text and a list of string arrays
 * describing container counts. The only constructor takes all four values, so there is no
 * no-argument constructor, and tools that build objects by reflection through one cannot create
 * this class.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;
import java.util.List;

public class YardEmptyStorageForMapDto implements Serializable {

	/**
	 * 贝位
	 */
	private String yardCode;


	/**
	 * 贝位名字，和yardCode描述一样
	 */
	private String name;

	/**
	 * 贝位坐标
	 */
	private String location;

	/**
	 * 箱量 3数组差值 名字，对应箱量，百分比
	 */
	private List<String[]> ctnNum;

	/**
	 * The list is kept by reference. Nothing checks how long each String[] is, so code reading its
	 * entries by index should guard against short arrays.
	 */
	public YardEmptyStorageForMapDto( String yardCode, String name, String location, List<String[]> ctnNum) {
		this.yardCode = yardCode;
		this.name = name;
		this.location = location;
		this.ctnNum = ctnNum;
	}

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

	public List<String[]> getCtnNum() {
		return ctnNum;
	}

	public void setCtnNum(List<String[]> ctnNum) {
		this.ctnNum = ctnNum;
	}
}
