/*
 * Checks that getListFromJson builds elements of the requested class, so the model's getter reads
 * the parsed field.
 */
package com.evnefen.base.util;

import static org.junit.Assert.assertEquals;

import com.evnefen.ediapp.model.EdiNotices;

import java.util.List;

import org.junit.Test;

public class JsonUtilsTest {

	@Test
	public void listElementsAreOfTheGivenClass() {
		List<EdiNotices> notices = JsonUtils.getListFromJson("[{\"title\":\"EDI系统升级公告\"}]", EdiNotices.class);
		assertEquals("EDI系统升级公告", notices.get(0).getTitle());
	}
}
