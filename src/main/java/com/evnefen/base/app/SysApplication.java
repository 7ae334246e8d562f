/*
 * Application subclass holding process-wide state that activities share: server and update base
 * addresses, session id, device IP, logged-in user and a network flag.
 */
package com.evnefen.base.app;

import android.app.Application;

import com.evnefen.base.model.User;
import com.evnefen.base.model.UserDto;

public class SysApplication extends Application{
	private String urlAddress;
	private String updateAddress;
	private String sessionId;
	private String ip;
	private UserDto UserInfo;
	public final static char seperate = (char) (2);
	private String channelId;
	private String MIEI;
	private String phoneNumber;
	private int netFlag;

    /**
     * Strings start empty so their getters return "" rather than null; sessionId and UserInfo stay
     * null until set, and MainActivity treats a null sessionId as not logged in.
     */
    public SysApplication(){
        urlAddress="";
        updateAddress="";
        ip="";
        channelId="";
        MIEI="";
        phoneNumber="";
        netFlag=0;
    }

	/**
	 * MainActivity treats 1 as connected and any other value as offline.
	 */
	public int getNetFlag() {
		return netFlag;
	}

	public void setNetFlag(int netFlag) {
		this.netFlag = netFlag;
	}

	public String getMIEI() {
		return MIEI;
	}

	public void setMIEI(String mIEI) {
		MIEI = mIEI;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public User getUserInfo() {
		return UserInfo;
	}
	public void setUserInfo(UserDto userInfo) {
		this.UserInfo = userInfo;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getUrlAddress() {
		// A slash is appended on every read, so store the address without one; an empty address
		// reads back as "/".
		return urlAddress+"/";
	}
	public void setUrlAddress(String url){
		this.urlAddress=url;
	}
	public String getUpdateAddress(){return updateAddress+"/";}
	public void setUpdateAddress(String updateUrl){this.updateAddress = updateUrl;}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

}
