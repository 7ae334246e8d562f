/*
 * Holds one row of String fields, with three constructors that set progressively more fields, plus
 * getter and setter pairs. getVoyage passes voyage through MStringUtils.nulltoEmpty, and
 * getPasstime passes passtime through DateUtils.changeDateFormat, both at read time. The other
 * accessors store and return values unchanged. The page field sits alongside the row data, but no
 * constructor sets it, so only setPage fills it.
 */
package com.evnefen.ediapp.model;

import com.evnefen.base.util.DateUtils;
import com.evnefen.base.util.MStringUtils;

import java.io.Serializable;

public class EdiCustptr implements Serializable {
	private String id;   //主键id
	private String vesselcode;
	private String voyage;
	private String direct;
	private String ctnno;
	private String passtime;
	private String passno;
	private String cpcode;
	private String billno;
	private String flag;  //标志，0为新增 1为删除
	private String passtype; //过闸类型码
	private String envessel; //是否出过境，0为没过，1为已过
	// 页面展示字段，分页信息
	private String page;
	
	public EdiCustptr() {
		super();
	}
	
	/**
	 * Sets six fields. direct, passtime, passno, flag, passtype, envessel and page stay null, so
	 * getPasstime then starts from a null passtime.
	 */
	public EdiCustptr(String id, String vesselcode, String voyage,
			String ctnno, String cpcode, String billno) {
		super();
		this.id = id;
		this.vesselcode = vesselcode;
		this.voyage = voyage;
		this.ctnno = ctnno;
		this.cpcode = cpcode;
		this.billno = billno;
	}

	/**
	 * Assigns all twelve row fields by position, and every parameter is a String, so the compiler
	 * does not check the argument order. page is still left null.
	 */
	public EdiCustptr(String id, String vesselcode, String voyage,
			String direct, String ctnno, String passtime, String passno,
			String cpcode, String billno, String flag, String passtype,
			String envessel) {
		super();
		this.id = id;
		this.vesselcode = vesselcode;
		this.voyage = voyage;
		this.direct = direct;
		this.ctnno = ctnno;
		this.passtime = passtime;
		this.passno = passno;
		this.cpcode = cpcode;
		this.billno = billno;
		this.flag = flag;
		this.passtype = passtype;
		this.envessel = envessel;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVesselcode() {
		return vesselcode;
	}
	public void setVesselcode(String vesselcode) {
		this.vesselcode = vesselcode;
	}
	public String getVoyage() {
		return MStringUtils.nulltoEmpty(voyage);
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
	public String getCtnno() {
		return ctnno;
	}
	public void setCtnno(String ctnno) {
		this.ctnno = ctnno;
	}

	public String getPasstime() {
		// Stored raw and reformatted on each read. Feeding this getter's output back into
		// setPasstime and reading it again converts the value twice.
		return DateUtils.changeDateFormat(passtime);
	}

	public void setPasstime(String passtime) {
		this.passtime = passtime;
	}

	public String getPassno() {
		return passno;
	}

	public void setPassno(String passno) {
		this.passno = passno;
	}

	public String getCpcode() {
		return cpcode;
	}
	public void setCpcode(String cpcode) {
		this.cpcode = cpcode;
	}
	public String getBillno() {
		return billno;
	}
	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPasstype() {
		return passtype;
	}

	public void setPasstype(String passtype) {
		this.passtype = passtype;
	}

	public String getEnvessel() {
		return envessel;
	}

	public void setEnvessel(String envessel) {
		this.envessel = envessel;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

}
