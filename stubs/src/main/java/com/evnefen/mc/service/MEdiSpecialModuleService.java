package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): cargo trace, truck
 * GPS and empty-container stock. Only the methods the app calls, with the arguments in the order it
 * sends them. The screens open without login, so without a session.
 */
public interface MEdiSpecialModuleService {

	/**
	 * Gson JSON of the container's trace nodes (the app's TraceInfo) for "E" (export) or "I"
	 * (import), in node order. The app sends the number as typed; it is matched upper-cased.
	 */
	@AnonymousAccess
	String getTraceDataByInOrOut(String ctnNo, String inOrOut);

	/** Gson JSON of the truck's GPS positions (the app's GpsDynamicTrack), newest first. */
	@AnonymousAccess
	String getGpsInfoByTruck(String truckNo);

	/**
	 * Gson JSON of the yards (the app's YardEmptyStorageForMapDto) holding empty containers of the
	 * type and owner, each with its [type, count, owner] rows. An empty argument does not filter.
	 */
	@AnonymousAccess
	String getYardEmptyStorageInfoForMap(String yard, String ctnType, String owner);

}
