/*
 * Collects static helpers used for parsing work: Base64 and hex encoding, MD5, typed reads of XML
 * element text, a check on whether Chinese text reads as ordinary language, longest common
 * substring and subsequence search, and a pattern learner. modeTrain is the main pipeline.
 * getLongestSubstring (built on findLSS through initCommonString) finds a substring shared by all
 * samples, and getCommonPosition locates it. The leftover parts are then either trained again
 * recursively or summarized by getRegex, giving an ordered list of pattern pieces that
 * listToString can join. The only shared state is lookup tables filled at class load. Some methods
 * change their arguments: getLongestSubstring swaps entries of its array, and listToString sorts
 * its list when asked.
 */
package com.tortanix.parse.utils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 一个收集的解析工具类<br>
 * 
 */
public class Tools {
	/**
	 * Lower-case hex digit table indexed by a 4-bit nibble value in toHexString.
	 */
	private static final byte[] _hexChars = "0123456789abcdef".getBytes();

	/**
	 * Strings that isValidContent searches for in order; only a prefix of the array is checked,
	 * with its length taken from _chsegs, so earlier entries are checked for every text and later
	 * ones only for some.
	 */
	private static String[] _chs = { "\u7684", "\u4e00", "\u662f", "\u4e86", "\u6211", "\u4e0d", "\u4eba", "\u5728",
			"\u4ed6", "\u6709", "\u8fd9", "\u4e2a", "\u4e0a", "\u4eec", "\u6765", "\u5230", "\u65f6", "\u5927",
			"\u5730", "\u4e3a", "\u5b50", "\u4e2d", "\u4f60", "\u8bf4", "\u751f", "\u56fd", "\u5e74", "\u7740",
			"\u5c31", "\u90a3", "\u548c", "\u8981", "\u5979", "\u51fa", "\u4e5f", "\u5f97", "\u91cc", "\u540e",
			"\u81ea", "\u4ee5", "\u4f1a", "\u5bb6", "\u53ef", "\u4e0b", "\u800c", "\u8fc7", "\u5929", "\u53bb",
			"\u80fd", "\u5bf9", "\u5c0f", "\u591a", "\u7136", "\u4e8e", "\u5fc3", "\u5b66", "\u4e48", "\u4e4b",
			"\u90fd", "\u597d", "\u770b", "\u8d77", "\u53d1", "\u5f53", "\u6ca1", "\u6210", "\u53ea", "\u5982",
			"\u4e8b", "\u628a", "\u8fd8", "\u7528", "\u7b2c", "\u6837", "\u9053", "\u60f3", "\u4f5c", "\u79cd",
			"\u5f00", "\u7f8e", "\u603b", "\u4ece", "\u65e0", "\u60c5", "\u5df1", "\u9762", "\u6700", "\u5973",
			"\u4f46", "\u73b0", "\u524d", "\u4e9b", "\u6240", "\u540c", "\u65e5", "\u624b", "\u53c8", "\u884c",
			"\u610f", "\u52a8", "\u65b9", "\u671f", "\u5b83", "\u5934", "\u7ecf", "\u957f", "\u513f", "\u56de",
			"\u4f4d", "\u5206", "\u7231", "\u8001", "\u56e0", "\u5f88", "\u7ed9", "\u540d", "\u6cd5", "\u95f4",
			"\u65af", "\u77e5", "\u4e16", "\u4ec0", "\u4e24", "\u6b21", "\u4f7f", "\u8eab", "\u8005", "\u88ab",
			"\u9ad8", "\u5df2", "\u4eb2", "\u5176", "\u8fdb", "\u6b64", "\u8bdd", "\u5e38", "\u4e0e", "\u6d3b",
			"\u6b63", "\u611f\u89c1", "\u660e", "\u95ee", "\u529b", "\u7406", "\u5c14", "\u70b9", "\u6587", "\u51e0",
			"\u5b9a", "\u672c", "\u516c", "\u7279", "\u505a", "\u5916", "\u5b69", "\u76f8", "\u897f", "\u679c",
			"\u8d70", "\u5c06", "\u6708", "\u5341", "\u5b9e", "\u5411", "\u58f0", "\u8f66", "\u5168", "\u4fe1",
			"\u91cd", "\u4e09", "\u673a", "\u5de5", "\u7269", "\u6c14", "\u6bcf", "\u5e76", "\u522b", "\u771f",
			"\u6253", "\u592a", "\u65b0", "\u6bd4", "\u624d", "\u4fbf", "\u592b", "\u518d", "\u4e66", "\u90e8",
			"\u6c34", "\u50cf", "\u773c", "\u7b49", "\u4f53", "\u5374", "\u52a0", "\u7535", "\u4e3b", "\u754c",
			"\u95e8", "\u5229", "\u6d77", "\u53d7", "\u542c", "\u8868", "\u5fb7", "\u5c11", "\u514b", "\u4ee3",
			"\u5458", "\u8bb8", "\u7a1c", "\u5148", "\u53e3", "\u7531", "\u6b7b", "\u5b89", "\u5199", "\u6027",
			"\u9a6c", "\u5149", "\u767d", "\u6216", "\u4f4f", "\u96be", "\u671b", "\u6559", "\u547d", "\u82b1",
			"\u7ed3", "\u4e50", "\u8272", "\u66f4", "\u62c9", "\u4e1c", "\u795e", "\u8bb0", "\u5904", "\u8ba9",
			"\u6bcd", "\u7236", "\u5e94", "\u76f4", "\u5b57", "\u573a", "\u5e73", "\u62a5", "\u53cb", "\u5173",
			"\u653e", "\u81f3", "\u5f20", "\u8ba4", "\u63a5", "\u544a", "\u5165", "\u7b11", "\u5185", "\u82f1",
			"\u519b", "\u5019", "\u6c11", "\u5c81", "\u5f80", "\u4f55", "\u5ea6", "\u5c71", "\u89c9", "\u8def",
			"\u5e26", "\u4e07", "\u7537", "\u8fb9", "\u98ce", "\u89e3", "\u53eb", "\u4efb", "\u91d1", "\u5feb",
			"\u539f", "\u5403", "\u5988", "\u53d8", "\u901a", "\u5e08", "\u7acb", "\u8c61", "\u6570", "\u56db",
			"\u5931", "\u6ee1", "\u6218", "\u8fdc", "\u683c", "\u58eb", "\u97f3", "\u8f7b", "\u76ee", "\u6761",
			"\u5462", "\u75c5", "\u59cb", "\u8fbe", "\u6df1", "\u5b8c", "\u4eca", "\u63d0", "\u6c42", "\u6e05",
			"\u738b", "\u5316", "\u7a7a", "\u4e1a", "\u601d", "\u5207", "\u600e", "\u975e", "\u627e", "\u7247",
			"\u7f57", "\u94b1", "\u7d36", "\u5417", "\u8bed", "\u5143", "\u559c", "\u66fe", "\u79bb", "\u98de",
			"\u79d1", "\u8a00", "\u5e72", "\u6d41", "\u6b22", "\u7ea6", "\u5404", "\u5373", "\u6307", "\u5408",
			"\u53cd", "\u9898", "\u5fc5", "\u8be5", "\u8bba", "\u4ea4", "\u7ec8", "\u6797", "\u8bf7", "\u533b",
			"\u665a", "\u5236", "\u7403", "\u51b3", "\u7aa2", "\u4f20", "\u753b", "\u4fdd", "\u8bfb", "\u8fd0",
			"\u53ca", "\u5219", "\u623f", "\u65e9", "\u9662", "\u91cf", "\u82e6", "\u706b", "\u5e03", "\u54c1",
			"\u8fd1", "\u5750", "\u4ea7", "\u7b54", "\u661f", "\u7cbe", "\u89c6", "\u4e94", "\u8fde", "\u53f8",
			"\u5df4", "\u5947", "\u7ba1", "\u7c7b", "\u672a", "\u670b", "\u4e14", "\u5a5a", "\u53f0", "\u591c",
			"\u9752", "\u5317", "\u961f", "\u4e45", "\u4e4e", "\u8d8a", "\u89c2", "\u843d", "\u5c3d", "\u5f62",
			"\u5f71", "\u7ea2", "\u7238", "\u767e", "\u4ee4", "\u5468", "\u5427", "\u8bc6", "\u6b65", "\u5e0c",
			"\u4e9a", "\u672f", "\u7559", "\u5e02", "\u534a", "\u70ed", "\u9001", "\u5174", "\u9020", "\u8c08",
			"\u5bb9", "\u6781", "\u968f", "\u6f14", "\u6536", "\u9996", "\u6839", "\u8bb2", "\u6574", "\u5f0f",
			"\u53d6", "\u7167", "\u529e", "\u5f3a", "\u77f3", "\u53e4", "\u534e", "\u8ae3", "\u62ff", "\u8ba1",
			"\u60a8", "\u88c5", "\u4f3c", "\u8db3", "\u53cc", "\u59bb", "\u5c3c", "\u8f6c", "\u8bc9", "\u7c73",
			"\u79f0", "\u4e3d", "\u5ba2", "\u5357", "\u9886", "\u8282", "\u8863", "\u7ad9", "\u9ed1", "\u523b",
			"\u7edf", "\u65ad", "\u798f", "\u57ce", "\u6545", "\u5386", "\u60ca", "\u8138", "\u9009", "\u5305",
			"\u7d27", "\u4e89", "\u53e6", "\u5efa", "\u7ef4", "\u7edd", "\u6811", "\u7cfb", "\u4f24", "\u793a",
			"\u613f", "\u6301", "\u5343", "\u53f2", "\u8c01", "\u51c6", "\u8054", "\u5987", "\u7eaa", "\u57fa",
			"\u4e70", "\u5fd7", "\u9759", "\u963f", "\u8bd7", "\u72ec", "\u590d", "\u75db", "\u6d88", "\u793e",
			"\u7b97", "\u7b97", "\u4e49", "\u7adf", "\u786e", "\u9152", "\u9700", "\u5355", "\u6cbb", "\u5361",
			"\u5e78", "\u5170", "\u5ff5", "\u4e3e", "\u4ec5", "\u949f", "\u6015", "\u5171", "\u6bdb", "\u53e5",
			"\u606f", "\u529f", "\u5b98", "\u5f85", "\u7a76", "\u8ddf", "\u7a7f", "\u5ba4", "\u6613", "\u6e38",
			"\u7a0b", "\u53f7", "\u5c45", "\u8003", "\u7a81", "\u76ae", "\u54ea", "\u8d39", "\u5012", "\u4ef7",
			"\u56fe", "\u5177", "\u521a", "\u8111", "\u6c38", "\u6b4c", "\u54cd", "\u5546", "\u793c", "\u7ec6",
			"\u4e13", "\u9ec4", "\u5757", "\u811a", "\u5473", "\u7075", "\u6539", "\u636e", "\u822c", "\u7834",
			"\u5f15", "\u98df", "\u4ecd", "\u5b58", "\u4f17", "\u6ce8", "\u7b14", "\u751a", "\u67d0", "\u6c89",
			"\u8840", "\u5907", "\u4e60", "\u6821", "\u9ed8", "\u52a1", "\u571f", "\u5fae", "\u5a18", "\u987b",
			"\u8bd5", "\u6000", "\u6599", "\u8c03", "\u5e7f", "\u8716", "\u82cf", "\u663e", "\u8d5b", "\u67e5",
			"\u5bc6", "\u8bae", "\u5e95", "\u5217", "\u5bcc", "\u68a6", "\u9519", "\u5ea7", "\u53c2", "\u516b",
			"\u9664", "\u8dd1", "\u4eae", "\u5047", "\u5370", "\u8bbe", "\u7ebf", "\u6e29", "\u867d", "\u6389",
			"\u4eac", "\u521d", "\u517b", "\u9999", "\u505c", "\u9645", "\u81f4", "\u9633", "\u7eb8", "\u674e",
			"\u7eb3", "\u9a8c", "\u52a9", "\u6fc0", "\u591f", "\u4e25", "\u8bc1", "\u5e1d", "\u996d", "\u5fd8",
			"\u8da3", "\u652f", "\u6625", "\u96c6", "\u4e08", "\u6728", "\u7814", "\u73ed", "\u666e", "\u5bfc",
			"\u987f", "\u7761", "\u5c55", "\u8df3", "\u83b7", "\u827a", "\u516d", "\u6ce2", "\u5bdf", "\u7fa4",
			"\u7687", "\u6bb5", "\u6025", "\u5ead", "\u521b", "\u533a", "\u5965", "\u5668", "\u8c22", "\u5f1f",
			"\u5e97", "\u5426", "\u5bb3", "\u8349", "\u6392", "\u80cc", "\u6b62", "\u7ec4", "\u5dde", "\u671d",
			"\u5c01", "\u775b", "\u677f", "\u89d2", "\u51b5", "\u66f2", "\u9986", "\u80b2", "\u5fd9", "\u8d28",
			"\u6cb3", "\u7eed", "\u54e5", "\u547c", "\u82e5", "\u63a8", "\u5883", "\u9047", "\u96e8", "\u6807",
			"\u59d0", "\u5145", "\u56f4", "\u6848", "\u4f26", "\u62a4", "\u51b7", "\u8b66", "\u8d1d", "\u8457",
			"\u96ea", "\u7d22", "\u5267", "\u554a", "\u8239", "\u9669", "\u70df", "\u4f9d", "\u6597", "\u503c",
			"\u5e2e", "\u6c49", "\u6162", "\u4f5b", "\u80af", "\u95fb", "\u5531", "\u6c99", "\u5c40", "\u4f2f",
			"\u65cf", "\u4f4e", "\u73a9", "\u8d44", "\u5c4b", "\u51fb", "\u901f", "\u987e", "\u6cea", "\u6d32",
			"\u56e2", "\u5723", "\u65c1", "\u5802", "\u5175", "\u4e03", "\u9732", "\u56ed", "\u725b", "\u54ed",
			"\u65c5", "\u8857", "\u52b3", "\u578b", "\u70c8", "\u59d1", "\u9648", "\u83ab", "\u9c7c", "\u5f02",
			"\u62b1", "\u5b9d", "\u6743", "\u9c81", "\u7b80", "\u6001", "\u7ea7", "\u7968", "\u602a", "\u5bfb",
			"\u6740", "\u5f8b", "\u80dc", "\u4efd", "\u6c7d", "\u53f3", "\u6d0b", "\u8303", "\u5e8a", "\u821e",
			"\u79d8", "\u5348", "\u767b", "\u697c", "\u8d35", "\u5438", "\u8d23", "\u4f8b", "\u8ffd", "\u8f83",
			"\u804c", "\u5c5e", "\u6e10", "\u5de6", "\u5f55", "\u4e1d", "\u7259", "\u515a", "\u7ee7", "\u6258",
			"\u8d76", "\u7ae0", "\u667a", "\u51b2", "\u53f6", "\u80e1", "\u5409", "\u5356", "\u575a", "\u559d",
			"\u8089", "\u9057", "\u6551", "\u4fee", "\u677e", "\u4e34", "\u85cf", "\u62c5", "\u620f", "\u5584",
			"\u536b", "\u836f", "\u60b2", "\u6562", "\u9760", "\u4f0a", "\u6751", "\u6234", "\u8bcd", "\u68ee",
			"\u8033", "\u5dee", "\u77ed", "\u7956", "\u4e91", "\u89c4", "\u7a97", "\u6563", "\u8ff7", "\u6cb9",
			"\u65e7", "\u9002", "\u4e61", "\u67b6", "\u6069", "\u6295", "\u5f39", "\u94c1", "\u535a", "\u96f7",
			"\u5e9c", "\u538b", "\u8d85", "\u8d1f", "\u52d2", "\u6742", "\u9192", "\u6d17", "\u91c7", "\u6beb",
			"\u5634", "\u6bd5", "\u4e5d", "\u51b0", "\u65e2", "\u72b6", "\u4e71", "\u666f", "\u5e2d", "\u73cd",
			"\u7ae5", "\u9876", "\u6d3e", "\u7d20", "\u8131", "\u519c", "\u7591", "\u7ec3", "\u91ce", "\u6309",
			"\u72af", "\u62cd", "\u5f81", "\u574f", "\u9aa8", "\u4f59", "\u627f", "\u7f6e", "\u81d3", "\u5f69",
			"\u706f", "\u5de8", "\u7434", "\u514d", "\u73af", "\u59c6", "\u6697", "\u6362", "\u6280", "\u7ffb",
			"\u675f", "\u589e", "\u5fcd", "\u9910", "\u6d1b", "\u585e", "\u7f3a", "\u5fc6", "\u5224", "\u6b27",
			"\u5c42", "\u4ed8", "\u9635", "\u739b", "\u6279", "\u5c9b", "\u9879", "\u72d7", "\u4f11", "\u61c2",
			"\u6b66", "\u9769", "\u826f", "\u6076", "\u604b", "\u59d4", "\u62e5", "\u5a1c", "\u5999", "\u63a2",
			"\u5440", "\u8425", "\u9000", "\u6447", "\u5f04", "\u684c", "\u719f", "\u8bfa", "\u5ba3", "\u94f6",
			"\u52bf", "\u5956", "\u5bab", "\u5ffd", "\u5957", "\u5eb7", "\u4f9b", "\u4f18", "\u8bfe", "\u9e1f",
			"\u558a", "\u964d", "\u590f", "\u56f0", "\u5218", "\u7f6a", "\u4ea1", "\u978b", "\u5065", "\u6a21",
			"\u8d25", "\u4f34", "\u5b88", "\u6325", "\u9c9c", "\u8d22", "\u5b64", "\u67aa", "\u7981", "\u6050",
			"\u4f19", "\u6770", "\u8ff9", "\u59b9", "\u85f8", "\u904d", "\u76d6", "\u526f", "\u5766", "\u724c",
			"\u6c5f", "\u987a", "\u79cb", "\u8428", "\u83dc", "\u5212", "\u6388", "\u5f52", "\u6d6a", "\u542c",
			"\u51e1", "\u9884", "\u5976", "\u96c4", "\u5347", "\u7883", "\u7f16", "\u5178", "\u888b", "\u83b1",
			"\u542b", "\u76db", "\u6d4e", "\u8499", "\u68cb", "\u7aef", "\u817f", "\u62db", "\u91ca", "\u4ecb",
			"\u70e7", "\u8bef" };
	/**
	 * Increasing candidate prefix lengths into _chs; isValidContent picks one per call, a longer
	 * prefix for texts with fewer qualifying characters.
	 */
	private static int[] _chsegs = { 5, 17, 42, 79, 140, 232, 381, 500, 631, 1000 };

	/**
	 * Standard Base64 alphabet; a character's index here is its 6-bit value.
	 */
	private static final char[] strBase64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	/**
	 * Reverse lookup from a character code below 128 to its 6-bit value, filled by the static
	 * block below; codes outside the alphabet, such as '=', stay 0.
	 */
	private static int char2Int[] = new int[128];
	static {
		for (int i = 0; i < strBase64.length; i++) {
			char2Int[strBase64[i]] = i;
		}
	}

	/**
	 * 将一个buf使用base64编码为字符串
	 * 
	 * @param buf
	 * @return String
	 */
	public static String encodeBase64(byte[] buf) {
		// Output length rounds the input up to whole 3-byte groups of 4 chars each: 2 bytes give 4
		// chars, 3 give 4, 4 give 8; an empty array yields an empty string.
		int size = buf.length;
		char[] ar = new char[((size + 2) / 3) * 4];
		int a = 0;
		int i = 0;
		int mask = 63;
		// Each pass consumes up to three bytes; missing trailing bytes are taken as 0, and their
		// output chars are overwritten with '=' after the loop.
		while (i < size) {
			byte b0 = buf[i++];
			byte b1 = (i < size) ? buf[i++] : 0;
			byte b2 = (i < size) ? buf[i++] : 0;
			// Masking with 63 after the shift keeps six bits, so the sign extension of a negative
			// b0 does no harm; b1 and b2 are masked with 0xff before shifting right because their
			// sign bits would otherwise land inside the kept six bits. Example: 'M','a' (0x4D,
			// 0x61) give indexes 19, 22, 4, 0, i.e. T W E A.
			ar[a++] = strBase64[(b0 >> 2) & mask];
			ar[a++] = strBase64[((b0 << 4) | ((b1 & 0xff) >> 4)) & mask];
			ar[a++] = strBase64[((b1 << 2) | ((b2 & 0xff) >> 6)) & mask];
			ar[a++] = strBase64[b2 & mask];
		}
		// The missing breaks are relied on: one leftover byte replaces the last two chars with
		// '=', two leftover bytes replace only the last one, so 'Ma' ends as TWE=.
		switch (size % 3) {
		case 1:
			ar[--a] = '=';
		case 2:
			ar[--a] = '=';
		}
		return new String(ar);
	}

	/**
	 * 将一个base64编码后的字符串转为一个buf
	 * 
	 * @param s
	 * @return byte[]
	 */
	public static byte[] decodeBase64(String s) {
		// Input must be padded Base64 whose length is a multiple of 4, with no whitespace and only
		// codes below 128; the padding count says how many bytes fewer than the full 3 per 4 chars
		// the output holds.
		int delta = s.endsWith("==") ? 2 : s.endsWith("=") ? 1 : 0;
		// Example: TWE= has length 4, so 4 * 3 / 4 - 1 = 2 bytes.
		byte[] buffer = new byte[s.length() * 3 / 4 - delta];
		int mask = 0xFF;
		int index = 0;
		for (int i = 0; i < s.length(); i += 4) {
			int c0 = char2Int[s.charAt(i)];
			int c1 = char2Int[s.charAt(i + 1)];
			// First byte: all six bits of c0 plus the top two of c1.
			buffer[index++] = (byte) (((c0 << 2) | (c1 >> 4)) & mask);
			// Returning once the buffer is full stops the loop before the padding of the final
			// group is read; for TWE= this happens after the second byte, giving 0x4D and 0x61.
			if (index >= buffer.length) {
				return buffer;
			}
			int c2 = char2Int[s.charAt(i + 2)];
			// Second byte: low four bits of c1 and top four of c2, cut to 8 bits by the mask.
			buffer[index++] = (byte) (((c1 << 4) | (c2 >> 2)) & mask);
			if (index >= buffer.length) {
				return buffer;
			}
			int c3 = char2Int[s.charAt(i + 3)];
			// Third byte: low two bits of c2 and all of c3.
			buffer[index++] = (byte) (((c2 << 6) | c3) & mask);
		}
		return buffer;
	}

	/**
	 * 计算字符串的MD5签名值(16进制字符串)
	 * 
	 * @param data
	 * @return String
	 */
	public static String calcMD5(String data) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// The digest covers the string's bytes in the platform default charset, so for
			// non-ASCII text the result depends on that charset; any exception returns an empty
			// string instead of propagating.
			return toHexString(md.digest(data.getBytes()));
		} catch (Exception x) {
			return "";
		}
	}

	/**
	 * 将字节数组转为十六进制字符串
	 * 
	 * @param b
	 * @return String
	 */
	public static String toHexString(byte[] b) {
		// Two hex digits per byte, high nibble first, lower case: 0xAB becomes 'ab', 0x05 becomes
		// '05'.
		StringBuffer s = new StringBuffer(2 * b.length);
		for (int i = 0; i < b.length; i++) {
			// Masking turns the signed byte into 0..255 so that v >> 4 indexes the table within
			// range.
			int v = b[i] & 0xFF;
			s.append(((char) _hexChars[v >> 4]));
			s.append(((char) _hexChars[v & 0xF]));
		}
		return s.toString();
	}

	/**
	 * 解析XML获取指定的字段的值
	 * 
	 * @param ele
	 * @param name
	 * @param sdefault
	 * @return String
	 */
	public static String getValue(Element ele, String name, String sdefault) {
		String sret = sdefault;

		// getElementsByTagName searches all descendants in document order, so a matching element
		// nested at any depth counts and the first one wins.
		NodeList fieldList = ele.getElementsByTagName(name);

		if (fieldList.getLength() > 0) {
			Node node = fieldList.item(0);
			// getTextContent joins the text of all descendants of the match; when nothing matches,
			// sdefault is returned as given, null included.
			sret = node.getTextContent();
		}

		return sret;
	}

	/**
	 * 解析XML获取指定的字段的数值
	 * 
	 * @param ele
	 * @param name
	 * @param idefault
	 * @return int
	 */
	public static int getValue(Element ele, String name, int idefault) {
		// Reading with an empty default makes a missing element and an empty one both fall back to
		// idefault.
		String sval = getValue(ele, name, "");
		if (sval == null || sval.length() < 1) {
			return idefault;
		}

		try {
			// Integer.parseInt accepts no surrounding whitespace and no decimal point, so '5 ' or
			// '5.0' also yields idefault, as does a value outside the int range.
			return Integer.parseInt(sval);
		} catch (Exception x) {
			return idefault;
		}
	}

	/**
	 * 解析XML获取指定的字段的数值
	 * 
	 * @param ele
	 * @param name
	 * @param ldefault
	 * @return long
	 */
	public static long getValue(Element ele, String name, long ldefault) {
		// Same fallbacks as the int overload, parsed with Long.parseLong.
		String sval = getValue(ele, name, "");
		if (sval == null || sval.length() < 1) {
			return ldefault;
		}

		try {
			return Long.parseLong(sval);
		} catch (Exception x) {
			return ldefault;
		}
	}

	/**
	 * 解析XML获取指定的字段的数值
	 * 
	 * @param ele
	 * @param name
	 * @param ddefault
	 * @return double
	 */
	public static double getValue(Element ele, String name, double ddefault) {
		String sval = getValue(ele, name, "");
		if (sval == null || sval.length() < 1) {
			return ddefault;
		}

		try {
			// Double.parseDouble tolerates surrounding whitespace, unlike the integer overloads;
			// unparsable text returns ddefault.
			return Double.parseDouble(sval);
		} catch (Exception x) {
			return ddefault;
		}
	}

	/**
	 * 压缩并编码数据
	 * 
	 * @param data
	 * @param charset
	 * @return String
	 * @throws Exception
	 */
	public static String zipAndEncode(String data, String charset)
			throws Exception {
		// Encodes the text with the given charset, compresses it through DataUtil, then applies
		// encodeBase64; unzipAndDecode reverses the last two steps but returns raw bytes, which
		// the caller must decode with the same charset.
		return encodeBase64(zipData(data.getBytes(charset)));
	}

	/**
	 * 解压缩并解码数据
	 * 
	 * @param data
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] unzipAndDecode(String data) throws Exception {
		return unzipData(decodeBase64(data));
	}

	/**
	 * 解压缩数据
	 * 
	 * @param data
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] unzipData(byte[] data) throws Exception {
		// Delegates to DataUtil, which decides the compression format shared with zipData.
		return DataUtil.unzipData(data);
	}

	/**
	 * 数据压缩
	 * 
	 * @param data
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] zipData(byte[] data) throws Exception {
		return DataUtil.zipData(data);
	}

	/**
	 * 判断文本是通顺的文字语句还是乱码：统计文本中的汉字个数，
	 * 再检查若干常用汉字是否出现，出现个数达到要求即认为是通顺的文字
	 * 
	 * @param data
	 * @return boolean
	 */
	public static boolean isValidContent(String data) {
		// chkNum is how many distinct _chs entries must be found for the text to pass; chklen is
		// how far into _chs the search goes.
		int chnum = 0;
		int chkNum = 3;
		int ic = 0;
		int chkLenIDX = 0;
		int chklen = 0;
		// Counts characters whose code is above 0x4e00, reading codePointAt at each char index.
		for (int i = 0; i < data.length(); i++) {
			if (data.codePointAt(i) > 0x4e00) {
				chnum++;
			}
		}
		// Text with no such characters is accepted without further checks, so empty and pure-ASCII
		// strings return true.
		if (chnum < 1) {
			return true;
		}
		// Fewer than 10 such characters lowers the requirement to two hits.
		if (chnum < 10) {
			chkNum = 2;
		}
		// Picks the first index whose segment times chnum exceeds 5000, stopping at the last
		// index. Example: chnum 100 gives 500, 1700, 4200, then 7900, so index 3 and chklen 79;
		// chnum 1 runs to the end, chklen 1000; chnum above 1000 stays at index 0, chklen 5.
		// Longer texts must therefore find their hits among fewer, earlier entries.
		while (_chsegs[chkLenIDX] * chnum <= 5000) {
			chkLenIDX++;
			if (chkLenIDX >= _chsegs.length - 1) {
				break;
			}
		}
		chklen = _chsegs[chkLenIDX];

		// Diagnostic line written to standard output on every call that gets this far.
		System.out.println("chkIDX=" + chkLenIDX + ", chklen=" + chklen
				+ ", chnum=" + chnum + ", chknum=" + chkNum);
		for (int i = 0; i < chklen; i++) {
			// Only presence counts: each entry adds at most one hit however often it occurs, and
			// the scan stops as soon as chkNum hits are reached.
			if (data.indexOf(_chs[i]) >= 0) {
				if (++ic >= chkNum) {
					return true;
				}
			}
		}
		System.out.println("chkIDX=" + chkLenIDX + ", chklen=" + chklen
				+ ", chnum=" + chnum + ", chknum=" + chkNum + ", ic=" + ic);
		return false;
	}

	/**
	 * 查找最长的公共子串(要求连续)
	 * 
	 * @param s1
	 * @param s2
	 * @return List<String>
	 */
	public static List<String> findLSS(String s1, String s2) {
		// Case-sensitive form of the three-argument overload.
		return findLSS(s1, s2, false);
	}

	/**
	 * 查找最长的公共子串，返回所有等长的最长公共子串
	 * 
	 * @param s1
	 * @param s2
	 * @param ignoreCase
	 * @return List<String>
	 */
	public static List<String> findLSS(String s1, String s2, boolean ignoreCase) {
		// One-row dynamic programming over common suffix lengths: after row i, c[j] is the length
		// of the common run ending at s1[j] and s2[i].
		int len1 = s1.length();
		int len2 = s2.length();
		int lcsCnt = 0;
		int maxLen = Math.max(len1, len2);
		// imax and maxIndex record each maximal run found so far as a length and an end index in
		// s1; slot 0 holds the current best, later slots hold ties in order of discovery. Both are
		// sized by the longer string, which caps how many ties can be kept.
		int[] imax = new int[maxLen];
		int[] maxIndex = new int[maxLen];
		int[] c = new int[maxLen];
		for (int i = 0; i < len2; i++) {
			// j runs downward so that c[j - 1] still holds the previous row's value when c[j] is
			// updated; an upward loop would read the current row and build wrong runs.
			for (int j = len1 - 1; j > -1; j--) {
				// With ignoreCase, two chars count as equal when their lower-case forms are equal.
				if ((s2.charAt(i) == s1.charAt(j))
						|| (ignoreCase && (Character.toLowerCase(s2.charAt(i)) == Character
								.toLowerCase(s1.charAt(j))))) {
					// A match in the first row or column starts a run of length 1 because no
					// diagonal predecessor exists.
					if (i == 0 || j == 0) {
						c[j] = 1;
					} else {
						c[j] = c[j - 1] + 1;
					}
				} else {
					c[j] = 0;
				}

				// A strictly longer run discards all recorded ties and becomes the only entry.
				if (c[j] > imax[0]) {
					imax[0] = c[j];
					maxIndex[0] = j;
					lcsCnt = 1;
					for (int k = 1; k < maxLen; k++) {
						imax[k] = 0;
						maxIndex[k] = 0;
					}
				} else if (c[j] > 0 && c[j] == imax[0]) {
					// An equal-length run goes into the first empty slot after slot 0 and clears
					// the slots behind it; the same text can be recorded more than once when it
					// ends at several places, which callers such as getLongestSubstring skip.
					lcsCnt = 1;
					for (int k = 1; k < maxLen; k++) {
						if (imax[k] == 0) {
							imax[k] = c[j];
							maxIndex[k] = j;
							lcsCnt++;
							for (int kk = k + 1; kk < maxLen; kk++) {
								imax[kk] = 0;
								maxIndex[kk] = 0;
							}
							break;
						} else {
							lcsCnt++;
						}
					}
				}
			}
		}

		// Each run is cut from s1 by its end index and length. Example: s1 'abcd', s2 'bcx': row
		// 'b' sets c[1]=1, row 'c' sets c[2]=c[1]+1=2, so the result is s1.substring(1, 3) = 'bc'.
		// Empty input on either side yields an empty list.
		ArrayList<String> lcsString = new ArrayList<String>();
		for (int j = 0; j < maxLen; j++) {
			if (imax[j] > 0) {
				lcsString.add(s1.substring(maxIndex[j] - imax[j] + 1,
						maxIndex[j] + 1));
			}
		}
		return lcsString;
	}

	/**
	 * 查找最长公共子序列，不要求字符的连续性
	 * 
	 * @param s1
	 * @param s2
	 * @return String
	 */
	public static String findLCS(String s1, String s2) {
		return findLCS(s1, s2, false);
	}

	/**
	 * 使用动态规划求取最长公共子序列(LCS)
	 * 回溯方向标识(1:i1减，2:i2减，3:i1，i2同时减)
	 * 
	 * @param s1
	 * @param s2
	 * @param ignoreCase
	 * @return String
	 */
	public static String findLCS(String s1, String s2, boolean ignoreCase) {
		// m[i1][i2] is the LCS length of the prefixes ending at i1 and i2; d records which move
		// produced it, in the 1/2/3 coding above, so the backtrack can rebuild one subsequence.
		int[][] m = new int[s1.length()][s2.length()];
		int[][] d = new int[s1.length()][s2.length()];

		for (int i1 = 0; i1 < s1.length(); i1++) {
			for (int i2 = 0; i2 < s2.length(); i2++) {
				if ((s1.charAt(i1) == s2.charAt(i2))
						|| (ignoreCase && (Character.toLowerCase(s1.charAt(i1)) == Character
								.toLowerCase(s2.charAt(i2))))) {
					// A match extends the diagonal; in the first row or column no diagonal cell
					// exists, so the length is 1.
					if (i1 == 0 || i2 == 0) {
						m[i1][i2] = 1;
					} else {
						m[i1][i2] = m[i1 - 1][i2 - 1] + 1;
					}
					d[i1][i2] = 3;
				} else {
					// 边界之外的长度视为0
					int up = i1 > 0 ? m[i1 - 1][i2] : 0;
					int left = i2 > 0 ? m[i1][i2 - 1] : 0;
					// On a tie the cell takes the value from above (code 1), so backtracking then
					// prefers to drop a character of s1.
					if (up < left) {
						m[i1][i2] = left;
						d[i1][i2] = 2;
					} else {
						m[i1][i2] = up;
						d[i1][i2] = 1;
					}
				}
			}
		}
		// Backtrack from the last cell; codes 1, 2 and 3 act as bit sets, so code 3 moves both
		// indexes, and matched characters are collected in reverse order.
		int i1 = s1.length() - 1;
		int i2 = s2.length() - 1;
		int c;
		StringBuffer s = new StringBuffer();
		while (i1 >= 0 && i2 >= 0) {
			c = d[i1][i2];
			if (c == 3) {
				// 匹配点，记录该字符
				s.append(s1.charAt(i1));
			}

			// Stops at the corner cell once its match is recorded, since no move remains; other
			// paths end when either index drops below zero.
			if (i1 <= 0 && i2 <= 0 && m[i1][i2] > 0) {
				break;
			}
			if ((c & 2) != 0) {
				i2--;
			}
			if ((c & 1) != 0) {
				i1--;
			}
		}
		// Example: s1 'abc', s2 'ac' end at m=2; the path is (2,1) match 'c', (1,0) up, (0,0)
		// match 'a', so 'ca' reversed gives 'ac'. Either string empty gives ''.
		s.reverse();

		return s.toString();
	}

	/**
	 * 数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNum(String str) {
		// Pattern.matches needs the whole string to match, and the + means an empty string returns
		// false here and in the sibling checks below.
		return Pattern.matches("^\\d+$", str);
	}

	/**
	 * 字母
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isAlpha(String str) {
		// ASCII letters only; accented or other scripts fail.
		return Pattern.matches("^[a-zA-Z]+$", str);
	}

	/**
	 * 小写字符
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isLower(String str) {
		return Pattern.matches("^[a-z]+$", str);
	}

	/**
	 * 大写字母
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isUpper(String str) {
		return Pattern.matches("^[A-Z]+$", str);
	}

	/**
	 * 类单词：仅由字母、数字、空白及“-”“_”“.”组成
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isWords(String str) {
		// \s admits spaces, tabs and line breaks; getLongestSubstring uses this test in its
		// tie-break between equal-length results.
		return Pattern.matches("^[-_\\.\\sa-zA-Z0-9]+$", str);
	}

	/**
	 * 设计一个正则表达式，验证 给定的字符串正则表达式:动作 \d+：数字
	 * [-_\.0-9]+:纯小数（包括整数), [a-zA-Z]+：纯字母 [-_\.a-zA-Z]+ 纯字母（包含特殊字符）
	 * [-_\.a-zA-Z0-9]+ 字母、数字、部分特殊字符 [-_\.\sa-zA-Z0-9]+ 可以出现空白字符，常会用于分词 .*? 任意字符
	 * 
	 * @param datas
	 * @return String
	 */
	public static String getRegex(String[] datas) {
		// Candidate character classes from narrowest to widest; the first whose one-or-more
		// repetition matches every distinct sample is chosen, and the last entry, a lazy
		// any-sequence, is the fallback when none fits.
		String[] rxs = new String[] { "\\d", "[-_\\.0-9]",//
				"[a-zA-Z]", "[-_\\.a-zA-Z]", //
				"[-_\\.a-zA-Z0-9]", "[-_\\.\\sa-zA-Z0-9]", // 一个是无限制（可能会有空格），一个是不能有空格
				".*?" };

		// 统计出现的字符数范围
		int[] dlen = new int[datas.length];
		// Length range over all samples, empty ones included, so lmin 0 means at least one sample
		// was empty, which decides the optional quantifiers below.
		int lmin = 9999;
		int lmax = 0;
		for (int i = 0; i < dlen.length; i++) {
			dlen[i] = datas[i].length();
			if (lmin > dlen[i]) {
				lmin = dlen[i];
			}
			if (lmax < dlen[i]) {
				lmax = dlen[i];
			}
		}

		// 全部为空字符，是无意义的噪音数据，直接踢出该组数据
		if (lmax < 1) {
			// No samples, or only empty ones, give an empty pattern.
			return "";
		}

		// 数据去重
		HashSet<String> dlist = new HashSet<String>();
		// Only non-empty samples are kept, so duplicates and empty strings do not affect the class
		// choice.
		for (int i = 0; i < datas.length; i++) {
			if (datas[i].length() > 0) {
				dlist.add(datas[i]);
			}
		}
		if (dlist.size() < 2) {
			if (dlist.size() < 1) {
				System.out.println("Error data for regex create(same):"
						+ datas[0] + ", num: " + datas.length);
				return "";
			}
			// A single distinct value is returned literally, wrapped in a group, with "?" added
			// when some samples were empty; it is regex-escaped.
			StringBuffer sbf = new StringBuffer();
			// Example: samples 'ab', 'ab', '' give (ab)?.
			sbf.append(escapeRegexChar((String) dlist.toArray()[0]));
			if (sbf.length() > 0) {
				sbf.insert(0, "(").append(")");
			}
			if (lmin == 0) {
				sbf.append("?");
			}
			return sbf.toString();
		}

		int i = 0;
		boolean bOK = false;
		Object[] objs = dlist.toArray();
		// The loop stops before the fallback entry, and i keeps the index of the class that fit.
		for (i = 0; i < rxs.length - 1; i++) {
			bOK = true;
			for (int j = 0; j < objs.length; j++) {
				if (!Pattern.matches("^" + rxs[i] + "+$", (String) objs[j])) {
					bOK = false;
					break;
				}
			}
			if (bOK) {
				break;
			}
		}

		if (!bOK) {
			// 无满足条件，返回通匹配符
			return rxs[rxs.length - 1];
		}

		// 验证长度固定
		if (lmin == lmax) {
			// Every sample has the same length: '12' and '34' give \d{2}.
			return rxs[i] + "{" + lmin + "}";
		}

		// 表述可选字符ABC
		if (objs.length == 2 && lmin == 0) {
			// Two distinct non-empty samples plus at least one empty one become an optional
			// alternation of the two samples as given, unescaped and in the hash set's iteration
			// order; the class chosen above is not used here, and both lmax branches produce the
			// same text.
			String rs = (String) objs[0] + "|" + (String) objs[1];
			if (rs.length() < 1) {
				rs = (String) objs[1];
			}
			if (lmax == 1) {
				return "(" + rs + ")?";
			} else {
				return "(" + rs + ")?";
			}
		}

		// Samples of at most one character: the class alone, made optional when a sample was
		// empty.
		if (lmax == 1) {
			// 验证单个字符
			String rs = rxs[i];
			if (lmin == 0) {
				rs = rs + "?";
			}
			return rs;
		}

		// Varying lengths with an empty sample allow zero repetitions; otherwise + is used.
		// Example: '12' and '345' give \d+; 'a1' and 'b22' fail the first four classes and give
		// [-_\.a-zA-Z0-9]+.
		if (lmin == 0) {
			return rxs[i] + "*";
		}

		// 其他情况统一用+匹配
		return rxs[i] + "+";
	}

	/**
	 * 求取最长的公共子串(采用分治的方式求取) 采用分治求取重叠的最长公共分子串方式
	 * 
	 * @param datas
	 * @return String
	 */
	public static String getLongestSubstring(String[] datas) {
		// Case-sensitive entry point starting at level 0.
		return getLongestSubstring(datas, false, 0);
	}

	/**
	 * 求取在元数据列表中的共同的子字符串 采用分治求取重叠的最长公共分子串方式
	 * 
	 * @param datas
	 * @param ignoreCase
	 * @return String
	 */
	public static String getLongestSubstring(String[] datas, boolean ignoreCase) {
		return getLongestSubstring(datas, ignoreCase, 0);
	}

	/**
	 * 寻找与datas[0]公共子串最短的元素下标，以它作为分析的辅助元素，提高计算效率
	 * 
	 * @param datas
	 * @param ignoreCase
	 * @return int
	 */
	private static int initCommonString(String[] datas, boolean ignoreCase) {
		// Starts from the full length of datas[0] so that any shorter common substring lowers it;
		// if none is shorter, index 1 is kept.
		int iminLen = datas[0].length();
		int idx = 1;
		for (int i = 1; i < datas.length; i++) {
			// Only the first entry of the findLSS list is read, which has the longest common
			// length.
			List<String> csl = findLSS(datas[0], datas[i], ignoreCase);
			if (csl.size() < 1) {
				// A partner with nothing in common is returned at once, so the caller finds an
				// empty result with a single further findLSS.
				return i;
			}
			if (iminLen > csl.get(0).length()) {
				iminLen = csl.get(0).length();
				idx = i;
			}
		}

		return idx;
	}

	/**
	 * 用分治算法递归求取所有数据的最长公共子串
	 * 在元数据中，第1字符串，总是作为范式，取它作为分析标准
	 * 
	 * @param datas
	 * @param ignoreCase
	 * @param level
	 * @return String
	 */
	public static String getLongestSubstring(String[] datas,
			boolean ignoreCase, int level) {
		// Null or empty input gives ''; a single string is its own common substring.
		if (datas == null || datas.length < 1) {
			return "";
		}
		if (datas.length < 2) {
			return datas[0];
		}

		int sn = datas.length;

		// 尝试选出最短的作为辅助 公共子串。可以快速抽样
		int idx = initCommonString(datas, ignoreCase);
		// Swaps the chosen partner into slot 1 of the caller's array, so the array's order can
		// change after the call.
		if (idx != 1) {
			String stmp = datas[1];
			datas[1] = datas[idx];
			datas[idx] = stmp;
		}

		// 生成的结果，必定是datas[0] 字串
		// 求取datas[0]与datas[1]的所有最长公共子串
		List<String> csl = findLSS(datas[0], datas[1], ignoreCase);
		// Nothing shared by the first two strings means nothing is shared by all of them.
		if (csl.size() < 1) {
			return "";
		}

		if (sn < 3) {
			// 一共就2个数据，就不须要二次求公共子串处理
			return csl.get(0);
		}

		String ls0 = "";
		// hset skips candidate texts already tried, which findLSS can return more than once; with
		// ignoreCase, texts that differ only in case count as one.
		HashSet<String> hset = new HashSet<String>();
		String lss;

		for (int il = 0; il < csl.size(); il++) {
			lss = csl.get(il);

			// 去重，跳过已处理过的公共子串
			if (ignoreCase) {
				if (hset.contains(lss.toLowerCase())) {
					continue;
				}
				hset.add(lss.toLowerCase());
			} else {
				if (hset.contains(lss)) {
					continue;
				}
				hset.add(lss);
			}

			String ls1;
			String[] dt;

			// 数据较多时，分成前后两半分别递归求取公共子串
			if (sn > 5) {
				// For more than five strings the rest (indexes 2 to sn-1) is split into two
				// groups, each headed by the candidate. Example sn 7: low 2, first group {lss,
				// datas[2], datas[3]}, second {lss, datas[4], datas[5], datas[6]}; the two
				// recursive results are then reduced to their longest common substring.
				int low = sn / 2 - 1;

				// 前半部分的公共子串，递归往下求最长公共子串
				dt = new String[low + 1];
				dt[0] = lss;
				for (int i = 2; i < low + 2; i++) {
					dt[i - 1] = datas[i];
				}
				ls1 = getLongestSubstring(dt, ignoreCase, level + 1);

				// 后半部分的公共子串，递归往下求最长公共子串
				dt = new String[sn - low - 1];
				dt[0] = lss;
				for (int i = low + 2; i < sn; i++) {
					dt[i - low - 1] = datas[i];
				}
				String ls2 = getLongestSubstring(dt, ignoreCase, level + 1);

				// 取得 ls1+ls2 的公共子串时，须要保证它是连续
				List<String> lss0 = findLSS(ls1, ls2, ignoreCase);
				if (lss0.size() > 0) {
					ls1 = lss0.get(0);
				} else {
					// 公共子串为空时，会导致二级公共子串为空，抛回失败
					ls1 = "";
				}
			} else {
				// 剔除datas[1]，在余下的数据里面，求最长公共子串
				dt = new String[sn - 1];
				// With five or fewer strings the candidate stands in for both datas[0] and
				// datas[1], and recursion continues on a list one shorter.
				dt[0] = lss;
				for (int i = 2; i < sn; i++) {
					dt[i - 1] = datas[i];
				}
				ls1 = getLongestSubstring(dt, ignoreCase, level + 1);
			}

			// A longer ls1 always wins. Otherwise, at equal length, ls1 replaces ls0 when ls0 is all
			// digits and ls1 is not, then likewise for all letters and for word characters.
			if (ls1.length() > ls0.length()) {
				ls0 = ls1;
			} else if (ls1.length() == ls0.length() && !isNum(ls1) && isNum(ls0)) {
				// 尽可能选择字符和数字分开的，满足等长的话，选择单一类型的
				ls0 = ls1;
			} else if (ls1.length() == ls0.length() && !isAlpha(ls1) && isAlpha(ls0)) {
				ls0 = ls1;
			} else if (ls1.length() == ls0.length() && !isWords(ls1) && isWords(ls0)) {
				ls0 = ls1;
			}
		}

		// Returns '' when no candidate leads to a common result.
		return ls0;
	}

	/**
	 * 检查在字符串中的，共同字符串出现的位置 0:出现在字符串开始，1:出现在中间，2:出现在字符串结尾
	 * 
	 * @param datas
	 * @param lss
	 * @return int
	 */
	public static int getCommonPosition(String[] datas, String lss) {
		return getCommonPosition(datas, lss, false);
	}

	/**
	 * 检查在字符串中的，共同字符串出现的位置 0:出现在字符串开始，1:出现在中间，2:出现在字符串结尾
	 * 
	 * @param datas
	 * @param lss
	 * @param ignoreCase
	 * @return int
	 */
	public static int getCommonPosition(String[] datas, String lss,
			boolean ignoreCase) {
		// Only the first occurrence in each string is measured, and both sums below assume lss
		// occurs in every string so that each offset is at least zero.
		int[] iofs = new int[datas.length];
		int[] lens = new int[datas.length];

		int sum = 0;
		if (!ignoreCase) {
			for (int i = 0; i < datas.length; i++) {
				iofs[i] = datas[i].indexOf(lss);
				sum += iofs[i];
				lens[i] = datas[i].length();
			}
		} else {
			lss = lss.toLowerCase();
			for (int i = 0; i < datas.length; i++) {
				iofs[i] = datas[i].toLowerCase().indexOf(lss);
				sum += iofs[i];
				lens[i] = datas[i].length();
			}
		}

		// 在开始位置处执行
		if (sum == 0) {
			// With every offset non-negative, a zero sum means lss starts every string; this test
			// comes first, so strings equal to lss report 0.
			return 0;
		}

		int slen = lss.length();
		int lsum = 0;
		for (int i = 0; i < datas.length; i++) {
			// Adds up the characters after each occurrence; zero means lss ends every string, and
			// any other mix, such as starting one string and ending another, is reported as 1.
			// Example: 'abX', 'cdX' with lss 'X' have offsets 2 and 2 (sum 4) and 3-(1+2)=0 after
			// each, so the result is 2.
			lsum += (lens[i] - (slen + iofs[i]));
		}

		if (lsum == 0) {
			// 在结束位置出现
			return 2;
		}

		// 在中间位置出现
		return 1;
	}

	/**
	 * 对字符串中用于正则表达式的字符做转义 关键字“\” “.” “*” “?” “[” “]” “(” “)” “+” “^” “$” “{” “}” “|”
	 * 
	 * @param str
	 * @return
	 */
	public static String escapeRegexChar(String str) {
		return escapeRegexChar(str, true);
	}

	/**
	 * 对字符串中用于正则表达式的字符做转义 关键字“\” “.” “*” “?” “[” “]” “(” “)” “+” “^” “$” “{” “}” “|”
	 * 
	 * @param str
	 * @param escapeString
	 * @return String
	 */
	public static String escapeRegexChar(String str, boolean escapeString) {
		// Null and empty strings, or escapeString false, pass through unchanged, which lets
		// modeTrain switch escaping off with one flag.
		if (!escapeString || str == null || str.length() < 1) {
			return str;
		}

		// "\\"是转义字符，须最先处理，以免重复转义
		String chrs = "\\.*?[]()+^${}|";
		// Each special character gets a backslash in front: 'a.b' becomes 'a\.b', '(x)' becomes
		// '\(x\)'.
		for (int i = 0; i < chrs.length(); i++) {
			str = str
					.replace(chrs.substring(i, i + 1), "\\" + chrs.charAt(i));
		}
		return str;
	}

	/**
	 * 通过数据求出 包含的字符串长度 规则来实现逆向处理：通过现有语料，构建规则 算法说明：
	 * 首次通过所有样本来分析公共子串，key，为公共子串(lss[0])。后续都是改公共子串为key来处理
	 * 将key作为分割点将其他样本数据 拆分成 前半段剩余(list[0])，以及后半段剩余(list[1]) 分别把前半段剩余，后半段剩余
	 * 再次尝试通过模式训练，并执行相同的处理，尝试能否求出： "公共子串+此regex前续" 以及 “此regex后续+ 公共子串”
	 * 如果这一层模式训练失败，将会最终退化到“getRegex”再次分析，再二次求得 “此regex前续”和“此regex后续”的规则
	 * 
	 * @param datalist
	 * @return List<String>
	 */
	public static List<String> modeTrain(String[] datalist) {
		// Defaults: case-sensitive, escaping on, common substrings of at least one character.
		return modeTrain(datalist, false, true, 1);
	}

	/**
	 * 通过数据求出 包含的字符串长度 规则来实现逆向处理：通过现有语料，构建规则 算法说明：
	 * 首次通过所有样本来分析公共子串，key，为公共子串(lss[0])。后续都是改公共子串为key来处理
	 * 将key作为分割点将其他样本数据 拆分成 前半段剩余(list[0])，以及后半段剩余(list[1]) 分别把前半段剩余，后半段剩余
	 * 再次尝试通过模式训练，并执行相同的处理，尝试能否求出： "公共子串+此regex前续" 以及 “此regex后续+ 公共子串”
	 * 如果这一层模式训练失败，将会最终退化到“getRegex”再次分析，再二次求得 “此regex前续”和“此regex后续”的规则
	 * 
	 * @param datalist
	 * @param ignoreCase
	 * @return List<String>
	 */
	public static List<String> modeTrain(String[] datalist, boolean ignoreCase) {
		return modeTrain(datalist, ignoreCase, true, 1);
	}

	/**
	 * 通过数据求出 包含的字符串长度 规则来实现逆向处理：通过现有语料，构建规则 算法说明：
	 * 首次通过所有样本来分析公共子串，key，为公共子串(lss[0])。后续都是改公共子串为key来处理
	 * 将key作为分割点将其他样本数据 拆分成 前半段剩余(list[0])，以及后半段剩余(list[1]) 分别把前半段剩余，后半段剩余
	 * 再次尝试通过模式训练，并执行相同的处理，尝试能否求出： "公共子串+此regex前续" 以及 “此regex后续+ 公共子串”
	 * 如果这一层模式训练失败，将会最终退化到“getRegex”再次分析，再二次求得 “此regex前续”和“此regex后续”的规则
	 * 
	 * @param datalist
	 * @param ignoreCase
	 * @param escapeString
	 * @return List<String>
	 */
	public static List<String> modeTrain(String[] datalist, boolean ignoreCase,
			boolean escapeString) {
		return modeTrain(datalist, ignoreCase, escapeString, 1);
	}

	/**
	 * 通过数据求出 包含的字符串长度 规则来实现逆向处理：通过现有语料，构建规则 算法说明：
	 * 首次通过所有样本来分析公共子串，key，为公共子串(lss[0])。后续都是改公共子串为key来处理
	 * 将key作为分割点将其他样本数据 拆分成 前半段剩余(list[0])，以及后半段剩余(list[1]) 分别把前半段剩余，后半段剩余
	 * 再次尝试通过模式训练，并执行相同的处理，尝试能否求出： "公共子串+此regex前续" 以及 “此regex后续+ 公共子串”
	 * 如果这一层模式训练失败，将会最终退化到“getRegex”再次分析，再二次求得 “此regex前续”和“此regex后续”的规则
	 * 
	 * @param datalist
	 * @param ignoreCase
	 * @param escapeString
	 * @param minLSSLen
	 * @return List<String>
	 */
	public static List<String> modeTrain(String[] datalist, boolean ignoreCase,
			boolean escapeString, int minLSSLen) {
		// null signals that no common substring could split the samples; the recursive callers
		// below then fall back to getRegex.
		if (datalist == null || datalist.length < 1) {
			return null;
		}

		List<String> res = new ArrayList<String>();
		if (datalist.length == 1) {
			// 只有一个数据，直接作为结果
			res.add(escapeRegexChar(datalist[0], escapeString));
			return res;
		}

		// 提取共同子串
		int sn = datalist.length;
		// getLongestSubstring may swap entries of datalist, so the caller's array can come back
		// reordered; each entry is still split on its own below.
		String lss = getLongestSubstring(datalist, ignoreCase);
		// Each recursive call receives strings shortened by the common substring, so a minLSSLen
		// of at least 1 is what keeps the recursion shrinking toward the getRegex fallback.
		if (lss.length() < minLSSLen) {
			// 公共子串如果太短，没有必要继续处理
			return null;
		}

		String[] dt = new String[sn];
		// 求出公共子串出现的位置
		int pos = getCommonPosition(datalist, lss, ignoreCase);
		int sl = lss.length();
		if (pos == 0) {
			// 字符串出现在开头位置
			for (int i = 0; i < sn; i++) {
				// Strings that start with lss lose it; an all-empty remainder trains to null, and
				// getRegex then adds an empty piece.
				dt[i] = datalist[i].substring(sl);
			}

			// 追加lss，并作为训练结果
			res.add(escapeRegexChar(lss, escapeString));

			// 对剩余字符串集合继续训练
			List<String> sp = modeTrain(dt, ignoreCase, escapeString, minLSSLen);
			if (sp == null || sp.size() <= 0) {
				// 因为无法进一步切词，只能在当前字符串中求取规则
				res.add(getRegex(dt));
			} else {
				res.addAll(sp);
			}
		} else if (pos == 2) {
			// 公共子串，出现在字符串结尾位置
			for (int i = 0; i < sn; i++) {
				// Strings that end with lss lose the tail; the remainder's pieces come first and
				// lss is appended last, keeping left-to-right order.
				dt[i] = datalist[i].substring(0, datalist[i].length() - sl);
			}

			// 对剩余字符串集合继续训练,并追加规则
			List<String> sp = modeTrain(dt, ignoreCase, escapeString, minLSSLen);
			if (sp == null || sp.size() <= 0) {
				res.add(getRegex(dt));
			} else {
				res.addAll(sp);
			}

			res.add(escapeRegexChar(lss, escapeString));
		} else {
			String[] dt_left = new String[sn];
			String[] dt_right = new String[sn];

			// 以lss分割成2半的数据
			int iofs = 0;
			// Both halves are cut around the first occurrence, the same one getCommonPosition
			// measured, and each half is trained on its own, so the list reads left pieces, lss,
			// right pieces.
			for (int i = 0; i < sn; i++) {
				if (ignoreCase) {
					iofs = datalist[i].toLowerCase()
							.indexOf(lss.toLowerCase());
				} else {
					iofs = datalist[i].indexOf(lss);
				}
				dt_left[i] = datalist[i].substring(0, iofs);
				dt_right[i] = datalist[i].substring(iofs + sl);
			}

			// 处理左半部分的规则集合
			List<String> sp = modeTrain(dt_left, ignoreCase, escapeString,
					minLSSLen);
			if (sp == null || sp.size() <= 0) {
				res.add(getRegex(dt_left));
			} else {
				res.addAll(sp);
			}

			res.add(escapeRegexChar(lss, escapeString));

			// 处理右半部分的规则集合
			sp = modeTrain(dt_right, ignoreCase, escapeString, minLSSLen);
			if (sp == null || sp.size() <= 0) {
				res.add(getRegex(dt_right));
			} else {
				res.addAll(sp);
			}
		}

		// 输出模式列表(需要做转义处理，才能正常正则匹配)
		return res;
	}

	/**
	 * 将字符串链表，转换为字符串，无连接符(不排序）
	 * 
	 * @param alist
	 * @return String
	 */
	public static String listToString(List<String> alist) {
		// Keeps order and uses no separator, the overload that preserves modeTrain's piece order.
		return listToString(alist, "", false);
	}

	/**
	 * 将字符串链表，转换为字符串，指定连接符，按升序排序
	 * 
	 * @param alist
	 * @param sjoin
	 * @return String
	 */
	public static String listToString(List<String> alist, String sjoin) {
		// Sorts before joining, which would scramble ordered pieces such as modeTrain output.
		return listToString(alist, sjoin, true);
	}

	/**
	 * 将字符串链表，转换为字符串，指定连接符，可选择是否按升序排序
	 * 
	 * @param alist
	 * @param sjoin
	 * @param bsort
	 * @return String
	 */
	public static String listToString(List<String> alist, String sjoin,
			boolean bsort) {
		if (alist == null) {
			return "";
		}
		if (sjoin == null) {
			sjoin = "";
		}

		StringBuffer sbf = new StringBuffer();
		if (bsort) {
			// Collections.sort reorders alist itself, so the caller sees the sorted order
			// afterwards.
			Collections.sort(alist);
		}
		for (Object o : alist) {
			sbf.append(o.toString());
			sbf.append(sjoin);
		}

		// Drops the separator appended after the last item; for an empty list the buffer is
		// shorter than any non-empty separator and stays empty. Example: [b, a] with ',' and
		// sorting gives 'a,b'.
		if (sbf.length() >= sjoin.length()) {
			sbf.setLength(sbf.length() - sjoin.length());
		}
		return sbf.toString();
	}

	/**
	 * 对于alist和blist做合并，对于重复项次，只保留1次，自动过滤过重项次
	 * 
	 * @param alist
	 * @param blist
	 * @param ignoreCase
	 * @return List<String>
	 */
	public static List<String> mergeList(List<String> alist, List<String> blist,
			boolean ignoreCase) {
		// Result order follows HashSet iteration rather than input order; duplicates inside either
		// list are dropped too, and two null lists give an empty list.
		ArrayList<String> rlist = new ArrayList<String>();
		HashSet<String> hset = null;

		if (!ignoreCase) {
			// 对于重复的字符串，M+N中保留一次
			if (alist != null) {
				hset = new HashSet<String>(alist);
				if (blist != null) {
					for (String s : blist) {
						hset.add(s);
					}
				}
			} else {
				if (blist != null) {
					hset = new HashSet<String>(blist);
				}
			}

			if (hset != null) {
				for (String s : hset) {
					rlist.add(s);
				}
			}

			return rlist;
		}

		// Case-insensitive path: dset holds lower-cased keys, and the first spelling seen is kept,
		// with alist read before blist. Example: [Abc] and [abc, x] give Abc and x.
		hset = new HashSet<String>();
		HashSet<String> dset = new HashSet<String>();

		if (alist != null) {
			for (String s : alist) {
				if (!dset.contains(s.toLowerCase())) {
					dset.add(s.toLowerCase());
					hset.add(s);
				}
			}
		}
		if (blist != null) {
			for (String s : blist) {
				if (!dset.contains(s.toLowerCase())) {
					dset.add(s.toLowerCase());
					hset.add(s);
				}
			}
		}
		for (String s : hset) {
			rlist.add(s);
		}

		return rlist;
	}

	/**
	 * 求取多组元素的全部组合，每组各取一个元素构成一项结果
	 * 
	 * @param vals
	 * @return List<Object>
	 */
	public static List<Object> get_permutation(List vals) {
		// Counts through all index tuples like an odometer, with idx[0] changing fastest, and
		// emits one list per tuple, so the output size is the product of the group sizes. Each
		// group is read before any size check, so vals and every group need at least one element.
		int knum = vals.size();
		int i = 0;
		int[] lens = new int[knum];
		int[] idx = new int[knum];

		ArrayList<Object> res = new ArrayList<Object>();
		for (Object o : vals) {
			List ov = (List) o;
			lens[i++] = ov.size();
		}

		do {
			ArrayList<Object> ritem = new ArrayList<Object>();
			for (i = 0; i < knum; i++) {
				ritem.add(((List) vals.get(i)).get(idx[i]));
			}
			res.add(ritem);

			// idx基数递增
			for (i = 0; i < knum;) {
				// A digit below its maximum is increased and the step ends; otherwise it rolls
				// over to 0, and the last group's digit is pushed past its maximum so that the
				// do-while condition ends the loop. Example: groups [a,b] and [x,y,z] give [a,x],
				// [b,x], [a,y], [b,y], [a,z], [b,z], after which idx[1] becomes 3.
				if (idx[i] < lens[i] - 1) {
					idx[i]++;
					break;
				}
				if (i == knum - 1) {
					idx[i]++;
				}
				i++;

				if (i < knum) {
					// idx进位到下一位，低位清零(因为i已加1，所以，注意使用j<i)
					for (int j = 0; j < i; j++) {
						idx[j] = 0;
					}
				}
			}

		} while (idx[knum - 1] < lens[knum - 1]);

		return res;
	}

	/**
	 * 测试函数入口
	 * 
	 * @param av
	 * @throws Exception
	 */
	public static void main(String[] av) throws Exception {
	}
}
