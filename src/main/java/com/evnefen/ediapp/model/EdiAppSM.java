/*
 * Records one session as seven values: id, session id, owner, device id, login and logout times,
 * and status. All are strings except the Long id. The bean can be built empty and filled by
 * setters, or filled in one step by the seven-argument constructor.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

public class EdiAppSM implements Serializable {

    /**
     * A fixed id of 1L keeps earlier serialized copies readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    //编号
    private Long id;
    //会话编号
    private String smSessionid;
    //用户名
    private String smOwner;
    //设备号
    private String smDeviceid;
    //开始登录时间
    private String smLogintime;
    //注销时间
    private String smLoginOutTime;
  //登录状态
    private String smStatus;
    public String getSmStatus() {
		return smStatus;
	}
	public void setSmStatus(String smStatus) {
		this.smStatus = smStatus;
	}
	public EdiAppSM() {

    }
    /**
     * Takes smStatus before smLoginOutTime, unlike the field order, so positional callers must
     * pass status sixth and logout time seventh.
     */
    public EdiAppSM(Long id, String smSessionid, String smOwner,
			String smDeviceid, String smLogintime, String smStatus,
			String smLoginOutTime) {
		this.id = id;
		this.smSessionid = smSessionid;
		this.smOwner = smOwner;
		this.smDeviceid = smDeviceid;
		this.smLogintime = smLogintime;
		this.smStatus = smStatus;
		this.smLoginOutTime = smLoginOutTime;
	}
	/**
	 * id is a boxed Long, so it can be null until a value is assigned.
	 */
	public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getSmSessionid() {
        return smSessionid;
    }
    public void setSmSessionid(String smSessionid) {
        this.smSessionid = smSessionid;
    }
    public String getSmOwner() {
        return smOwner;
    }
    public void setSmOwner(String smOwner) {
        this.smOwner = smOwner;
    }
    public String getSmDeviceid() {
        return smDeviceid;
    }
    public void setSmDeviceid(String smDeviceid) {
        this.smDeviceid = smDeviceid;
    }
    public String getSmLogintime() {
        return smLogintime;
    }
    public void setSmLogintime(String smLogintime) {
        this.smLogintime = smLogintime;
    }
    public String getSmLoginOutTime() {
        return smLoginOutTime;
    }
    public void setSmLoginOutTime(String smLoginOutTime) {
        this.smLoginOutTime = smLoginOutTime;
    }
	
}
