// Stand-in for the Baidu Push client SDK (com.baidu.android.pushservice), a vendor jar not served on Maven Central:
// startWork binds this device and tells the app's PushMessageReceiver by broadcast, as the SDK does. No push server
// is reached: the ids are made here, the channel id stable for one app and API key on one device.
package com.baidu.android.pushservice;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String seed = context.getPackageName() + "/" + apiKey + "/" + device;
		UUID id = UUID.nameUUIDFromBytes(seed.getBytes());
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", PushMessageReceiver.METHOD_BIND);
		intent.putExtra("error_code", 0);
		intent.putExtra("appid", Integer.toString(apiKey.hashCode() & 0x7fffffff));
		intent.putExtra("user_id", Long.toString(id.getLeastSignificantBits() >>> 1));
		intent.putExtra("channel_id", Long.toString(id.getMostSignificantBits() >>> 1));
		intent.putExtra("request_id", UUID.randomUUID().toString());
		context.sendBroadcast(intent);
	}
}
