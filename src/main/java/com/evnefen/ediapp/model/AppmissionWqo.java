/*
 * Holds eight string values, from dispatchid through clould, as a serializable bean with one
 * getter and one setter per field. Every accessor stores or returns its field unchanged, so no
 * value is checked, trimmed or defaulted, and an unset field reads back as null.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

public class AppmissionWqo implements Serializable {
    /**
     * A fixed id of 1L keeps earlier serialized copies readable after compatible field changes,
     * with newly added fields left null.
     */
    private static final long serialVersionUID = 1L;
    private String dispatchid;
    private String contaierid;
    private String flag;
    private String busstype;
    private String stepid;
    /**
     * Times are plain strings; the class sets no format and no order between starttime and
     * endtime.
     */
    private String starttime;
    private String endtime;
    private String clould;
    public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getClould() {
		return clould;
	}
	public void setClould(String clould) {
		this.clould = clould;
	}
	public String getDispatchid() {
        return dispatchid;
    }
    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }
    public String getContaierid() {
        return contaierid;
    }
    public void setContaierid(String contaierid) {
        this.contaierid = contaierid;
    }
    public String getFlag() {
        return flag;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getBusstype() {
        return busstype;
    }
    public void setBusstype(String busstype) {
        this.busstype = busstype;
    }
    public String getStepid() {
        return stepid;
    }
    public void setStepid(String stepid) {
        this.stepid = stepid;
    }	
}
