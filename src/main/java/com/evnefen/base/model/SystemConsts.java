/*
 * Shared string values that are public and not final, so any code can reassign them: a preferences
 * key, the log tag BaseService writes under, and key names for login settings.
 */
package com.evnefen.base.model;

public class SystemConsts {
	public static String sharedPreferencesKey = "com.wj.app.ir";
	public static String logTag = "com.evnefen.edi";
	public static String urlAddress="urlAddress";
	public static String cmpCode="cmpCode";
	public static String usrCode="usrCode";
	public static String usrPsw="usrPsw";
	public static String rmbUser="rmbUser";//记住登录用户名的标签
	public static String rmbPsw="rmbPsw";//记住登录密码的标签
}
