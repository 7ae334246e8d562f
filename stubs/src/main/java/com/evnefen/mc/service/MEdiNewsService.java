package com.evnefen.mc.service;

import com.evnefen.framework.security.annotation.AnonymousAccess;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): news and notices.
 * Only the method the app calls, with the arguments in the order it sends them. The news tab loads
 * without login, so without a session.
 */
public interface MEdiNewsService {

	/**
	 * Gson JSON of a Page (pageNo counts rows: 0, then 10 for the second page of 10) of the category's
	 * notices (the app's EdiNotices), newest first: "1" news, "2" notices, "3" urgent notices.
	 */
	@AnonymousAccess
	String getEdiNewsByCategory(String category, int pageNo, int pageSize);

}
