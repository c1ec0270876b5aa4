package com.tortanix.parse.utils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Charset of an HTML page's bytes, as a Java charset name: a byte-order mark first, then a
 * charset declared in a meta tag, else UTF-8 when the bytes are valid UTF-8, else GB18030.
 */
public class EncodeUtil {

	private static final Pattern metaCharset = Pattern.compile("<meta[^>]*?charset\\s*=\\s*[\"']?\\s*([a-zA-Z0-9_:.\\-]+)",
			Pattern.CASE_INSENSITIVE);

	public static String getHtmlEncode(byte[] html) {
		if (html.length >= 3 && (html[0] & 0xff) == 0xEF && (html[1] & 0xff) == 0xBB && (html[2] & 0xff) == 0xBF) {
			return "UTF-8";
		}
		if (html.length >= 2 && (html[0] & 0xff) == 0xFE && (html[1] & 0xff) == 0xFF) {
			return "UTF-16BE";
		}
		if (html.length >= 2 && (html[0] & 0xff) == 0xFF && (html[1] & 0xff) == 0xFE) {
			return "UTF-16LE";
		}
		// the declaration is ASCII, so any single-byte reading of the head finds it
		String head = new String(html, 0, Math.min(html.length, 4096), StandardCharsets.ISO_8859_1);
		Matcher matcher = metaCharset.matcher(head);
		if (matcher.find()) {
			String name = matcher.group(1);
			try {
				if (Charset.isSupported(name)) {
					return Charset.forName(name).name();
				}
			} catch (Exception e) {
				// not a charset name: fall back to the bytes
			}
		}
		try {
			StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(html));
			return "UTF-8";
		} catch (CharacterCodingException e) {
			return "GB18030";
		}
	}
}
