/*
 * Compresses byte arrays into the zlib format and restores them with java.util.zip's Deflater and
 * Inflater, copying output through a 1 KB buffer into a growing byte stream.
 */
package com.tortanix.crawler.utils.basicutil.compress;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * ZLib压缩工具 (zlib format, java.util.zip).
 */
public class ZLibUtils {

	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
		byte[] buf = new byte[1024];
		// One deflate call fills at most the 1 KB buffer, so it loops until all input is written
		// out.
		while (!deflater.finished()) {
			out.write(buf, 0, deflater.deflate(buf));
		}
		// end() frees the native zlib memory right away instead of at garbage collection.
		deflater.end();
		return out.toByteArray();
	}

	/**
	 * The bytes compress was given; on bad data, what could be restored before it.
	 */
	public static byte[] decompress(byte[] data) {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
		byte[] buf = new byte[1024];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// Truncated input or a preset dictionary makes inflate return 0 and keep returning
				// 0, so without this check the loop would never end.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					break;
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			e.printStackTrace();
		}
		inflater.end();
		return out.toByteArray();
	}
}
