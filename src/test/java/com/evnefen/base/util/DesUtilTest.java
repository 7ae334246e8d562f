/*
 * Checks that DesUtil returns the plaintext with the same password, and that a different password
 * gives different ciphertext.
 */
package com.evnefen.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DesUtilTest {

	@Test
	public void encryptsAndDecryptsWithThePassword() throws Exception {
		String secret = DesUtil.encrypt("TGHU1234567 SL1003", "123456");
		assertNotEquals(secret, DesUtil.encrypt("TGHU1234567 SL1003", "654321"));
		assertEquals("TGHU1234567 SL1003", DesUtil.decrypt(secret, "123456"));
	}
}
