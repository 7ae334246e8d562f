package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): vessels, voyages
 * and berthing. Only the methods the app calls, with the arguments in the order it sends them;
 * each answers the Gson JSON the screen parses. The screens call them without login. An empty
 * (or null) argument filters nothing.
 */
public interface MEdiShipModuleService {

	/** Receiving windows (List of VoyagePortsWqo) of a vessel's voyage, at one terminal or all. */
	@AnonymousAccess
	String getVoyagePorts(String terminalCode, String vesselcode, String voyage);

	/** The ports of call (List of CodePortCode) named by a getVoyagePorts row's ports, in their order. */
	@AnonymousAccess
	String getPortsDetail(String ports);

	/**
	 * Berthing plans (List of OnesiteCbosVsldnmcplan) by operator company, planned berthing day
	 * ("MM/DD") and cargo type. The app sends the first, second and fourth arguments always empty.
	 */
	@AnonymousAccess
	String getOnesiteCbosVsldnmcplan(String vsldnmcname, String vsldatetype, String operatorCompanyName, String vsldnmcname1,
			String planDate, String cargoName);

	/** Calls (List of OnesiteCbosVslhstrinfo) of the vessel, by voyage in or out. */
	@AnonymousAccess
	String getOnesiteCbosVslhstrinfo(String vesselNamee, String vesselNamec, String voyage);

	/** Voyages for the vessel picker (List of CodeVoyageInfoWqo), by direction ("E", "I"). */
	@AnonymousAccess
	String getOnesiteCustLcmdUV(String flag);

	/** Page of vessel particulars (Page of CodeVesselCodeWqo); pageNo counts from 0. */
	@AnonymousAccess
	String getCodeVesselCodeByPage(String unCode, String nameC, String nameE, String vesselid, String callSign, int pageNo,
			int pageSize);

	/** The vessels of the call history (List of OnesiteCbosVslhstrinfo with the two names). */
	@AnonymousAccess
	String getUnvessel();

	/** Voyages for the SCODECO/SCOARRI/customs pickers (List of CodeVoyageInfoWqo), by company. */
	@AnonymousAccess
	String getScodecoVoyage(String companyId);

}
