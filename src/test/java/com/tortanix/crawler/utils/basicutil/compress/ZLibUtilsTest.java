/*
 * Checks that ZLibUtils.decompress gives back exactly what compress was given, for highly
 * repetitive UTF-8 text and for random bytes.
 */
package com.tortanix.crawler.utils.basicutil.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.junit.Test;

public class ZLibUtilsTest {

	@Test
	public void decompressGivesBackWhatWasCompressed() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 2000; i++) {
			sb.append("aaaaabbbbb压缩");
		}
		byte[] text = sb.toString().getBytes(StandardCharsets.UTF_8);
		byte[] packed = ZLibUtils.compress(text);
		// The unit is 10 ASCII bytes plus 2 CJK characters of 3 bytes each, 16 bytes, so 32000
		// bytes in all must pack below 3200.
		assertTrue(packed.length < text.length / 10);
		assertArrayEquals(text, ZLibUtils.decompress(packed));

		// random bytes do not shrink, so both directions go through more than one buffer
		byte[] random = new byte[100000];
		// The fixed seed gives the same bytes on every run.
		new Random(7).nextBytes(random);
		assertArrayEquals(random, ZLibUtils.decompress(ZLibUtils.compress(random)));
	}
}
