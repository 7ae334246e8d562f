/*
 * Client for a remote authority service that keeps session records. Each method makes one call
 * through BaseService.InvokeRpcServiceRModel, which attaches the caller-description header and
 * returns null on any failure.
 */
package com.evnefen.base.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.ediapp.model.EdiAppSM;

import java.lang.reflect.Type;

public class AuthorityService  extends BaseService {

	private final String rpcService = "com.evnefen.mc.service.MEdiAuthorityService";
	public AuthorityService(SysApplication app) {
		super(app);
	}

	public EdiAppSM searchSMBySessionid(String SessionId){
		// The reply is a JSON string that Gson decodes below; a null reply and a parse failure
		// both end in a null result.
		String jsonStr = this.<String>InvokeRpcServiceRModel(rpcService,"searchSMBySessionid",new Object[]{SessionId},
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
	public String insertSM(String sessionId,String owner,String deviceId){
		// Stays empty only if an exception escapes; a failed RPC call yields null instead.
		String result="";
		try {
			result=this.<String>InvokeRpcServiceRModel(rpcService,"insertSM",new Object[]{sessionId,owner,deviceId},
					new TypeReference<String>() {}.getType());
		} catch (Exception e) {
		}
		return result;		
	}
	public void updateSMbyLogout(String sessionId){
		this.<String>InvokeRpcServiceRModel(rpcService,"updateSMbyLogout",new Object[]{sessionId},
				new TypeReference<String>() {}.getType());
	}

}
