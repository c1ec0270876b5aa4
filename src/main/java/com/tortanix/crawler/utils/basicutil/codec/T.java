/*
 * Prints the 32-character lowercase hexadecimal MD5 digest of a fixed string.
 */
package com.tortanix.crawler.utils.basicutil.codec;

import org.apache.commons.codec.digest.DigestUtils;

public class T {
	public static void main(String[] args){
		
		System.out.println(DigestUtils.md5Hex("abc"));
	}
}
