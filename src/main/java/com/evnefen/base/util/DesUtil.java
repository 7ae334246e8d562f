/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived from a password, and
 * carries the ciphertext as uppercase hex text. The public encrypt turns the password into a
 * 128-bit key, encrypts the content's bytes and hex-encodes the result. The public decrypt
 * reverses each step, parsing the hex back to bytes before deciphering. Both directions derive the
 * key the same way and build the same IV, so text encrypted here decrypts here with the same
 * password.
 */
package com.evnefen.base.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密算法类
 */
public class DesUtil {

	/**
	 * Digit table indexed by a nibble value from 0 to 15, which gives uppercase hex output.
	 */
	private final static String HEX = "0123456789ABCDEF";

	/**
	 * Every key derivation shares this fixed salt, so the same password always yields the same
	 * key; changing it makes earlier ciphertext undecryptable.
	 */
	private final static byte[] SALT = "com.evnefen.base.util.DesUtil".getBytes();

	/**
	 * AES 加密操作
	 * 
	 * @param content
	 *            待加密内容
	 * @param key
	 *            加密密码
	 * @return 返回十六进制字符串形式的加密数据
	 */
	public static String encrypt(String content, String key) throws Exception {
		byte[] rawKey = getRawKey(key.getBytes());
		byte[] result = encrypt(rawKey, content.getBytes());
		// Each ciphertext byte becomes two hex digits, so 16 bytes of ciphertext give 32
		// characters.
		return toHex(result);
	}

	/**
	 * AES 解密操作
	 * 
	 * @param content
	 *            十六进制字符串形式的加密数据
	 * @param key
	 *            解密密码
	 * @return 解密后的内容
	 */
	public static String decrypt(String content, String key) throws Exception {
		byte[] rawKey = getRawKey(key.getBytes());
		// A wrong password or altered hex normally fails the PKCS5 padding check inside doFinal
		// and surfaces as an exception.
		byte[] result = decrypt(rawKey, toByte(content));
		return new String(result);
	}

	private static byte[] getRawKey(byte[] password) throws Exception {
		// 由密码经PBKDF2导出128位密钥，各平台结果相同
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		// The iteration count of 10000, the SALT and the 128-bit length must stay the same on both
		// sides; the 16-byte result selects AES-128 when used in encrypt and decrypt.
		SecretKey skey = factory.generateSecret(new PBEKeySpec(new String(password).toCharArray(), SALT, 10000, 128));
		return skey.getEncoded();
	}

	/**
	 * 加密
	 * 
	 * @param raw
	 * @param clear
	 * @return
	 */
	private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
		// 构造AES密钥
		SecretKeySpec sk = new SecretKeySpec(raw, "AES");
		// 生成Cipher对象
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// 以加密块大小的全零数组作为IV
		int blocksize = cipher.getBlockSize();
		byte[] ivByte = new byte[blocksize];
		IvParameterSpec paramSpec = new IvParameterSpec(ivByte);
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.ENCRYPT_MODE, sk, paramSpec);
		// PKCS5 padding rounds the output up to the next multiple of 16 bytes: a 5-byte input
		// gives 16 bytes, and a 16-byte input gives 32 because a full padding block is added.
		return cipher.doFinal(clear);
	}

	/**
	 * AES 解密
	 * 
	 * @param raw
	 * @param encrypted
	 * @return
	 */
	private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
		SecretKeySpec sk = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		int blocksize = cipher.getBlockSize();
		// This must equal the IV built in encrypt, or the first block comes out wrong.
		byte[] ivByte = new byte[blocksize];
		IvParameterSpec paramSpec = new IvParameterSpec(ivByte);
		cipher.init(Cipher.DECRYPT_MODE, sk, paramSpec);
		return cipher.doFinal(encrypted);
	}

	/**
	 * 字符串转十六进制
	 * 
	 * @param txt
	 * @return
	 */
	private static String toHex(String txt) {
		return toHex(txt.getBytes());
	}

	private static String fromHex(String hex) {
		return new String(toByte(hex));
	}

	private static byte[] toByte(String hexString) {

		// Integer division drops a trailing odd character, so "0A1" gives one byte.
		int len = hexString.length() / 2;

		byte[] result = new byte[len];

		for (int i = 0; i < len; i++) {
			// Each pair parses as 0..255 and byteValue keeps the low 8 bits, so "FF" becomes -1.
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		}

		return result;
	}

	private static String toHex(byte[] buf) {
		if (buf == null) {
			return "";
		}

		StringBuffer result = new StringBuffer(2 * buf.length);

		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}

		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte i) {

		// The shift sign-extends negative bytes, but the 0x0f mask keeps only one nibble each
		// time; byte -1 (0xFF) gives index 15 twice, which is "FF".
		sb.append(HEX.charAt((i >> 4) & 0x0f)).append(HEX.charAt(i & 0x0f));
	}
}
