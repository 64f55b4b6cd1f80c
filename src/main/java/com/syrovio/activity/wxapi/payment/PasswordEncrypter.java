/*
 * Hashes a string with MD5 and returns the digest as hex text.
 */
package com.syrovio.activity.wxapi.payment;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要：UTF-8 字节的 32 位小写十六进制串（微信支付签名先转大写）
 */
public class PasswordEncrypter {

	public static String encrypt(String origin) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The & 0xff turns a signed byte into 0–255, so -1 prints as ff, and %02x pads 10
				// to 0a. Sixteen digest bytes always give 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			// MD5 and UTF-8 are always present on the platform.
			throw new IllegalStateException(e);
		}
	}
}
