/*
 * Handles the push service's bind callback by saving the returned channel id.
 */
package com.evnefen.ediapp.receiver;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.android.pushservice.PushMessageReceiver;

/**
 * 百度推送的消息接收器：绑定成功后把推送通道号channelId存入"channelIdData"，EDIWelcomeActivity启动时读取。
 */
public class EdiPushMessageReceiver extends PushMessageReceiver {

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId) {
		// A nonzero error code leaves any earlier stored id in place.
		if (errorCode == 0) {
			SharedPreferences.Editor editor = context.getSharedPreferences("channelIdData", Context.MODE_PRIVATE).edit();
			editor.putString("channelId", channelId);
			// commit writes synchronously, so the id is stored before the callback returns.
			editor.commit();
		}
	}
}
