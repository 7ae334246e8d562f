package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): truck suspensions.
 * Only the method the app's reachable screens call. The screen opens without login, so without a
 * session.
 */
public interface MEdiJKModuleService {

	/** Gson JSON of the truck's penalties (the app's OnesiteTkPunishWqo); an empty plate gives all. */
	@AnonymousAccess
	String getOnesiteTKPunish(String truckLicense);

}
