/*
 * Base for remote service clients: the constructor copies the server URL, user and session id from
 * SysApplication, and subclasses call the protected helpers to reach a SOAP endpoint or JSON-RPC
 * services. Each helper builds a fresh client per call, logs the call, and turns every exception
 * into a log line plus a null or message result, so callers must check for null. JSON-RPC
 * endpoints are urlAddress followed directly by the service path, with nothing inserted between
 * them.
 */
package com.evnefen.base.service;

import android.util.Log;

import com.google.gson.Gson;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.EdiAppOperModel;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.model.User;
import com.evnefen.base.util.LogUtil;
import com.evnefen.framework.session.CustomSession;

import java.lang.reflect.Type;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class BaseService {
	protected String urlAddress = "";
	protected User userInfo;
	protected String sessionId;
	protected final String serviceNameSpace = "http://service.usermanager.transit.port-hub.example";
	protected SysApplication app ;
	/**
	 * The fields are read once here, so a later change of user or session id in app is not seen by
	 * them; InvokeRpcServiceRModel reads app again on every call.
	 */
	public BaseService(SysApplication app){
		urlAddress = app.getUrlAddress();
		userInfo = app.getUserInfo();
		sessionId = app.getSessionId();
		this.app = app;
	}
	/**
	 * 调用WebService服务
	 * @param methodName 接口方法名
	 * @param args 接口方法所需参数
	 * @return String
	 */
	protected String InvokeWSService(String methodName,String[] args){
		// Uses its own fixed SOAP endpoint rather than urlAddress; a null args array or any
		// transport or SOAP fault ends in the catch and a null result.
		try{
			
			Log.i(SystemConsts.logTag, methodName);
			Log.i(SystemConsts.logTag, args.toString());		
			//命名空间
		    String nameSpace = "http://esb.edi-hub.example";
		    //调用的方法名称
		    String esbMethodName = "callESB";
		    //URL地址，具体地址请查看WSDL文件
		    String endPoint ="http://203.0.113.10:8080/PubEDIESB/services/ESBWS?wsdl";
		    
		    //创建SoapObject，并指定WebService的命名空间和调用的方法名
	        SoapObject request = new SoapObject(nameSpace, esbMethodName);
	        //依次传入参数param0、param1……
	        for(int i=0;i<args.length;i++){
	        	// Arguments are named by position, so args {"a","b"} become param0="a" and
	        	// param1="b"; the server must expect these names.
	        	request.addProperty("param"+i, args[i]);
	        }
	        //生成调用WebService方法的SOAP请求信息,并指定SOAP的版本
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.bodyOut = request;
	        //创建HttpTransportSE对象，传递WebService服务器地址
	        HttpTransportSE ht = new HttpTransportSE(endPoint,15000);
	        ht.debug = true;
	        // A null SOAPAction is passed; the timeout given above is in milliseconds, so fifteen
	        // seconds.
	        ht.call(null, envelope);
	        if (envelope.getResponse() != null)
	        {
	        	LogUtil.i(SystemConsts.logTag, envelope.getResponse().toString());
	        	return envelope.getResponse().toString();
	        }
	        return null;   
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
        return null;
	}
	/**
	 * 调用RpcWebService服务
	 * @param methodName 接口方法名
	 * @param args 接口方法所需参数
	 * @param cls 接口方法返回对象的类
	 * @return
	 */
	protected <T> List<T> InvokeRpcServiceRList(String rpcUrl,String methodName,Object[] args,Type cls ){
		try{
			LogUtil.i(SystemConsts.logTag, rpcUrl);
			LogUtil.i(SystemConsts.logTag, methodName);
			LogUtil.i(SystemConsts.logTag, args.toString());		
			// Sends the stored session id as a plain SESSION_ID header and casts the result to
			// List<T> unchecked; cls decides the real element type.
			JsonRpcHttpClient rpcClient = new JsonRpcHttpClient(new URL(urlAddress+rpcUrl));
			rpcClient.setServiceUrl(new URL(urlAddress+rpcUrl));
			Map<String, String> headers = new HashMap<String, String>();
	        headers.put("SESSION_ID", sessionId);
	        rpcClient.setHeaders(headers);
	        return (List<T>) rpcClient.invoke(methodName,args,cls);
	        
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}catch (Throwable e) {
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
        return null;
	}
	/**
	 * 调用RpcWebService服务
	 * @param methodName 接口方法名
	 * @param args 接口方法所需参数
	 * @param cls 接口方法返回对象的类
	 * @return
	 */
	protected <T> T  InvokeRpcServiceRModel(String rpcUrl,String methodName,Object[] args,Type cls ){
		try{
			LogUtil.i(SystemConsts.logTag, rpcUrl);
			LogUtil.i(SystemConsts.logTag, methodName);
			LogUtil.i(SystemConsts.logTag, args.toString());
			JsonRpcHttpClient rpcClient = new JsonRpcHttpClient(new URL(urlAddress+rpcUrl));
			rpcClient.setServiceUrl(new URL(urlAddress+rpcUrl));
			Gson gson = new Gson();
			// Here the SESSION_ID header carries a JSON object describing the caller, filled in on
			// every call from the current app state, instead of the raw session id.
			EdiAppOperModel userdata = EdiAppOperModel.getInstance();
			userdata.setSessionId(app.getSessionId());
			userdata.setIp(app.getIp()==null?"":app.getIp());
			// Missing ip, channel, MIEI and phone become empty strings and a missing user becomes
			// "anonymous"; the session id is sent as app holds it.
			userdata.setUserId(app.getUserInfo()==null?"anonymous":app.getUserInfo().getUserId());
			userdata.setProduct(android.os.Build.MODEL + "," + android.os.Build.VERSION.SDK + "," + android.os.Build.VERSION.RELEASE);
			userdata.setChannelId(app.getChannelId()==null?"":app.getChannelId());
			userdata.setMIEI(app.getMIEI()==null?"":app.getMIEI());
			userdata.setPhoneNumber(app.getPhoneNumber()!=null?app.getPhoneNumber():"");
			String headString = gson.toJson(userdata);
			Map<String, String> headers = new HashMap<String, String>();
	        headers.put("SESSION_ID", headString);
	        rpcClient.setHeaders(headers);
	        return (T) rpcClient.invoke(methodName,args,cls);
	        
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}catch (Throwable e) {
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
        return null;
	}
	
	/**
	 * 从自定义RpcWebService服务中得到sessionId
	 * @param rpcUrl
	 * @param args
	 * @return
	 */
	protected String getCustomSessionId(String rpcUrl,Object[] args){
		try{
			JsonRpcHttpClient rpcClient;
				rpcClient = new JsonRpcHttpClient(new URL(urlAddress+rpcUrl));
			// The date pattern lets the mapper read date fields of the CustomSession reply; no
			// session header is set on this client.
			rpcClient.getObjectMapper().setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
			CustomSession customSession = rpcClient.invoke("login", args, CustomSession.class);
			// A null reply throws here and is caught, so the caller gets null.
			return  customSession.getSessionId();
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}catch (Throwable e) {
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
        return null;
	}
	
	/**
	 * Returns "true" after the remote logout call, or the exception's message, which can itself be
	 * null, on failure.
	 */
	protected String removeCustomSessionId(String rpcUrl,Object[] args){
		try{
			JsonRpcHttpClient rpcClient;
				rpcClient = new JsonRpcHttpClient(new URL(urlAddress+rpcUrl));
			rpcClient.invoke("logout", args);
			return  "true";
		}catch(Exception e){
			LogUtil.e(SystemConsts.logTag, e.getMessage());
			return e.getMessage();
		}catch (Throwable e) {
			LogUtil.e(SystemConsts.logTag, e.getMessage());
			return e.getMessage();
		}
	}

}
