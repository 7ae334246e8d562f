/*
 * Maps a null string to the empty string and returns any other string unchanged.
 */
package com.evnefen.base.util;

public class MStringUtils { 
	
	/**
	 * 若为null，则转为空字符串
	 */
    public static String nulltoEmpty (String str){
    	if (str != null){
    		return str;
    	}else{
    		return "";    		
    	}
    	
    }
}
