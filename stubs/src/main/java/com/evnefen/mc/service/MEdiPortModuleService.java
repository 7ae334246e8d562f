package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): customs and CIQ
 * queries. Only the methods the app calls, with the arguments in the order it sends them; each
 * answers the Gson JSON of a Page whose pageNo 0 is the first page. An empty or null argument
 * does not filter. The screens open without login, so without a session.
 */
public interface MEdiPortModuleService {

	/** Customs releases (EdiCustptr) by pass no., container, bill, vessel UN code and voyage. */
	@AnonymousAccess
	String getEdiCustptrsByPage(String passcode, String ctnNo, String billNo, String vesselcode, String voyage, int pageNo,
			int pageSize);

	/** Customs inspections / container moves (EdiCusmov) by container, terminal and order time (yyyyMMddHHmmss). */
	@AnonymousAccess
	String getEdiCusmovByPage(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize);

	/** Customs controls (EdiCusCtrlModel) by container, terminal and send time (yyyyMMddHHmmss). */
	@AnonymousAccess
	String getEdiCusctrlByPage(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize);

	/** CIQ orders (EdiCiqinfo) by container, bill, inspection no. and order time. */
	@AnonymousAccess
	String getEdiCiqinfoByPage(String ctnNo, String billNo, String ciqNo, String startTime, String endTime, int pageNo,
			int pageSize);

	/** Customs loading-permit instructions (OnesiteCustLcmdWqo) by vessel UN code, voyage, container and send time. */
	@AnonymousAccess
	String getOnesiteCustLcmdByPage(String vesselcode, String voyage, String ctnNo, String startTime, String endTime,
			int pageNo, int pageSize);

}
