package com.evnefen.base.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.model.KDJsonModel1;
import com.evnefen.base.model.KDJsonModel2;
import com.evnefen.base.model.KDJsonModel3;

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
		List<X> list = gson.fromJson(jsonString,TypeToken.getParameterized(List.class, mClass).getType());
		return list;
	}
	
	public static <X> X getModelFromJson(String jsonString,Type mType){
		Gson gson = new Gson();
		X t = gson.fromJson(jsonString,mType);
		return t;
	}
	
	/**
	 * 解析讯飞语音识别结果文本
	 * @param json
	 * @return
	 */
	public static String getKDVoiceResult(String json){
		StringBuffer ret = new StringBuffer();
		Gson gson = new Gson();
		KDJsonModel1 kdjsonModel1 = gson.fromJson(json, KDJsonModel1.class);
		if(kdjsonModel1!=null){
			List<KDJsonModel2> wsList = kdjsonModel1.getWs();
			for(int i=0;i<wsList.size();i++){
				ret.append(((KDJsonModel3) wsList.get(i).getCw().get(0)).getW());
			}
		}
		return ret.toString(); 
	}
	
}
