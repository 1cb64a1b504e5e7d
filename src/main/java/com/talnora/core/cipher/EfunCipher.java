/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, and Base64-encodes the
 * ciphertext without line breaks. Two fixed keys give two separate method pairs, and any failure
 * inside crypt comes back as an empty string.
 */
package com.talnora.core.cipher;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 本地保存账号密码用的加解密（DES + Base64），出错时返回 ""
 */
public class EfunCipher {

	private static final String DES_KEY = "efun2014";
	private static final String DATA_KEY = "efundata";

	public static String encryptEfunDES(String text) {
		return crypt(DES_KEY, text, true);
	}

	public static String decryptEfunDES(String text) {
		return crypt(DES_KEY, text, false);
	}

	public static String encryptEfunData(String text) {
		return crypt(DATA_KEY, text, true);
	}

	public static String decryptEfunData(String text) {
		return crypt(DATA_KEY, text, false);
	}

	/**
	 * A new Cipher is built on every call, so calls share no cipher state. A null text,
	 * undecodable Base64 or any cipher error lands in the catch and returns "", which a caller
	 * cannot tell apart from an empty result.
	 */
	private static String crypt(String key, String text, boolean encrypt) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// DESKeySpec reads the first 8 bytes of the UTF-8 key.
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
					SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
			if (encrypt) {
				return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
			}
			return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
