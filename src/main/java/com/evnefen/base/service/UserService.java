/*
 * Client for login, user lookup and password change on two remote services, built on BaseService's
 * RPC helpers. checkLogin and changePassword pass passwords through Md5Util.getMD5 before sending,
 * and resultMsg keeps the last login or logout answer.
 */
package com.evnefen.base.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.CustomUserDto;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.model.User;
import com.evnefen.base.util.LogUtil;
import com.evnefen.base.util.Md5Util;

import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONObject;

public class UserService extends BaseService{
	
	private final String securityRpcService = "com.evnefen.framework.security.SecurityService";
	private final String userRpcService = "com.evnefen.mc.service.MEdiContainerModuleService";
	private String resultMsg = "";

	public UserService(SysApplication app) {
		super(app);
	}
	/**
	 * 得到登录验证信息
	 */
	public String checkLogin(String usrCode,String usrPsw){
		try{
			// getCustomSessionId catches its own errors and returns null, so this catch mostly
			// sees a null usrPsw failing in getBytes, reported as an "error:" string.
			String customSessionId = getCustomSessionId(securityRpcService, new Object[]{usrCode,Md5Util.getMD5((usrPsw).getBytes())});
			// an empty answer gives "", not what an earlier call left in resultMsg
			resultMsg= customSessionId!=null ? customSessionId : "";
			return resultMsg;
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
			return "error:"+e.getMessage();
		}
	}
	
	public CustomUserDto loginIn(String loginName,String password){
		try{
			String retVal = this.<String>InvokeRpcServiceRModel(userRpcService, "loginIn",new Object[] {loginName,password},
			new TypeReference<String>() {}.getType());
		    // Gson returns null for a null reply, so a failed call gives null rather than an
		    // exception.
		    return new Gson().fromJson(retVal, new TypeToken<CustomUserDto>(){}.getType());
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
		return null;
	}
	/**
	 * 得到用户信息
	 * @return
	 */
	public User getUserInfo(String usrCode){
		try {
			return this.<User>InvokeRpcServiceRModel(userRpcService, "findByUsrCode",new Object[] {usrCode},
					new TypeReference<User>() {}.getType());
		} catch (Exception e) {
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
		return null;
	}
	public String Logout(){
		try{
			// Passes null arguments to the remote logout; the result is "true" or an error
			// message.
			resultMsg =removeCustomSessionId(securityRpcService, null);
			return resultMsg;
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
			return e.getMessage();
		}
	}
	
	public String changePassword(Long userId,String oldPsw,String newPsw,char separator){
		try {
			// Sends two strings that each end in the separator, field labels and matching values:
			// userId 42 with '|' gives "42|<md5 old>|<md5 new>|". The leading "" forces string
			// joining, since Long plus char alone would add numbers.
			return this.<String>InvokeRpcServiceRModel(userRpcService,"testSp",new Object[]{"","RESETUPDATE_PASSWORD","用户ID"+separator+"当前密码"+separator+"修改密码"+separator,
					""+userId+separator+Md5Util.getMD5(oldPsw.getBytes())+separator+Md5Util.getMD5(newPsw.getBytes())+separator},
					new TypeReference<String>() {}.getType());
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
		// Reached only when an exception escapes; a failed RPC call returns null instead.
		return "fail";
	}
	
	public String[] updateUserPassword(String usrCode,String oldPsw,String newPsw,Date begin,Date end,String by){
		try {
			// GregorianCalendar months are zero-based, so month 0 here is January.
			GregorianCalendar fixedBegin = new GregorianCalendar(2010,0,1) ;
			GregorianCalendar fixedEnd = new GregorianCalendar(2040,0,1) ;
			String json= this.<String>InvokeRpcServiceRModel(userRpcService,"updateUserPassword",new Object[]{usrCode,oldPsw,newPsw,fixedBegin.getTime(),fixedEnd.getTime(),by},
					new TypeReference<String>() {}.getType());
			// The reply must be a JSON object with string fields success and info; a null or
			// malformed reply fails here and the method returns null.
			JSONObject obj = new JSONObject(json); 
			return  new String[]{obj.getString("success"), obj.getString("info") };
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
		return null;
	}

}
