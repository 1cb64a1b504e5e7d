/*
 * Hashes the text's UTF-8 bytes with MD5 and writes each byte as two lowercase hex digits; any
 * error returns an empty string.
 */
package com.talnora.enmulti.game.utils;

import java.security.MessageDigest;

public class MD5 {

	/** 32 位小写 MD5 */
	public static String Md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
