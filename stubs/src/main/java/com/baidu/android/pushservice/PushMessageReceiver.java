// Stand-in for the Baidu Push client SDK (com.baidu.android.pushservice), a vendor jar not served on Maven Central:
// the base of an app's push receiver; it turns the push service's broadcasts into calls of onBind.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

	static final String METHOD_BIND = "method_bind";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only bind is dispatched here; the SDK's receiver also calls onMessage, onUnbind and
		// others.
		if (ACTION_RECEIVE.equals(intent.getAction()) && METHOD_BIND.equals(intent.getStringExtra("method"))) {
			onBind(context, intent.getIntExtra("error_code", 0), intent.getStringExtra("appid"),
					intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"),
					intent.getStringExtra("request_id"));
		}
	}

	/** The app was bound to the push service; errorCode 0 means success. */
	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);
}
