package com.tortanix.crawler.loginutil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Base64;

/**
 * The same hashing, hex, Base64 and deflate/inflate helpers as DataHelper, except that
 * unzipAndDecode throws a plain Exception.
 */
public class DataUtil {
	private static final Log LOG = LogFactory.getLog(DataUtil.class);
	private static final byte[] _hexChars = "0123456789abcdef".getBytes();

	// Calculate MD5 = 32
	public static String calcMD5(String data) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so the digest depends on the JVM
			// charset.
			return toHexString(md.digest(data.getBytes()));
		} catch (Exception x) {
			LOG.warn("calc MD5 error, msg:" + x.getMessage());
			return "";
		}
	}
	
	// MD5 Value to HexString
	public  static String toHexString(byte[] bytes) {
		final StringBuffer s = new StringBuffer(2 * bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			// Masking maps a signed byte into 0 to 255 so both nibble lookups stay in range, e.g.
			// -1 gives "ff".
			int v = bytes[i] & 0xFF;
			s.append((char) _hexChars[v >> 4]);
			s.append((char) _hexChars[v & 0xF]);
		}
		return s.toString();
	}
	
	public  static String zipAndEncode(String data, String charset) throws Exception {
		return encodeBase64(zipData(data.getBytes(charset)));
	}

	public  static byte[] unzipAndDecode(String data)
			throws Exception {
		return unzipData(decodeBase64(data));
	}

	public  static byte[] decodeBase64(String data) throws IOException  {
		return Base64.getMimeDecoder().decode(data);
	}

	public  static String encodeBase64(byte[] data) throws IOException {
		return Base64.getMimeEncoder().encodeToString(data);
	}
	

	/**
	 * decompression the compressed data
	 * @param data
	 * @return
	 */
	public  static byte[] unzipData(byte[] data) throws Exception {
		Inflater _infl = new Inflater();
		_infl.setInput(data);
		int storelen = 0;
		int ileft = 0;

		// The first inflate buffer is eight times the compressed length.
		byte[] buf = new byte[data.length << 3];
		byte[] tmpbuf = null;
		try {
			storelen += _infl.inflate(buf);// store decompression data
			ileft = _infl.getRemaining();

			// data extend to 2 times,and into the storage area
			if (!_infl.finished()) {
				tmpbuf = new byte[data.length << 1];
			}
			while (!_infl.finished()) {
				int isize = _infl.inflate(tmpbuf);// decompression data
				ileft = _infl.getRemaining();// get need to decompression data
				if (isize == 0 && (_infl.needsInput() || _infl.needsDictionary()))
					break;
				byte[] dstbuf = new byte[storelen + isize];
				// copy only store in byf[] to decompression data
				System.arraycopy(buf, 0, dstbuf, 0, buf.length);
				System.arraycopy(tmpbuf, 0, dstbuf, buf.length, isize);
				buf = dstbuf;
				storelen += isize;
			}
		} finally {
			// releases the memory associated with this decompress, also when inflate throws
			_infl.end();
		}

		// if decompression data accuency the buf length then return
		if (storelen == buf.length)
			return buf;

		// copy all data into the result array
		byte[] btret = new byte[storelen];
		// Trims the result to exactly the number of inflated bytes.
		System.arraycopy(buf, 0, btret, 0, storelen);

		return btret;
	}

	/**
	 * zip compression the data
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public  static byte[] zipData(byte[] data) throws Exception {
		Deflater _zipper = new Deflater(Deflater.BEST_SPEED);
		_zipper.setInput(data);
		// finish() marks the input complete so deflate writes the final block.
		_zipper.finish();

		// compression the copy
		byte[] buf = new byte[data.length];
		int isize = 0;
		while (!_zipper.finished()) {
			if (isize == buf.length)
				buf = Arrays.copyOf(buf, (buf.length << 1) + 1);
			isize += _zipper.deflate(buf, isize, buf.length - isize);
		}
		_zipper.end();
		if (isize > 0) {
			// return all compression data
			if (isize < buf.length) {
				byte[] btret = new byte[isize];
				System.arraycopy(buf, 0, btret, 0, isize);
				return btret;
			}
			// if compression the length of the data is not less than the input
			else
				return buf;
		}
		// Only reached if the deflater wrote nothing, in which case null is returned.
		return null;
	}
	/* Translate Chinese character from byte to utdf-8 */
	public static String decode(String data) {
		byte[] bt = data.getBytes();
		byte[] btres = new byte[bt.length];
		int i = 0;
		int j = 0;
		i = 0;
		j = 0;
		for (; j < bt.length;) {
			// Lead bytes 0xC0 to 0xC3 fold with the next byte into one byte, e.g. 0xC3 0xA9 gives
			// 0xE9.
			if ((bt[j] & 0xFC) == 0xC0 && j + 1 < bt.length) {
				btres[i] = (byte) ((bt[j] & 0x03) << 6 | bt[j + 1] & 0x3F);
				j += 2;
			} else
				btres[i] = bt[j++];
			i++;
		}

		try {
			return new String(btres, 0, i, "utf8");
		} catch (UnsupportedEncodingException e) {
			LOG.info("decode data exception, data: " + data + "\n error msg:" + e.getMessage());
			return data;
		}
	}	
}
