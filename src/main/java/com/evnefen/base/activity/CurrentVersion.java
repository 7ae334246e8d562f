/*
 * Reads the version code and name of the app's own package from the PackageManager.
 */
package com.evnefen.base.activity;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装的版本号与版本名
 */
public class CurrentVersion {

	public static int getVerCode(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}

	public static String getVerName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup gives an empty name here, while getVerCode throws instead.
			return "";
		}
	}
}
