package com.evnefen.mc.service;

/**
 * Stand-in for the app's remote service of that name (the server can't be had): gate-lane vehicle
 * pass records. Only the method the app calls, with the arguments in the order it sends them; it
 * needs a session whose user holds the method's permission.
 */
public interface MEdiOnesiteService {

	/**
	 * Gson JSON of a Page (pageNo 0 is the first page) of the app's OnesiteHkVideo, newest first, by
	 * the crossing name as the app quotes it ('NAME'), the pass time ("yyyy-MM-dd HH:mm:ss" bounds)
	 * and the plate. An empty argument does not filter; the four the app always sends empty are not
	 * used.
	 */
	String getOnesiteHKVideoByPage(String crossingName, String isout, String issuccess, String stime, String etime,
			String startTime, String endTime, String plateNo, int pageNo, int pageSize);

}
