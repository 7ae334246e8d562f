package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): push messages.
 * Only the method the app calls, with the arguments in the order it sends them. The news tab loads
 * without login, so without a session.
 */
public interface MEdiPushService {

	/** Gson JSON of the newest count messages (the app's EdiPushList) pushed to the device's channel. */
	@AnonymousAccess
	String getPushMsg(String channelId, int count);

}
