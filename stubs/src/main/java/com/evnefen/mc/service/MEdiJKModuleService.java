package com.evnefen.mc.service;

import com.evnefen.ediapp.model.CloudstackWqo;
import com.evnefen.ediapp.model.CloudstackcancelWqo;
import com.evnefen.framework.security.annotation.AnonymousAccess;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): truck suspensions
 * and the truck driver's jobs (device binding, dispatch tasks, yard bookings). Only the methods the
 * app's screens call, with the arguments in the order it sends them. The screens open without
 * login, so without a session.
 */
public interface MEdiJKModuleService {

	/** Gson JSON of the truck's penalties (the app's OnesiteTkPunishWqo); an empty plate gives all. */
	@AnonymousAccess
	String getOnesiteTKPunish(String truckLicense);

	/** {"result":"0"} for an unbound device, else {"result":"1","driverno","drivername"} of its driver. */
	@AnonymousAccess
	String searchDriverInfoByChanelid(String channelId);

	/**
	 * Unbinds the driver from this device if so bound, else binds him: {"result"} 0 unbound, 1 the
	 * driver or the device already bound, 2 bound, 3 no such driver number and name.
	 */
	@AnonymousAccess
	String BindingAndUnbundling(String driverNo, String driverName, String channelId);

	/** Gson JSON of the unfinished tasks (the app's AppmissionWqo) of the driver bound to the device. */
	@AnonymousAccess
	String searchMissionInfo(String channelId);

	/** Gson JSON of the task's details (the app's NoWaterDdReadyWqo). */
	@AnonymousAccess
	String searchDispatchInfo(String dispatchId, String containerId);

	/**
	 * Moves the container's task to step flag, from the step before; custinfo is "" or a JSON list
	 * of one {"containerno","seal"} to record. "success", else the reason.
	 */
	@AnonymousAccess
	String nodechange(String busstype, String containerId, String flag, String custinfo) throws IOException;

	/** Stores the yard bookings: {"result":"1","desc"}, or "0" with the reason when a time is missing. */
	@AnonymousAccess
	String cloudstack(List<CloudstackWqo> bookings, String busstype);

	/** Removes the bookings: {"result":"1","desc"}, or "0" when there was none. */
	@AnonymousAccess
	String cloudstackcanel(List<CloudstackcancelWqo> cancels, String busstype);

}
