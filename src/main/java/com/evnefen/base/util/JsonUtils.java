/*
 * Wraps Gson to turn objects into JSON, and JSON back into models or typed lists, and joins the
 * recognized words of a speech recognition result into one string. Each method builds its own Gson
 * instance, so no state is shared between calls.
 */
package com.evnefen.base.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.model.KDVoiceResult;
import com.evnefen.base.model.KDVoiceSegment;

import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("all")
public class JsonUtils {

	public static String createJsonString(Object object) {
		Gson gson = new Gson();
		return gson.toJson(object);
	}

	public static <X> List<X> getListFromJson(String jsonString,Class<X> mClass){
		Gson gson = new Gson();
		// the element class is given, as X is erased at run time
		return gson.fromJson(jsonString,TypeToken.getParameterized(List.class, mClass).getType());
	}
	
	public static <X> X getModelFromJson(String jsonString,Type mType){
		Gson gson = new Gson();
		return gson.fromJson(jsonString,mType);
	}
	
	/**
	 * 解析讯飞语音识别结果文本
	 * @param json
	 * @return
	 */
	public static String getKDVoiceResult(String json){
		StringBuffer ret = new StringBuffer();
		Gson gson = new Gson();
		KDVoiceResult voiceResult = gson.fromJson(json, KDVoiceResult.class);
		// Gson returns null for null or empty input, which yields an empty string here.
		if(voiceResult!=null){
			List<KDVoiceSegment> wsList = voiceResult.getWs();
			for(int i=0;i<wsList.size();i++){
				// Only the first candidate word of each segment is kept, in segment order, so
				// alternative recognitions are dropped.
				ret.append(wsList.get(i).getCw().get(0).getW());
			}
		}
		return ret.toString(); 
	}
	
}
