/*
 * Client-side proxy interface for the ImageServer operations, extending Ice.ObjectPrx. Each
 * operation comes in a pair: one overload without a context and one taking a trailing __ctx map of
 * string pairs that is sent with that single request. The argument order of each operation mirrors
 * the order in which the matching ___ method in ImageServer reads the arguments. Return types
 * match what those methods write back: byte maps, string maps, ImgMetaData or a boolean.
 */
package bfd.image;

import Ice.ObjectPrx;

import java.util.Map;

public interface ImageServerPrx extends ObjectPrx {

	/**
	 * Takes an array of keys and returns a String-to-bytes map, whereas getwithmeta takes a single
	 * key and returns ImgMetaData.
	 */
	public Map<String, byte[]> get(String businesskey[], String namespaceId,
			String businessId, int timeout);

	public Map<String, byte[]> get(String businesskey[], String namespaceId,
			String businessId, int timeout, Map<String, String> __ctx);

	public Map<String, byte[]> getwithsize(String businesskey[],
			String namespaceId, String businessId, String size, int timeout);

	public Map<String, byte[]> getwithsize(String businesskey[],
			String namespaceId, String businessId, String size, int timeout,
			Map<String, String> __ctx);

	/**
	 * The timeout here travels as the last argument, after the single key, namespaceId and
	 * businessId.
	 */
	public ImgMetaData getwithmeta(String businesskey, String namespaceId,
			String businessId, int timeout);

	public ImgMetaData getwithmeta(String businesskey, String namespaceId,
			String businessId, int timeout, Map<String, String> __ctx);

	public ImgMetaData getwithmetasize(String businesskey, String namespaceId,
			String businessId, String size, int timeout);

	public ImgMetaData getwithmetasize(String businesskey, String namespaceId,
			String businessId, String size, int timeout,
			Map<String, String> __ctx);

	/**
	 * Remove and removefdfs share the same arguments and carry no timeout; each returns only a
	 * boolean.
	 */
	public boolean remove(String businesskey[], String namespaceId,
			String businessId);

	public boolean remove(String businesskey[], String namespaceId,
			String businessId, Map<String, String> __ctx);

	public boolean removefdfs(String businesskey[], String namespaceId,
			String businessId);

	public boolean removefdfs(String businesskey[], String namespaceId,
			String businessId, Map<String, String> __ctx);

	/**
	 * The file map is sent ahead of every other argument, matching ___setDataMap's first read.
	 */
	public boolean setDataMap(Map<String, byte[]> files, String namespaceId,
			String businessId, String fileSuffixes, int timeout);

	public boolean setDataMap(Map<String, byte[]> files, String namespaceId,
			String businessId, String fileSuffixes, int timeout,
			Map<String, String> __ctx);

	/**
	 * lifetime and then isOverwrite close the argument list, matching the last two reads in
	 * ___set.
	 */
	public boolean set(String businessKey, byte data[], String namespaceId,
			String businessId, String fileSuffixes, Map<String, String> meta,
			int lifetime, boolean isOverwrite);

	public boolean set(String businessKey, byte data[], String namespaceId,
			String businessId, String fileSuffixes, Map<String, String> meta,
			int lifetime, boolean isOverwrite, Map<String, String> __ctx);

	/**
	 * text2Image comes before meta. Both are string maps, so passing them in swapped positions
	 * would still compile but would mix their contents on the server.
	 */
	public boolean setwithtext(String businessKey, byte data[],
			String namespaceId, String businessId, String text, String size,
			String fileSuffixes, Map<String, String> text2Image,
			Map<String, String> meta, int lifetime, boolean isOverwrite);

	public boolean setwithtext(String businessKey, byte data[],
			String namespaceId, String businessId, String text, String size,
			String fileSuffixes, Map<String, String> text2Image,
			Map<String, String> meta, int lifetime, boolean isOverwrite,
			Map<String, String> __ctx);

	public boolean setfdfswithtext(String businessKey, byte data[],
			String namespaceId, String businessId, String text, String size,
			String fileSuffixes, Map<String, String> text2Image,
			Map<String, String> meta, boolean isOverwrite);

	public boolean setfdfswithtext(String businessKey, byte data[],
			String namespaceId, String businessId, String text, String size,
			String fileSuffixes, Map<String, String> text2Image,
			Map<String, String> meta, boolean isOverwrite, Map<String, String> __ctx);

	/**
	 * meta comes before size and fileSuffixes here, the reverse of setwithtext, where size and
	 * fileSuffixes precede the maps.
	 */
	public boolean setwithsize(String businessKey, byte data[],
			String namespaceId, String businessId, Map<String, String> meta,
			String size, String fileSuffixes, int lifetime, boolean isOverwrite);

	public boolean setwithsize(String businessKey, byte data[],
			String namespaceId, String businessId, Map<String, String> meta,
			String size, String fileSuffixes, int lifetime,
			boolean isOverwrite, Map<String, String> __ctx);

	/**
	 * Same as setwithsize but without lifetime; isOverwrite directly follows fileSuffixes.
	 */
	public boolean setfdfswithsize(String businessKey, byte data[],
			String namespaceId, String businessId, Map<String, String> meta,
			String size, String fileSuffixes, boolean isOverwrite);

	public boolean setfdfswithsize(String businessKey, byte data[],
			String namespaceId, String businessId, Map<String, String> meta,
			String size, String fileSuffixes, boolean isOverwrite,
			Map<String, String> __ctx);

	/**
	 * meta sits between businessId and timeout, the order in which ___setmeta reads them.
	 */
	public boolean setmeta(String businesskey, String namespaceId,
			String businessId, Map<String, String> meta, int timeout);

	public boolean setmeta(String businesskey, String namespaceId,
			String businessId, Map<String, String> meta, int timeout,
			Map<String, String> __ctx);

	public Map<String, String> getmeta(String businesskey, String namespaceId,
			String businessId, int timeout);

	public Map<String, String> getmeta(String businesskey, String namespaceId,
			String businessId, int timeout, Map<String, String> __ctx);

	/**
	 * Unlike getmeta, takes no timeout argument.
	 */
	public Map<String, String> getproperty(String businesskey,
			String namespaceId, String businessId);

	public Map<String, String> getproperty(String businesskey,
			String namespaceId, String businessId, Map<String, String> __ctx);

	/**
	 * Returns only a boolean; the scaled image is addressed through outImageName rather than
	 * returned.
	 */
	public boolean scale(String imageName, String namespaceId,
			String businessId, String size, String outImageName, int timeout);

	public boolean scale(String imageName, String namespaceId,
			String businessId, String size, String outImageName, int timeout,
			Map<String, String> __ctx);

}
