package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

import java.util.Date;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): sign-in and
 * password change. Only the methods the app calls, with the arguments in the order it sends them.
 */
public interface MEdiContainerModuleService {

	/**
	 * Signs in through SecurityService.login; answers the Gson JSON of CustomUserDto: result
	 * "true" with the userDto, or "false" with errorInfo.
	 */
	@AnonymousAccess
	String loginIn(String loginName, String password);

	/**
	 * Changes the password when the old one matches; answers {"success":..., "info":...}. The
	 * dates and the session id the app sends are not used.
	 */
	String updateUserPassword(String usrCode, String oldPsw, String newPsw, Date begin, Date end, String by);

}
