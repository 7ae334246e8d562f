package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): the app's session
 * records. Only the methods the app calls, with the arguments in the order it sends them.
 */
public interface MEdiAuthorityService {

	/**
	 * Gson JSON of the newest EdiAppSM row of the session, or null when there is none. Called at
	 * start-up before the session is restored, so without a session.
	 */
	@AnonymousAccess
	String searchSMBySessionid(String sessionId);

	/**
	 * Records a login (status "0"): the app sends the session id, the user name and the device id.
	 */
	String insertSM(String sessionId, String owner, String deviceId);

	/**
	 * Marks the session's record logged out (status "1") and ends the session. The app clears its
	 * session before this call, so it comes without one.
	 */
	@AnonymousAccess
	String updateSMbyLogout(String sessionId);

}
