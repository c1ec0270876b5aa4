package com.tortanix.crawler.loginutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Base64;

/**
 * Stateless static helpers for hashing, hex, Base64, deflate/inflate and index-key building.
 */
public class DataHelper {
	private static final Log LOG = LogFactory.getLog(DataHelper.class);
	private static final byte[] _hexChars = "0123456789abcdef".getBytes();

	public static byte[] readFromFile(String filename) {
		
		File file = new File(filename); 
		byte[] bytes = new byte[(int)file.length()];  
		FileInputStream fis;
		try {
			fis = new FileInputStream(file);
			try {
				fis.read(bytes);
			} finally {
				fis.close();
			}
			return bytes;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		return null;
	}
	
	// Calculate MD5 = 32
	public static String calcMD5(String data) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so the same text can give different
			// digests under different JVM charsets.
			return toHexString(md.digest(data.getBytes()));
		} catch (Exception x) {
			LOG.warn("calc MD5 error, msg:" + x.getMessage());
			// Failure yields an empty string, never null.
			return "";
		}
	}
	
	// MD5 Value to HexString
	public  static String toHexString(byte[] bytes) {
		final StringBuffer s = new StringBuffer(2 * bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			// Masking maps a signed byte into 0 to 255 so both nibble lookups stay in range, e.g.
			// byte -1 becomes 255 and prints "ff".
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
			throws DataFormatException, IOException {
		return unzipData(decodeBase64(data));
	}

	public  static byte[] decodeBase64(String data) throws IOException  {
		return Base64.getMimeDecoder().decode(data);
	}

	public  static String encodeBase64(byte[] data) throws IOException {
		return Base64.getMimeEncoder().encodeToString(data);
	}

	public  static int hash(String text, int size) {
		String md5 = DataHelper.calcMD5(text);
		String head = md5.substring(0, 4);
		// Only the first 16 bits of the digest are used, giving 0 to 65535 before the modulo; e.g.
		// head "1a2b" is 6699, and with size 100 the result is 99.
		return Integer.parseInt(head, 16) % size;
	}

	/**
	 * decompression the compressed data
	 * @param data
	 * @return
	 * @throws DataFormatException 
	 */
	public  static byte[] unzipData(byte[] data) throws DataFormatException {
		Inflater _infl = new Inflater();
		_infl.setInput(data);
		int storelen = 0;
		int ileft = 0;

		// The first inflate buffer is eight times the compressed length, e.g. 100 input bytes give
		// an 800-byte buffer.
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
				if (isize == 0 && (_infl.needsInput() || _infl.needsDictionary()))
					break;
				ileft = _infl.getRemaining();// get need to decompression data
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
		int isize = _zipper.deflate(buf);
		while (!_zipper.finished()) {
			buf = Arrays.copyOf(buf, buf.length * 2 + 1);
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
		// A finished deflate stream always holds at least its header, so null is not expected.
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
			// (0x03<<6)|0x29 = 0xE9; other bytes pass through unchanged.
			if ((bt[j] & 0xFC) == 0xC0 && j + 1 < bt.length) {
				btres[i] = (byte) ((bt[j] & 0x03) << 6 | bt[j + 1] & 0x3F);
				j += 2;
			} else
				btres[i] = bt[j++];
			i++;
		}

		try {
			// Only the first i bytes are filled, and i never exceeds bt.length.
			return new String(btres, 0, i, "utf8");
		} catch (UnsupportedEncodingException e) {
			LOG.info("decode data exception, data: " + data + "\n error msg:" + e.getMessage());
			return data;
		}
	}
	
	
	/**
	 *  根据datetype，projname，cid，生成七种索引
	 *  
	 **/
	public static String[] getKeyPermutaion(String datatype, String projname,
			String cid) {
		// With values a, b, c this yields type_a_proj_cid, type_proj_b_cid, type_proj_cid_c,
		// type_a_proj_b_cid, type_a_proj_cid_c, type_proj_b_cid_c and type_a_proj_b_cid_c.
		String[] keyprefix = { "type", "_proj", "_cid" };
		// Values are lower-cased, so keys are case-insensitive; a null argument throws here.
		String[] kvs = { datatype.toLowerCase(), projname.toLowerCase(),
				cid.toLowerCase() };
		String[] keys = new String[7];// 索引数目
		StringBuffer sbf = new StringBuffer();
		int idx = 0;

		// 从左到右拼接
		int l = 3;
		// Pass i places only value i-1 after its prefix, giving the three single-value keys.
		for (int i = 1; i <= l; i++) {
			int j = 0;
			for (j = 0; j < i; j++)
				sbf.append(keyprefix[j]);
			sbf.append("_");
			sbf.append(kvs[j - 1]);
			for (; j < l; j++)
				sbf.append(keyprefix[j]);
			keys[idx++] = sbf.toString();
			sbf.delete(0, sbf.length());
		}

		// 从右到左拼接
		l = 2;
		// Pass i leaves out value i, giving the three two-value keys: cid, then proj, then type.
		for (int i = l; i >= 0; i--) {
			int j = 0;
			for (j = 0; j < i; j++) {
				sbf.append(keyprefix[j]);
				sbf.append("_");
				sbf.append(kvs[j]);
			}
			sbf.append(keyprefix[j]);
			j++;
			for (; j <= l; j++) {
				sbf.append(keyprefix[j]);
				sbf.append("_");
				sbf.append(kvs[j]);
			}
			keys[idx++] = sbf.toString();
			sbf.delete(0, sbf.length());
		}

		// The last key carries all three values.
		l = 3;
		for (int j = 0; j < l; j++) {
			sbf.append(keyprefix[j]);
			sbf.append("_");
			sbf.append(kvs[j]);
		}
		keys[idx++] = sbf.toString();
		return keys;
	}
}
