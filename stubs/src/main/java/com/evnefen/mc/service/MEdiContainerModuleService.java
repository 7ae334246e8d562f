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
	String updateUserPassword(String usrCode, String oldPsw, String newPsw, Date begin, Date end, String sessionId);

	/** Gson JSON of the List<CodeCompanyCtnagentWqo> of the company; null (sent for admin) gives every operator. */
	String getCodeCompanyCtnagentById(String companyId);

	/**
	 * Gson JSON of CustomEdiScodecoDto: sessionFlag "false" when sessionId is not a signed-in
	 * session, else "true" with resultEDI, page pageNo (0 = the first) of the gate records. It
	 * checks the session it is given itself, so the filters let it through.
	 */
	@AnonymousAccess
	String getEdiScodecoByPage(String inOrOut, String vesselCode, String voyage, String ctnNo, String blNo, String ctnOperatorCode,
			int pageNo, int pageSize, String sessionId);

	/** Gson JSON of the List<EdiScodecoBl> of the gate record of that id. */
	String getEdiScodecoBl(String id);

	/** As getEdiScodecoByPage, for the load ("1") or discharge ("0") records: CustomEdiScoarriDto. */
	@AnonymousAccess
	String getEdiScoarriByPage(String loadOrNot, String vesselCode, String voyage, String ctnNo, String blNo, String ctnOperatorCode,
			int pageNo, int pageSize, String sessionId);

	/** Gson JSON of the List<EdiScoarriBl> of the load/discharge record of that id. */
	String getEdiScoarriBl(String id);

	/**
	 * Gson JSON of the List<EdiContainerlog2Wqo> of the container, one per voyage. The app's grid
	 * opens this query without login, so without a session.
	 */
	@AnonymousAccess
	String getEdiContainerlog(String ctnNo);

	/** Gson JSON of the List<EdiContainerlogWqo> of one kind of event (DV, OG, IG, LV, PS, MV, CQ) of the container's voyage. */
	@AnonymousAccess
	String getDetail(String ctnNo, String type, String vesselcode, String voyage, String cpcode);

}
