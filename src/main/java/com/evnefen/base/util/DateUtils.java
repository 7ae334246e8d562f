/*
 * Reformats compact server timestamps for display. tranformTimeFormat first normalizes its input
 * through changeDateFormat, then trims the result to minutes.
 */
package com.evnefen.base.util;

/**
 * 服务器时间文本的显示格式转换
 */
public class DateUtils {

	/**
	 * yyyyMMddHHmmss转为yyyy-MM-dd HH:mm:ss，yyyyMMdd转为yyyy-MM-dd；null为空字符串，其他格式原样返回
	 */
	public static String changeDateFormat(String date) {
		if (date == null) {
			return "";
		}
		// Only text of exactly fourteen digits is split here, at offsets 4, 6, 8, 10 and 12, with
		// dashes, a space and colons added.
		if (date.matches("\\d{14}")) {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " "
					+ date.substring(8, 10) + ":" + date.substring(10, 12) + ":" + date.substring(12, 14);
		}
		if (date.matches("\\d{8}")) {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
		}
		return date;
	}

	/**
	 * 预约时间显示到分钟：yyyyMMddHHmmss或yyyy-MM-dd HH:mm:ss[.S]转为yyyy-MM-dd HH:mm；null为空字符串，其他格式原样返回
	 */
	public static String tranformTimeFormat(String time) {
		String date = changeDateFormat(time);
		// Dashed text passes changeDateFormat unchanged and is cut here as well. Anything after
		// character 16, such as seconds or a fraction, is dropped.
		if (date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*")) {
			return date.substring(0, 16);
		}
		return date;
	}
}
