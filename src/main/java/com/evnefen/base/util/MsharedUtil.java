/*
 * Stores a session ID in private shared preferences once and afterwards reports the stored one.
 * The first call, with nothing stored, writes the given ID and returns null; later calls ignore
 * their argument and return the saved value.
 */
package com.evnefen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MsharedUtil {

	public static String fileName ="sessiondata";
	
	/**
	 * 保存SessionID，已保存时返回已保存的值
	 * @param sessionID
	 * @param context
	 * @return 首次保存时返回null
	 */
	public static String getSharedPreferences(String sessionID,Context context){
		SharedPreferences mySharedPreferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		
		// An ID stored as the empty string counts as absent, so the next call overwrites it.
		if(mySharedPreferences.getString("sessionid", "").equals("")){
			editor.putString("sessionid",sessionID);
			editor.commit();
			return null;
		}else{
			return mySharedPreferences.getString("sessionid", "");
		}		
	}
}
