// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served on Maven Central and native on a device: the SDK
// start that must come before a MapView is made.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context context;

	public static void initialize(Context appContext) {
		context = appContext.getApplicationContext();
	}

	/** Whether initialize has run; MapView needs it, as in the SDK. */
	public static boolean isInitialized() {
		return context != null;
	}
}
