/*
 * Static byte helpers for page data: MD5 hex digests, zlib compression paired with MIME Base64
 * text, a collapse of certain two-byte sequences, and whitespace normalization over UTF-8 bytes.
 * zipAndEncode and unzipAndDecode undo each other, but the latter returns bytes, which the caller
 * decodes with the charset used when zipping. The class keeps no state beyond a logger and a hex
 * digit table.
 */
package com.tortanix.parse.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Base64;

public class DataUtil {

	private static final Log LOG = LogFactory.getLog(DataUtil.class);

	private static final byte[] _hexChars = "0123456789abcdef".getBytes();

	public static String calcMD5(String data) {

		try{
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset. The digest is lower-case hex, unlike
			// the upper-case output of Cosine.md5, and any failure gives "".
			return toHexString(md.digest(data.getBytes()));
		} catch(Exception x) {
			LOG.warn("calc MD5 error, msg:" + x.getMessage());
			return "";
		}
	}

	public static String toHexString(byte[] b) {
		StringBuffer s = new StringBuffer(2*b.length);
		for(int i = 0; i < b.length; i++) {
			// Example: byte 0xAB gives v = 171; 171 >> 4 = 10 selects 'a' and 171 & 15 = 11
			// selects 'b', giving "ab".
			int v = b[i] & 0xff;
			s.append((char)_hexChars[v>>4]);
			s.append((char)_hexChars[v&0xf]);
		}
		return s.toString();		
	}

	/**
	 * zip and encode
	 * @param data
	 * @param charset utf8,gbk,gb2312
	 * @return
	 * @throws Exception
	 */
	public static String zipAndEncode(String data, String charset) throws Exception {
		// The MIME encoder breaks its output into lines of at most 76 characters; the MIME decoder
		// in decodeBase64 skips those line separators.
		return encodeBase64(zipData(data.getBytes(charset)));
	}

	public static byte[] unzipAndDecode(String data) throws Exception {
		return unzipData(decodeBase64(data));
	}

	public static byte[] decodeBase64(String data) throws IOException{
		return Base64.getMimeDecoder().decode(data);
	}

	public static String encodeBase64(byte[] data) throws IOException {
		return Base64.getMimeEncoder().encodeToString(data);
	}

	public static byte[] unzipData(byte[] data) throws Exception {
		Inflater _infl = new Inflater();	
		_infl.setInput(data);

		int storelen = 0;
		int ileft = 0;
		// If one inflate call finishes the stream, no copying is needed. Otherwise further output
		// arrives in chunks of twice the input size, and each chunk reallocates the whole result.
		byte[] buf = new byte[data.length << 3];	//8*sizeof source data
		byte[] tmpbuf = null;
		byte[] dstbuf;

		try {
			storelen += _infl.inflate(buf);
			ileft = _infl.getRemaining();

			if(!_infl.finished()) {
				tmpbuf = new byte[data.length << 1];	//double of source data		
			}

			while(!_infl.finished()) {
				int isize = _infl.inflate(tmpbuf);
				// A truncated stream, or one that needs a preset dictionary, stops here and
				// returns what was inflated so far instead of looping forever. Empty input also
				// ends here and returns an empty array.
				if(isize == 0 && (_infl.needsInput() || _infl.needsDictionary())) {
					break;
				}
				ileft = _infl.getRemaining();

				dstbuf = new byte[storelen + isize];

				System.arraycopy(buf, 0, dstbuf, 0, storelen);
				System.arraycopy(tmpbuf, 0, dstbuf, storelen, isize);

				buf = dstbuf;
				storelen += isize;
			}
		} finally {
			// Corrupt input makes inflate throw; the Inflater's native memory is freed all the same.
			_infl.end();
		}

		// Trims the spare capacity so the returned length equals the inflated byte count.
		if(storelen == buf.length) {
			return buf;
		} else {
			byte[] btret = new byte[storelen];
			System.arraycopy(buf, 0, btret, 0, storelen);
			return btret;
		}
	}

	/**
	 * compress the source data
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static byte[] zipData(byte[] data) throws Exception {
		// Favors speed over ratio; the stream is zlib-wrapped, which matches the default Inflater
		// in unzipData.
		Deflater _zipper = new Deflater(Deflater.BEST_SPEED);	// setLevel(1)
		_zipper.setInput(data);
		_zipper.finish();
		// Output room starts at the input size and grows until the compressed stream is finished.
		byte[] buf = new byte[data.length];
		int isize = 0;
		while(!_zipper.finished()) {
			if(isize == buf.length) {
				// The +1 lets an empty input's zero-length buffer grow, since doubling zero would
				// leave no room to write.
				buf = Arrays.copyOf(buf, (buf.length << 1) + 1);
			}
			isize += _zipper.deflate(buf, isize, buf.length - isize);
		}
		_zipper.end();

		if(isize > 0) {
			if(isize < buf.length) {
				byte[] btret = new byte[isize];
				System.arraycopy(buf, 0, btret, 0, isize);
				return btret;
			} else {
				return buf;
			}
		} else {
			return null;
		}
	}

	/**
	 * Merges each byte whose top six bits are 110000 (leads 0xC0 to 0xC3) with the following byte
	 * into one byte: the lead's low two bits sit above the next byte's low six. Example: 0xC3 0xA9
	 * becomes 0xE9. All other bytes are copied, and the result is decoded as UTF-8. getBytes()
	 * uses the platform default charset.
	 */
	public static String decode(String data) {

		byte[] bt = data.getBytes();
		byte[] btres = new byte[bt.length];

		int i = 0;
		int j = 0;

		for (i = 0, j = 0; j < bt.length;) {
			if ((bt[j] & 0xFC) == 0xC0 && j + 1 < bt.length) {
				btres[i] = (byte) (((bt[j] & 0x03) << 6)
						| (bt[j + 1] & 0x3F));
				j += 2;
			} else {
				btres[i] = bt[j++];
			}
			i++;
		}

		try {
			return new String(btres, 0, i, "utf8");
		} catch (UnsupportedEncodingException e) {
			LOG.info("decode data exception, data: " + data + "\n error msg:" + e.getMessage());
			return data;
		}
	}

	public static String strTrimBadChar(String txt) {
		return new String(trimBadChar(txt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	}

	/**
	 * 在byte数组中处理空白字符<br>
	 * 用空格或制表符取代控制字符及特殊空白符<br>
	 * 处理之后，连续的制表符或空格只保留一个，并去掉末尾的空白<br>
	 * @param data
	 * @return byte数组，这个返回的byte数组的长度会被截去，小于等于输入数组长度
	 */
	public static byte[] trimBadChar(byte[] data) {

		int ff = 0;
		int spc = 0;
		int cspc = 0;
		int i = 0;
		int j = 0;

		for (i = 0, j = 0; i < data.length; i++) {

			// for ascii (<=32), replace to tabs and blanks
			if (data[i] >= 0 && data[i] <= 0x20) {
				spc++;
				// With j at 0 nothing is written, so leading control and space bytes are dropped.
				if (j >= 1) {
					// ff marks that the last byte written is a collapsed blank. A tab later in the
					// same run turns that blank into a tab: "a \t b" gives a, space, then the tab
					// replaces it, and the final space is skipped, giving "a\tb".
					if (ff == 1) {
						// tab only
						if (data[i] == 0x9 && data[j - 1] != 0x9)
							data[j - 1] = 0x9;
					} else {
						if (data[i] == 0x9) {
							data[j++] = 0x9;
						} else {
							data[j++] = 0x20;
						}
						ff = 1;
					}
				}
				continue;
			}

			// special char for blank
			if (((data[i]) & 0xFF) == 0xC2 && i < data.length - 1) {
				if (((data[i + 1]) & 0xFF) == 0xA0
						|| ((data[i + 1]) & 0xFF) == 0xA1) {
					if (ff == 0)
						data[j++] = 0x20;
					ff = 1;
					i++;
					cspc++;
					continue;
				}
			} else if (((data[i]) & 0xFF) == 0xE3 && i < data.length - 2) {
				if (((data[i + 1]) & 0xFF) == 0x80
						&& ((data[i + 2]) & 0xFF) == 0x80) {
					if (ff == 0)
						data[j++] = 0x20;
					ff = 1;
					i += 2;
					cspc++;
					continue;
				}
			}

			data[j++] = data[i];
			ff = 0;
		}

		// Runs are already collapsed to a single byte, so removing one trailing blank is enough to
		// clear the end.
		if (j > 0 && (data[j - 1] == 0x20 || data[j - 1] == 0x9))
			j--;

		return Arrays.copyOfRange(data, 0, j);
	}

}
