package com.evnefen.base.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.ediapp.model.EdiAppSM;

import java.lang.reflect.Type;

public class AuthorityService  extends BaseService {

	private final String RpcMethod = "com.evnefen.mc.service.MEdiAuthorityService";
	public AuthorityService(SysApplication app) {
		super(app);
	}

	public EdiAppSM searchSMBySessionid(String SessionId){
		String jsonStr = this.<String>InvokeRpcServiceRModel(RpcMethod,"searchSMBySessionid",new Object[]{SessionId},
				new TypeReference<String>() {}.getType());
		if(jsonStr==null)
			return null;
			EdiAppSM sm = null;
	    try {
	    	Gson gson = new Gson();
        	Type smType = new TypeToken<EdiAppSM>(){}.getType();
        	sm = gson.fromJson(jsonStr, smType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sm;
	}
	public String insertSM(String ip,String product,String sessiontime){
		String sessionId="";
		try {
			sessionId=this.<String>InvokeRpcServiceRModel(RpcMethod,"insertSM",new Object[]{ip,product,sessiontime},
					new TypeReference<String>() {}.getType());
		} catch (Exception e) {
		}
		return sessionId;		
	}
	public void updateSMbyLogout(String sessionId){
		String r=this.<String>InvokeRpcServiceRModel(RpcMethod,"updateSMbyLogout",new Object[]{sessionId},
				new TypeReference<String>() {}.getType());
	}

}
