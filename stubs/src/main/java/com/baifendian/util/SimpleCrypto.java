// Stand-in for the maker's crypto library (not served by any registry): decrypts the passwords of
// etc/dbconfig.xml. Scheme: AES/ECB/PKCS5Padding with the fixed 128-bit key below, the cipher text
// written as Base64. `SimpleCrypto <plain text>` prints the value to put in dbconfig.xml.
package com.baifendian.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SimpleCrypto {
	private static final SecretKeySpec KEY = new SecretKeySpec(
			"crawl-dbconfig-k".getBytes(StandardCharsets.UTF_8), "AES");

	public static String decrypt(String encrypted) {
		return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
	}

	public static String encrypt(String plain) {
		return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
	}

	private static byte[] run(int mode, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, KEY);
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot " + (mode == Cipher.DECRYPT_MODE ? "decrypt" : "encrypt"), e);
		}
	}

	public static void main(String[] args) {
		System.out.println(encrypt(args[0]));
	}
}
